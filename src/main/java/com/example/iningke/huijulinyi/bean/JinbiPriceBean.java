/*
 * Both unit prices are ints, unlike the String prices of FabuRenwuBean and DuihuanPriceBean, so
 * arithmetic can use them without parsing. Each reads 0 on an instance whose setter was never
 * called.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Gold coin unit prices for publishing a task.
 */
public class JinbiPriceBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int unitPrice;
        private int taskOptionUnitPrice;

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getTaskOptionUnitPrice() {
            return taskOptionUnitPrice;
        }

        public void setTaskOptionUnitPrice(int taskOptionUnitPrice) {
            this.taskOptionUnitPrice = taskOptionUnitPrice;
        }
    }
}
