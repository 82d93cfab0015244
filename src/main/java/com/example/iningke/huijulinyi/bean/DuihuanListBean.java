/*
 * Plain data holder for a list response: a success flag plus a list of ResultBean rows. Each row
 * is a flat record of strings, numbers and one untyped field. Values are read and written only
 * through getters and setters, with no checks.
 */
package com.example.iningke.huijulinyi.bean;

import java.util.List;

/**
 * Does not extend BaseBean, so it declares its own success flag, and code that expects a BaseBean
 * cannot accept this type.
 */
public class DuihuanListBean {

    /**
     * Starts false, so a holder that is never filled reads as a failed response.
     */
    private boolean success;
    /**
     * Null until setResult runs; the getter returns the stored list itself, so changes made
     * through it show up in this holder.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so rows can be created without an outer DuihuanListBean instance.
     */
    public static class ResultBean {

        /**
         * Every int field defaults to 0 when never set, so 0 cannot tell a missing value from a
         * real zero.
         */
        private int uid;
        private int memberUid;
        private String companyName;
        private String headImage;
        private int orderState;
        private int weight;
        private int orderType;
        /**
         * Declared Object rather than String, so callers must check it for null and check its
         * runtime type before using it as text.
         */
        private Object shipName;
        private String orderSn;
        private int containerNum;
        /**
         * This field and fixPrice are int, so they hold whole numbers only; a fractional amount
         * cannot be stored here.
         */
        private int bidPrice;
        /**
         * Double, unlike the int counts, so a value such as 2.5 keeps its fraction.
         */
        private double distance;
        /**
         * Kept as raw text, like addTime; nothing here parses or checks either date, so callers
         * must parse them themselves.
         */
        private String arrivalDate;
        private String originPort;
        private int fixPrice;
        private int collect;
        /**
         * Double beside the int starNum, so a value like 4.5 survives here while starNum stays a
         * whole number.
         */
        private double star;
        private int starNum;
        private String addTime;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getMemberUid() {
            return memberUid;
        }

        public void setMemberUid(int memberUid) {
            this.memberUid = memberUid;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public Object getShipName() {
            return shipName;
        }

        public void setShipName(Object shipName) {
            this.shipName = shipName;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getContainerNum() {
            return containerNum;
        }

        public void setContainerNum(int containerNum) {
            this.containerNum = containerNum;
        }

        public int getBidPrice() {
            return bidPrice;
        }

        public void setBidPrice(int bidPrice) {
            this.bidPrice = bidPrice;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String getOriginPort() {
            return originPort;
        }

        public void setOriginPort(String originPort) {
            this.originPort = originPort;
        }

        public int getFixPrice() {
            return fixPrice;
        }

        public void setFixPrice(int fixPrice) {
            this.fixPrice = fixPrice;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
