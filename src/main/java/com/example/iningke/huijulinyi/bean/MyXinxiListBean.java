/*
 * Holds a list reply whose result is a list of the user's information entries. Each ResultBean
 * adds location, view count, time, state and pin fields to those it inherits from
 * BianminListBean.ResultBean.CarouselInfoBean, so an entry can be used wherever that parent type
 * is expected. The classes only store and return values; no getter computes or checks anything.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Information posts of the user; each entry also travels whole to the edit screen.
 */
public class MyXinxiListBean extends BaseBean {

    /**
     * Null until set; callers that iterate it must check for null, since no empty list is put in
     * its place.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Because this extends the carousel entry type instead of copying its fields, a change to that
     * parent class also changes these entries.
     */
    public static class ResultBean extends BianminListBean.ResultBean.CarouselInfoBean {

        private String industry;
        private String industryName;
        /**
         * The region is kept as three separate string ids (province, city and county) beside the
         * free area text; nothing here keeps them consistent with each other.
         */
        private String provinceId;
        private String cityId;
        private String countyId;
        private String area;
        /**
         * These are primitive ints, so a field that is never set reads 0, and 0 views or state 0
         * then looks the same as a missing value.
         */
        private int pageView;
        private String addTime;
        private int state;
        /**
         * The pin flag is a String, not a boolean, and stickendTime is a String, not a parsed
         * time, so both must be compared as text.
         */
        private String isTopMsg;
        private String stickendTime;

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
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

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getIsTopMsg() {
            return isTopMsg;
        }

        public void setIsTopMsg(String isTopMsg) {
            this.isTopMsg = isTopMsg;
        }

        public String getStickendTime() {
            return stickendTime;
        }

        public void setStickendTime(String stickendTime) {
            this.stickendTime = stickendTime;
        }
    }
}
