// Stand-in for com.umeng.socialize.UMShareAPI (Umeng social SDK): QQ / WeChat sign-in is a service
// outside this build, so it answers "cancelled" unless a test's own call set the profile the
// platform hands back (setTestProfile). Own code.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Authorisation and profile requests answer on the main thread: onComplete with the test profile
 * when one is set, else onCancel.
 */
public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> testProfile;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Makes sign-in succeed with {@code profile} as the platform's user data (null: cancelled). */
    public static void setTestProfile(Map<String, String> profile) {
        testProfile = profile;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /** The real SDK reads the sign-in app's answer here; this one answers by itself. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> profile = testProfile == null ? null : new HashMap<>(testProfile);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (profile == null) {
                    listener.onCancel(platform, action);
                } else {
                    listener.onComplete(platform, action, profile);
                }
            }
        });
    }
}
