package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply of the registration.
 */
public class SignupBean extends BaseBean {
}
