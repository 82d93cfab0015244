/*
 * Holds the reply listing goods the user has not yet put on sale. Each ResultBean implements
 * Serializable, so it can be put into an Intent or Bundle as one object and read back on another
 * screen. Only ResultBean is Serializable, not the outer bean, so single entries can travel this
 * way but the whole reply cannot.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of the user not yet on sale; each entry also travels whole to its detail screen.
 */
public class ShoppingListFBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * There is no serialVersionUID, so the default id is derived from the class's shape, and
     * changing the fields breaks reading of older serialized forms. Any List stored in goodsImage
     * must itself be serializable for the entry to serialize.
     */
    public static class ResultBean implements Serializable {

        private String goodsName;
        private String goodsTypeName;
        private String price;
        /**
         * Price and stock number are strings, not numbers, so any arithmetic needs parsing first,
         * and parsing can fail on bad text.
         */
        private String goodsNumber;
        private String goodsDesc;
        private String area;
        private String dispatchType;
        private List<String> goodsImage;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDispatchType() {
            return dispatchType;
        }

        public void setDispatchType(String dispatchType) {
            this.dispatchType = dispatchType;
        }

        public List<String> getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(List<String> goodsImage) {
            this.goodsImage = goodsImage;
        }
    }
}
