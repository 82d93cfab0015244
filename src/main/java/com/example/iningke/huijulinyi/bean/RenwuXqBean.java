/*
 * Holds the reply for one task's detail, where result is a single ResultBean rather than a list.
 * That entry carries the task's text, contact, targeting fields, counts, reward, images, state and
 * the viewer's collect flag. Every member is a plain stored value. Codes such as taskType, state
 * and taskUserState are kept as raw ints whose meanings are not defined here, so any screen that
 * branches on them must match the server's values.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Detail of one task.
 */
public class RenwuXqBean extends BaseBean {

    /**
     * Null until set, so a reply without a result makes getResult return null, and callers must
     * check it before reading any field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String taskNum;
        private String title;
        private String content;
        private String wechat;
        /**
         * TaskType, send and addFriend are int codes with no enum or constants here. Unset, they
         * read 0, which cannot be told apart from a real code 0.
         */
        private int taskType;
        private int send;
        private int addFriend;
        /**
         * The targeting fields ages, sex, friends and area are free strings; no format or range is
         * enforced here.
         */
        private String ages;
        private String sex;
        private String friends;
        private String area;
        /**
         * Number, receiveNum and goldNum are independent ints, and nothing keeps receiveNum at or
         * below number.
         */
        private int number;
        private int receiveNum;
        private int goldNum;
        /**
         * Both a single price string and a priceList are kept; which one a screen shows is decided
         * outside this class.
         */
        private String price;
        private List<String> priceList;
        private List<String> taskImg;
        /**
         * State and taskUserState are two separate codes, with reason as a plain string beside
         * them; nothing here links reason to any particular state.
         */
        private int state;
        private String reason;
        /**
         * TaskUserId is a String, while the uid fields in the neighbouring beans are ints, so it
         * must be compared as text.
         */
        private String taskUserId;
        private int taskUserState;
        /**
         * IsCollect is a String flag rather than a boolean, and no conversion happens here, so
         * compare its text.
         */
        private String isCollect;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getSend() {
            return send;
        }

        public void setSend(int send) {
            this.send = send;
        }

        public int getAddFriend() {
            return addFriend;
        }

        public void setAddFriend(int addFriend) {
            this.addFriend = addFriend;
        }

        public String getAges() {
            return ages;
        }

        public void setAges(String ages) {
            this.ages = ages;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getFriends() {
            return friends;
        }

        public void setFriends(String friends) {
            this.friends = friends;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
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

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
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

        public List<String> getTaskImg() {
            return taskImg;
        }

        public void setTaskImg(List<String> taskImg) {
            this.taskImg = taskImg;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTaskUserId() {
            return taskUserId;
        }

        public void setTaskUserId(String taskUserId) {
            this.taskUserId = taskUserId;
        }

        public int getTaskUserState() {
            return taskUserState;
        }

        public void setTaskUserState(int taskUserState) {
            this.taskUserState = taskUserState;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }
    }
}
