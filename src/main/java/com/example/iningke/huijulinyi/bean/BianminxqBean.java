package com.example.iningke.huijulinyi.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Detail of one information post.
 */
public class BianminxqBean extends BaseBean {

    /**
     * Its class extends a Serializable class, so the detail result can travel in an Intent too.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The detail holds the same fields as a carousel post of the list.
     */
    public static class ResultBean extends BianminListBean.ResultBean.CarouselInfoBean {
    }
}
