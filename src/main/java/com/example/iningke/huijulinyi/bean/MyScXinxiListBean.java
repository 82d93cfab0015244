/*
 * Wraps a result list of InformationInfoBean on top of BaseBean; getResult returns null until
 * setResult stores a list.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyScXinxiListBean extends BaseBean {
    private List<InformationInfoBean> result;

    public List<InformationInfoBean> getResult() {
        return result;
    }

    public void setResult(List<InformationInfoBean> result) {
        this.result = result;
    }
}
