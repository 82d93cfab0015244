/*
 * Wraps a single fee under result. The price is kept as the text the reply gave, so any sum or
 * comparison needs the caller to parse it and to handle null.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Fee for opening an exchange shop.
 */
public class DuihuanPriceBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
