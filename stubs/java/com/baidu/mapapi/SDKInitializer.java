// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu Map SDK): plain; the map service is not
// part of this build, so initialising it does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
