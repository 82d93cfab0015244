package com.example.iningke.huijulinyi.wxapi.weixinpay;

import android.content.Context;

import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.utils.UIUtils;

/**
 * Plain stand-in for the WeChat Pay service. The real payment ends in a callback that writes prefs
 * "zhifuOk" = "ok", which the paying screen reads when it resumes; this one never pays (it leaves
 * "zhifuOk" alone), unless a test has called {@link #setPaid(boolean)} with true.
 */
public class WxinPayUtil {
    /**
     * The stand-in's answer; only a test changes it.
     */
    private static boolean paid = false;

    /**
     * The flag is static and lasts for the whole process, so a test that sets true should set it
     * back.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Pays order orderSn of the given price; type is the payment kind the caller passes on.
     */
    public static void wxinPay(Context context, String orderSn, String price, int type) {
        // orderSn, price and type are not read. Only a true flag writes zhifuOk; otherwise the
        // pref keeps whatever it held before.
        if (paid) {
            SharePreferencesUtils.put("zhifuOk", "ok");
            UIUtils.showToastSafe("支付成功");
        } else {
            UIUtils.showToastSafe("支付未完成");
        }
    }
}
