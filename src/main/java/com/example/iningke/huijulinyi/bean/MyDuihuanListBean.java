/*
 * Holds a list reply of exchange records. Each entry groups a user (name, head image, phone), the
 * goods with their image and price, a receiver with phone and address, and the logistics fields.
 * The entry implements Serializable, so a list item can be put whole into an Intent or Bundle.
 * Every field is a String, which keeps the entry serializable with no extra work.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Exchanges of the user's shop; each entry also travels whole to its detail screen.
 */
public class MyDuihuanListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Being a static nested class, it serializes without its enclosing reply; a non-static inner
     * class would pull the outer instance into serialization with it.
     */
    public static class ResultBean implements Serializable {

        private String userName;
        private String headImage;
        /**
         * Two phone fields coexist: phone sits with userName and headImage, while receiverPhone
         * sits with receiver and address, so a screen must read the one that matches the block it
         * shows.
         */
        private String phone;
        private String goodsName;
        private String goodsImage;
        /**
         * price and dealNum are kept as text; any arithmetic on them needs parsing first, and the
         * caller must handle null or non-numeric values.
         */
        private String price;
        private String dealNum;
        private String addTime;
        private String receiver;
        private String receiverPhone;
        private String address;
        /**
         * Both logistics fields stay null until set, so a screen showing them must check for null
         * first.
         */
        private String logisticsType;
        private String logisticsNum;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDealNum() {
            return dealNum;
        }

        public void setDealNum(String dealNum) {
            this.dealNum = dealNum;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(String logisticsType) {
            this.logisticsType = logisticsType;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public void setLogisticsNum(String logisticsNum) {
            this.logisticsNum = logisticsNum;
        }
    }
}
