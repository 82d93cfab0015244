/*
 * Describes one user response on top of BaseBean: a single ResultBean holding account numbers and
 * strings, two nested shop records with parallel fields, and a list of per-state counts. Data
 * moves only through getters and setters that store and return references as given, with no
 * validation. Any caller holding a returned list or nested bean therefore sees later changes to
 * it. Unset objects and lists stay null, and unset ints read as 0.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class UserBean extends BaseBean{

    /**
     * Null until setResult runs, so callers must check it before reading any user field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested type holding the user's fields; ChangeShopBean, AdvertShopBean and
     * TaskStateNumBean are nested inside it, so each is reached as UserBean.ResultBean.X.
     */
    public static class ResultBean {

        /**
         * Ints here default to 0, so a never-set goldCoin, provinceId, cityId, state, role or
         * countyId cannot be told apart from a real zero.
         */
        private int goldCoin;
        private int provinceId;
        /**
         * Whole nested object; it is null unless set, and the getter returns the same instance,
         * not a copy.
         */
        private ChangeShopBean changeShop;
        /**
         * Held as a String, unlike the int state field, so comparisons against it need equals
         * rather than ==, which tests string identity.
         */
        private String changeState;
        private String phone;
        private String reason;
        private int cityId;
        private int state;
        /**
         * loginType and advertState are strings too, so the same equals-based comparison applies
         * to them.
         */
        private String loginType;
        private String area;
        private String advertState;
        private String headImage;
        /**
         * The user id is kept as a String, unlike the int provinceId, cityId and countyId, so it
         * cannot be used interchangeably with them.
         */
        private String userUid;
        private String userName;
        private int role;
        private int countyId;
        /**
         * Parallel to changeShop, with the same field set under an advert prefix; each is a
         * separate object, and setting one leaves the other untouched.
         */
        private AdvertShopBean advertShop;

        public int getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public ChangeShopBean getChangeShop() {
            return changeShop;
        }

        public void setChangeShop(ChangeShopBean changeShop) {
            this.changeShop = changeShop;
        }

        public String getChangeState() {
            return changeState;
        }

        public void setChangeState(String changeState) {
            this.changeState = changeState;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAdvertState() {
            return advertState;
        }

        public void setAdvertState(String advertState) {
            this.advertState = advertState;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getCountyId() {
            return countyId;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }

        public AdvertShopBean getAdvertShop() {
            return advertShop;
        }

        public void setAdvertShop(AdvertShopBean advertShop) {
            this.advertShop = advertShop;
        }

        /**
         * Nested record of shop details under change-prefixed names; the coordinate fields are
         * strings, so callers must parse them before any numeric use.
         */
        public static class ChangeShopBean {

            private String changeName;
            private String changeTelephone;
            /**
             * Stored as text; Double.parseDouble on it throws NumberFormatException if the text is
             * empty or malformed, and NullPointerException if it was never set.
             */
            private String changeLng;
            private String changeLat;
            /**
             * The one int field in this record; nothing ties it to changeShopTypeNamme, so setting
             * one leaves the other as it was.
             */
            private int changeShopType;
            private String changeShopName;
            private String changeAddress;
            private String changeShopDesc;
            private String changeShopTypeNamme;
            /**
             * Image list stored and returned as given: it is null until set and may be empty, so
             * check both before indexing into it.
             */
            private List<String> changeShopImage;

            public String getChangeName() {
                return changeName;
            }

            public void setChangeName(String changeName) {
                this.changeName = changeName;
            }

            public String getChangeTelephone() {
                return changeTelephone;
            }

            public void setChangeTelephone(String changeTelephone) {
                this.changeTelephone = changeTelephone;
            }

            public String getChangeLng() {
                return changeLng;
            }

            public void setChangeLng(String changeLng) {
                this.changeLng = changeLng;
            }

            public String getChangeLat() {
                return changeLat;
            }

            public void setChangeLat(String changeLat) {
                this.changeLat = changeLat;
            }

            public int getChangeShopType() {
                return changeShopType;
            }

            public void setChangeShopType(int changeShopType) {
                this.changeShopType = changeShopType;
            }

            public String getChangeShopName() {
                return changeShopName;
            }

            public void setChangeShopName(String changeShopName) {
                this.changeShopName = changeShopName;
            }

            public String getChangeAddress() {
                return changeAddress;
            }

            public void setChangeAddress(String changeAddress) {
                this.changeAddress = changeAddress;
            }

            public String getChangeShopDesc() {
                return changeShopDesc;
            }

            public void setChangeShopDesc(String changeShopDesc) {
                this.changeShopDesc = changeShopDesc;
            }

            public String getChangeShopTypeNamme() {
                return changeShopTypeNamme;
            }

            public void setChangeShopTypeNamme(String changeShopTypeNamme) {
                this.changeShopTypeNamme = changeShopTypeNamme;
            }

            public List<String> getChangeShopImage() {
                return changeShopImage;
            }

            public void setChangeShopImage(List<String> changeShopImage) {
                this.changeShopImage = changeShopImage;
            }
        }

        /**
         * Same shape as ChangeShopBean with advert-prefixed names, though its fields are declared
         * in a different order. The two types share no superclass, so code handling both must
         * treat them separately.
         */
        public static class AdvertShopBean {

            private String advertName;
            /**
             * Like advertLng, kept as a String that must be parsed before numeric use.
             */
            private String advertLat;
            private String advertTelephone;
            private int advertShopType;
            private String advertLng;
            private String advertShopName;
            private String advertAddress;
            private String advertShopDesc;
            private String advertShopTypeNamme;
            /**
             * Returned by reference, so adding to the list from a caller changes this bean's
             * contents.
             */
            private List<String> advertShopImage;

            public String getAdvertName() {
                return advertName;
            }

            public void setAdvertName(String advertName) {
                this.advertName = advertName;
            }

            public String getAdvertLat() {
                return advertLat;
            }

            public void setAdvertLat(String advertLat) {
                this.advertLat = advertLat;
            }

            public String getAdvertTelephone() {
                return advertTelephone;
            }

            public void setAdvertTelephone(String advertTelephone) {
                this.advertTelephone = advertTelephone;
            }

            public int getAdvertShopType() {
                return advertShopType;
            }

            public void setAdvertShopType(int advertShopType) {
                this.advertShopType = advertShopType;
            }

            public String getAdvertLng() {
                return advertLng;
            }

            public void setAdvertLng(String advertLng) {
                this.advertLng = advertLng;
            }

            public String getAdvertShopName() {
                return advertShopName;
            }

            public void setAdvertShopName(String advertShopName) {
                this.advertShopName = advertShopName;
            }

            public String getAdvertAddress() {
                return advertAddress;
            }

            public void setAdvertAddress(String advertAddress) {
                this.advertAddress = advertAddress;
            }

            public String getAdvertShopDesc() {
                return advertShopDesc;
            }

            public void setAdvertShopDesc(String advertShopDesc) {
                this.advertShopDesc = advertShopDesc;
            }

            public String getAdvertShopTypeNamme() {
                return advertShopTypeNamme;
            }

            public void setAdvertShopTypeNamme(String advertShopTypeNamme) {
                this.advertShopTypeNamme = advertShopTypeNamme;
            }

            public List<String> getAdvertShopImage() {
                return advertShopImage;
            }

            public void setAdvertShopImage(List<String> advertShopImage) {
                this.advertShopImage = advertShopImage;
            }
        }

        /**
         * Holds pairs of state and count, and is null until set. For example, a list holding
         * {state 1, num 3} and {state 2, num 0} gives a caller 3 for state 1 and 0 for state 2.
         */
        private List<TaskStateNumBean> taskStateNum;

        /**
         * Returns the stored list itself, so sorting or editing it alters this bean.
         */
        public List<TaskStateNumBean> getTaskStateNum() {
            return taskStateNum;
        }

        public void setTaskStateNum(List<TaskStateNumBean> taskStateNum) {
            this.taskStateNum = taskStateNum;
        }

        /**
         * Pairs an int state code with an int count. Nothing here enforces that each state appears
         * only once in the list, so a caller summing by state must handle duplicates.
         */
        public static class TaskStateNumBean {
            private int num;
            private int state;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
