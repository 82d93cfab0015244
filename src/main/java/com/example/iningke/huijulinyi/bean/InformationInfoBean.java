/*
 * Holds a single post with id, title, text, images, view count and time. It does not extend
 * BaseBean and implements neither Serializable nor Parcelable, so it sits inside lists such as the
 * informationInfo list of BianminListBean and cannot go into an Intent as a whole.
 */
package com.example.iningke.huijulinyi.bean;

import java.util.List;

/**
 * One information post in a list.
 */
public class InformationInfoBean {

    private int uid;
    private String title;
    private String content;
    private List<String> imagePath;
    /**
     * pageView reads 0 until it is set, and addTime stays as text with no date parsing here.
     */
    private int pageView;
    private String addTime;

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

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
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
}
