/*
 * Nests two lists under one result object: the plain posts of a category and the carousel posts.
 * Only carousel entries implement Serializable, so they alone can be handed whole to another
 * screen. BianminxqBean.ResultBean extends CarouselInfoBean, so the detail reply shares every
 * field of that class, and any field added or renamed there changes the detail reply as well.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Information list of one category, with the carousel shown above it.
 */
public class BianminListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Posts of the list use the top-level InformationInfoBean. It has pageView and addTime but
         * no contact or location fields, so an entry of one list cannot stand in for an entry of
         * the other.
         */
        private List<InformationInfoBean> informationInfo;
        private List<CarouselInfoBean> carouselInfo;

        public List<InformationInfoBean> getInformationInfo() {
            return informationInfo;
        }

        public void setInformationInfo(List<InformationInfoBean> informationInfo) {
            this.informationInfo = informationInfo;
        }

        public List<CarouselInfoBean> getCarouselInfo() {
            return carouselInfo;
        }

        public void setCarouselInfo(List<CarouselInfoBean> carouselInfo) {
            this.carouselInfo = carouselInfo;
        }

        public static class CarouselInfoBean implements Serializable {

            private int uid;
            private String title;
            private String content;
            private String postMan;
            private String phone;
            private String address;
            /**
             * Latitude and longitude are kept as Strings, and nothing here turns them into
             * numbers. A caller that needs numbers must parse them and handle null or non-numeric
             * text.
             */
            private String lat;
            private String lng;
            /**
             * Because this class is Serializable, the List object held here must also be
             * serializable when the entry is written into an Intent.
             */
            private List<String> imagePath;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPostMan() {
                return postMan;
            }

            public void setPostMan(String postMan) {
                this.postMan = postMan;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public List<String> getImagePath() {
                return imagePath;
            }

            public void setImagePath(List<String> imagePath) {
                this.imagePath = imagePath;
            }
        }
    }
}
