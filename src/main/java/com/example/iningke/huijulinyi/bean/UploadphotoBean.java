package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply of changing the avatar or the name.
 */
public class UploadphotoBean extends BaseBean {
}
