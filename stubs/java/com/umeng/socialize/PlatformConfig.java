// Stand-in for com.umeng.socialize.PlatformConfig (Umeng social SDK): plain; the platform keys are
// only of use to the real sign-in services, which are not part of this build.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
