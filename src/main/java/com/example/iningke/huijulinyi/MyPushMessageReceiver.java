/*
 * Handles only the push service's bind callback, storing the channel id it reports.
 */
package com.example.iningke.huijulinyi;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;

/**
 * 推送：绑定后保存 channelId，登录后由 LoginPre.setTuisong 上传。
 */
public class MyPushMessageReceiver extends PushMessageReceiver {

	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		// A nonzero errorCode means the bind failed, so any channelId saved earlier stays in
		// place.
		if (errorCode == 0) {
			SharePreferencesUtils.put("channelId", channelId);
		}
	}
}
