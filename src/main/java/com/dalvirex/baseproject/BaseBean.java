package com.dalvirex.baseproject;

import java.io.Serializable;

/**
 * The reply envelope every bean extends: success flag and the server's message.
 */
public class BaseBean implements Serializable {

    /**
     * A reply without this field leaves it false, so it reads as a failure.
     */
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
