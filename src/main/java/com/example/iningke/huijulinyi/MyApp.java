/*
 * Runs one-time setup when the process starts: image loading, the map SDK, WeChat registration and
 * the keys for the share platforms. It also keeps a static reference to itself.
 */
package com.example.iningke.huijulinyi;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalvirex.baseproject.BaseApp;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

public class MyApp extends BaseApp {
	public static int wxinpay = 100;
	private IWXAPI iwxapi;
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	protected static Context mInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		Fresco.initialize(getApplicationContext());
		SDKInitializer.initialize(this);
		ImagLoaderUtils.initImageLoader(this);
		// Set only in onCreate, so getApplication returns null before this point.
		mInstance = this;
		// 注册微信
		iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, false);
		// Registers with the same id used to create the API object.
		iwxapi.registerApp(APP_ID);
		// 友盟分享
		PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID",
				"YOUR_WECHAT_APP_SECRET");
		PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY",
				"YOUR_WEIBO_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
	}
	
	public static Context getApplication() {
		return mInstance;
	}
}
