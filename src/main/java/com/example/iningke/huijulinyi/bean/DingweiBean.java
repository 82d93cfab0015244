/*
 * First of the three place lists: provinces, each with a String provinceId and its name. Unlike
 * the city and county lists, the id here is already text, the same type as the provinceId field of
 * AddressListBean.ResultBean, so it can be stored there without conversion.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Provinces.
 */
public class DingweiBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String provinceId;
        private String provinceName;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
