/*
 * Holds a list reply of tasks the user has taken. Each entry combines task data (title, and
 * taskType, goldNum, number and receiveNum as ints) with per-user data (state, finish images,
 * reason and refuse time). Entries implement Serializable, so a row can go whole to its detail
 * screen, which then reads these same getters.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Tasks the user has taken; each entry also travels whole to its detail screen.
 */
public class MyRenwuListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * uid is an int while taskUserId is a String, so the two ids cannot be compared or swapped
         * without conversion.
         */
        private int uid;
        private String taskUserId;
        private String title;
        private int taskType;
        private int goldNum;
        private int number;
        private int receiveNum;
        /**
         * state and taskType are bare ints; no constants or checks here give their values a
         * meaning, and both read 0 on a fresh instance.
         */
        private int state;
        private String addTime;
        /**
         * Because the entry is Serializable, the List object held here must be serializable too
         * when the entry is put into an Intent. It stays null until set.
         */
        private List<String> finishImg;
        private String reason;
        private String refuseTime;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getTaskUserId() {
            return taskUserId;
        }

        public void setTaskUserId(String taskUserId) {
            this.taskUserId = taskUserId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public List<String> getFinishImg() {
            return finishImg;
        }

        public void setFinishImg(List<String> finishImg) {
            this.finishImg = finishImg;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRefuseTime() {
            return refuseTime;
        }

        public void setRefuseTime(String refuseTime) {
            this.refuseTime = refuseTime;
        }
    }
}
