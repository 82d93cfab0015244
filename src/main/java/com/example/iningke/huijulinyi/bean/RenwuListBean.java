/*
 * Extends BaseBean with a result list of TaskInfoBean, which stays null until setResult assigns
 * one.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class RenwuListBean extends BaseBean{
    private List<TaskInfoBean> result;

    public List<TaskInfoBean> getResult() {
        return result;
    }

    public void setResult(List<TaskInfoBean> result) {
        this.result = result;
    }
}
