/*
 * Holds the reply listing the takers of one task. Each ResultBean carries the taker's uid, name,
 * head image, the time they took it and the list of images they uploaded.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Takers of a published task, with the images they uploaded.
 */
public class RenwuQuerenListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Uid is an int and reads 0 when unset, so a 0 is no reliable sign of a real user.
         */
        private int uid;
        private String userName;
        private String headImage;
        private String addTime;
        /**
         * Null until set; nothing here puts an empty list in its place.
         */
        private List<String> finishImg;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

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
    }
}
