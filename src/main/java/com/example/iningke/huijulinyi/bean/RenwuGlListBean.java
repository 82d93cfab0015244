/*
 * Holds the reply listing tasks the user has published. Result is a list of ResultBean, one per
 * task, with its id, title, price text, counts of places and takers, state and the takers' head
 * images. The getters return the stored objects themselves, lists included, so changing a returned
 * list also changes the bean.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Tasks the user has published.
 */
public class RenwuGlListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int uid;
        private String taskNum;
        private String title;
        private String price;
        /**
         * Price is a single string while priceList holds several; nothing here ties one to the
         * other.
         */
        private List<String> priceList;
        private String addTime;
        /**
         * Number and receiveNum are separate ints, and nothing checks that receiveNum stays at or
         * below number. Both read 0 when unset.
         */
        private int number;
        private int receiveNum;
        private int state;
        /**
         * Null when unset, so an adapter that shows the head images must handle null as well as an
         * empty list.
         */
        private List<String> headImages;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<String> getHeadImages() {
            return headImages;
        }

        public void setHeadImages(List<String> headImages) {
            this.headImages = headImages;
        }
    }
}
