/*
 * Holds the account reply. Result carries the coin balance, goldArrived, lowGoldNum, the Alipay
 * payout details and a list of income and withdrawal records. The records are nested one level
 * deeper as IncomeCostInfoBean, so a screen reads the list through
 * getResult().getIncomeCostInfo(). No member computes anything, and any check, such as the balance
 * against lowGoldNum, happens outside this class.
 */
package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Account of the user: coins, withdrawal settings and the income or withdrawal records.
 */
public class ZhanghuBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * GoldCoin is a whole int while goldArrived is a double. GoldArrived can therefore hold
         * fractions, but as a binary double it cannot hold every decimal amount exactly.
         */
        private int goldCoin;
        private double goldArrived;
        private int lowGoldNum;
        /**
         * The Alipay name and account number are plain strings, and each is null until set.
         */
        private String alipayName;
        private String alipayNum;
        private List<IncomeCostInfoBean> incomeCostInfo;

        public int getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public double getGoldArrived() {
            return goldArrived;
        }

        public void setGoldArrived(double goldArrived) {
            this.goldArrived = goldArrived;
        }

        public int getLowGoldNum() {
            return lowGoldNum;
        }

        public void setLowGoldNum(int lowGoldNum) {
            this.lowGoldNum = lowGoldNum;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        public String getAlipayNum() {
            return alipayNum;
        }

        public void setAlipayNum(String alipayNum) {
            this.alipayNum = alipayNum;
        }

        public List<IncomeCostInfoBean> getIncomeCostInfo() {
            return incomeCostInfo;
        }

        public void setIncomeCostInfo(List<IncomeCostInfoBean> incomeCostInfo) {
            this.incomeCostInfo = incomeCostInfo;
        }

        /**
         * Holds one income or withdrawal record. GoldNum is an int coin count, price and status
         * are strings, and addTime is kept as text rather than a time value.
         */
        public static class IncomeCostInfoBean {

            private String title;
            private int goldNum;
            private String price;
            private String status;
            private String addTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getGoldNum() {
                return goldNum;
            }

            public void setGoldNum(int goldNum) {
                this.goldNum = goldNum;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }
        }
    }
}
