/*
 * Wraps the version check reply in two nested levels, result then appInfo. Reaching the download
 * link takes getResult().getAppInfo().getDownloadUrl(), and each step returns null until its
 * setter has been called. updateType is kept as raw text, and nothing here parses or compares it.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply of the app version check.
 */
public class BeanVersion extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String updateType;
        private AppInfoBean appInfo;

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public void setAppInfo(AppInfoBean appInfo) {
            this.appInfo = appInfo;
        }

        public static class AppInfoBean {

            private String downloadUrl;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }
        }
    }
}
