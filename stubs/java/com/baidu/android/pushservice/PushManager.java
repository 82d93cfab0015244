// Stand-in for com.baidu.android.pushservice.PushManager (Baidu Push SDK): plain; the push
// service is not part of this build. Starting it binds at once: the app's PushMessageReceiver
// is handed a channel id made here. No message ever arrives.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.Random;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName());
        intent.putExtra("app_id", apiKey);
        intent.putExtra("channel_id", String.valueOf(new Random().nextLong() & Long.MAX_VALUE));
        context.sendBroadcast(intent);
    }
}
