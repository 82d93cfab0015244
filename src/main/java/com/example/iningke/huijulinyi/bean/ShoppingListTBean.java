/*
 * Holds the reply listing goods the user has on sale; each ResultBean keeps the name, images,
 * dispatch type and two counts. Unlike the entries of ShoppingListFBean, these are neither
 * Serializable nor Parcelable, so they cannot be put whole into an Intent.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Goods of the user on sale.
 */
public class ShoppingListTBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String goodsName;
        private List<String> goodsImage;
        private String dispatchType;
        /**
         * ExpressNum and selfNum are separate counts kept beside the dispatchType string. Both
         * read 0 when unset, and nothing checks them against dispatchType.
         */
        private int expressNum;
        private int selfNum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public List<String> getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(List<String> goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getDispatchType() {
            return dispatchType;
        }

        public void setDispatchType(String dispatchType) {
            this.dispatchType = dispatchType;
        }

        public int getExpressNum() {
            return expressNum;
        }

        public void setExpressNum(int expressNum) {
            this.expressNum = expressNum;
        }

        public int getSelfNum() {
            return selfNum;
        }

        public void setSelfNum(int selfNum) {
            this.selfNum = selfNum;
        }
    }
}
