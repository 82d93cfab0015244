// Stand-in for com.baidu.location.LocationClient (Baidu Location SDK): the device's position comes
// from a test's setTestLocation, else from the system properties location.province,
// location.city, location.district, location.lat, location.lng (defaults: 山东省 临沂市 兰山区,
// 35.0653, 118.3563). Own code.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() reports the position once to every registered listener, on the main thread; stop()
 * drops a report not yet delivered.
 */
public class LocationClient {

    private static BDLocation testLocation;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    /** Makes every client report {@code location} (null: back to the system properties). */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        if (testLocation != null) {
            location.setLatitude(testLocation.getLatitude());
            location.setLongitude(testLocation.getLongitude());
            location.setProvince(testLocation.getProvince());
            location.setCity(testLocation.getCity());
            location.setDistrict(testLocation.getDistrict());
        } else {
            location.setLatitude(Double.parseDouble(System.getProperty("location.lat", "35.0653")));
            location.setLongitude(Double.parseDouble(System.getProperty("location.lng", "118.3563")));
            location.setProvince(System.getProperty("location.province", "山东省"));
            location.setCity(System.getProperty("location.city", "临沂市"));
            location.setDistrict(System.getProperty("location.district", "兰山区"));
        }
        if (!option.isNeedAddress) {
            location.setProvince(null);
            location.setCity(null);
            location.setDistrict(null);
        }
        return location;
    }
}
