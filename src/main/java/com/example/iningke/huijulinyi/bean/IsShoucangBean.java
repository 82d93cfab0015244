/*
 * Holds the favourite flag as a String, so a check has to compare text rather than an int or
 * boolean, and the code that reads it must handle a null flag.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Whether the user has the item among his favourites ("0" = no).
 */
public class IsShoucangBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String isColect;

        public String getIsColect() {
            return isColect;
        }

        public void setIsColect(String isColect) {
            this.isColect = isColect;
        }
    }
}
