/*
 * Carries the sign-in reply: an access_id and a phone, both Strings nested under result. getResult
 * returns null until setResult is called, so the wrapper has to be checked before
 * getResult().getAccess_id() is read.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply of the sign-in calls.
 */
public class LoginBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String access_id;
        private String phone;

        public String getAccess_id() {
            return access_id;
        }

        public void setAccess_id(String access_id) {
            this.access_id = access_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
