package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * A single text as result (about text, service phone).
 */
public class GuanyuBean extends BaseBean {

    /**
     * The result is the text itself, not an object. Stays null when absent.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
