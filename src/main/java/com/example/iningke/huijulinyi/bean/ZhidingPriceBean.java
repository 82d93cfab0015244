package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Price of pinning a post for one day.
 */
public class ZhidingPriceBean extends BaseBean {

    /**
     * The price arrives as text, not a number; parse it before doing arithmetic.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
