/*
 * Third of the three place lists: the counties under one city, as pairs of an int countyId and a
 * name. AddressListBean stores countyId as a String, so a county picked from this list must have
 * its id turned into text for an address entry.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Counties of one city.
 */
public class Dingwei3Bean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int countyId;
        private String countyName;

        public int getCountyId() {
            return countyId;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }
    }
}
