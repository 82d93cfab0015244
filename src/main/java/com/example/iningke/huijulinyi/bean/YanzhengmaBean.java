/*
 * Holds the SMS code reply. The code sits one level down in result.code and is a String, so any
 * leading zeros are kept.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply of the SMS code request; it carries the code.
 */
public class YanzhengmaBean extends BaseBean {

    /**
     * Null until set, so check getResult() for null before calling getCode().
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
