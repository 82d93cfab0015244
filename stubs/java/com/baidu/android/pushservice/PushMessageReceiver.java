// Stand-in for com.baidu.android.pushservice.PushMessageReceiver (Baidu Push SDK): the app's
// receiver of push events, registered in its manifest. Only the binding that PushManager.startWork
// broadcasts arrives, handed on to onBind.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

    @Override
    public void onReceive(Context context, Intent intent) {
        onBind(context, 0, intent.getStringExtra("app_id"), null, intent.getStringExtra("channel_id"), null);
    }
}
