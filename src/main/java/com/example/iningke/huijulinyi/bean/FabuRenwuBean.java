/*
 * Carries the payment reply of a published task: a task number, the total price and a list of
 * price lines, all as Strings. Nothing here checks that the lines add up to price; both are kept
 * exactly as received. priceList stays null until set.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Reply of publishing a task: the amount to pay and how it is made up.
 */
public class FabuRenwuBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String taskNum;
        private String price;
        private List<String> priceList;

        public String getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<String> priceList) {
            this.priceList = priceList;
        }
    }
}
