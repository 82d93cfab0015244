// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat SDK): plain; WeChat is outside this
// build, so registering the app just succeeds and nothing ever comes back from WeChat (no
// payment is ever reported). Own code.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }
        };
    }
}
