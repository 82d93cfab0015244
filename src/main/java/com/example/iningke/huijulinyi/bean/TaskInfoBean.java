/*
 * Holds one task as shown in a list. It is a plain value holder that, unlike the reply beans
 * around it, does not extend BaseBean and so carries only these fields. Its counts and codes are
 * ints that read 0 when unset.
 */
package com.example.iningke.huijulinyi.bean;

/**
 * One task in a list.
 */
public class TaskInfoBean {

    private int uid;
    private String title;
    private int taskType;
    /**
     * GoldCoin, number and receiveNum are independent ints, and nothing keeps receiveNum at or
     * below number.
     */
    private int goldCoin;
    private int number;
    private int receiveNum;
    private int state;
    /**
     * IsCollect is a String, not a boolean, so test it as text.
     */
    private String isCollect;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public int getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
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

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}
