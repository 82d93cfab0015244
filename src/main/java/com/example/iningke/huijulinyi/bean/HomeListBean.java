/*
 * Nests the home page reply as a result object holding two independent lists, carousel items and
 * tasks; either list stays null until its setter is called. Each carousel item implements
 * Serializable and can be handed whole to another screen, while the outer ResultBean cannot.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Home page: carousel and tasks.
 */
public class HomeListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<LunboInfoBean> lunboInfo;
        private List<TaskInfoBean> taskInfo;

        public List<LunboInfoBean> getLunboInfo() {
            return lunboInfo;
        }

        public void setLunboInfo(List<LunboInfoBean> lunboInfo) {
            this.lunboInfo = lunboInfo;
        }

        public List<TaskInfoBean> getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(List<TaskInfoBean> taskInfo) {
            this.taskInfo = taskInfo;
        }

        public static class LunboInfoBean implements Serializable {

            private String title;
            /**
             * A carousel item here carries a single image path as a String, unlike the carousel
             * posts of BianminListBean, which carry a list of paths.
             */
            private String imagePath;
            /**
             * itemType is raw text and nothing here maps it to itemId or link, so any branch on
             * the type has to be made by the code that reads the item.
             */
            private String itemType;
            /**
             * Holds 0 on a fresh instance, so a 0 read here cannot be told apart from an id that
             * was never set.
             */
            private int itemId;
            private String link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
