/*
 * Holds the reply to a pin request. Its result.informationNum is the number that identifies the
 * order to pay, kept as a String.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply of pinning a post: the order number to pay.
 */
public class ZhidingBean extends BaseBean {

    /**
     * Null until set, so check getResult() for null before reading the number.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String informationNum;

        public String getInformationNum() {
            return informationNum;
        }

        public void setInformationNum(String informationNum) {
            this.informationNum = informationNum;
        }
    }
}
