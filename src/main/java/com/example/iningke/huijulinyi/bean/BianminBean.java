/*
 * Holds a flat list of categories, each pairing an int uid with a display name. The entries
 * implement neither Serializable nor Parcelable, so only their uid or name, not the entry itself,
 * can go into an Intent extra.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Information categories.
 */
public class BianminBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int uid;
        private String name;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
