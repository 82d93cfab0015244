// Stand-in for com.baidu.android.pushservice.PushManager (Baidu Push SDK): plain; the push
// service is not part of this build, so starting it does nothing and no channel id ever arrives.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }
}
