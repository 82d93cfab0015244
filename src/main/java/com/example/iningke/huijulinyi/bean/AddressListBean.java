/*
 * Holds a list reply whose entries are plain getter and setter records with no logic of their own.
 * The reply extends BaseBean, while each entry is a static nested class implementing Serializable,
 * so it can be put whole into an Intent or Bundle without the enclosing reply. Every field of a
 * serializable entry must itself be serializable; the entry has only int and String fields, so any
 * field added should keep to serializable types or writing the entry fails at runtime.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the address list; each entry also travels whole to the edit screen.
 */
public class AddressListBean extends BaseBean {

    /**
     * Stays null until setResult is called, so readers of getResult must handle null as well as an
     * empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private int uid;
        private String receiver;
        private String phone;
        /**
         * Province, city and county ids are Strings here, while the city and county pick lists
         * (Dingwei2Bean, Dingwei3Bean) carry them as int, so a picked id has to be turned into
         * text before it is stored in an entry.
         */
        private String provinceId;
        private String cityId;
        private String countyId;
        private String area;
        private String address;
        private int isDefault;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
