/*
 * Second of the three place lists: the cities under one province, each an int cityId with its
 * name. DingweiBean keys provinces by String while this list and Dingwei3Bean key by int, so ids
 * passed between the levels change type.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Cities of one province.
 */
public class Dingwei2Bean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
