/*
 * Starts a location client when the screen opens and copies each position fix into lat, lng and
 * address while showing it. On 确定 it returns those three strings as the result, unless no fix has
 * arrived yet. The client is stopped when the screen is destroyed.
 */
package com.example.iningke.huijulinyi.activity.my.faxinxi;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;

/**
 * 选择位置: locates the user and, on 确定, returns result code 4000 with the String list
 * "address" = [lat, lng, address text]. The map itself is a plain view showing the position.
 */
public class Ditu3Activity extends HuijuLinyiActivity implements BDLocationListener {
    ImageView btnBack;
    TextView titleTv;
    TextView positionText;
    TextView addressText;
    Button quedingBtn;

    /**
     * Created in initData and stopped in onDestroy; this screen is also its location listener.
     */
    private LocationClient mLocationClient;
    /**
     * Empty until the first position arrives.
     */
    String lat = "", lng = "", address = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_ditu3;
    }

    @Override
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
        positionText = (TextView) findViewById(R.id.ditu3_position);
        addressText = (TextView) findViewById(R.id.ditu3_address);
        quedingBtn = (Button) findViewById(R.id.ditu3_queding);
    }

    @Override
    public void initData() {
        titleTv.setText("选择位置");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first fix, pressing 确定 only shows a toast and sets no result.
                if ("".equals(lat) || "".equals(lng)) {
                    UIUtils.showToastSafe("正在定位，请稍候");
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(lat);
                list.add(lng);
                list.add(address);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("address", list);
                // The caller must check for code 4000 to read the list; Back finishes without it.
                setResult(4000, intent);
                finish();
            }
        });

        positionText.setText("正在定位...");
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // bd09ll gives latitude and longitude in Baidu's BD-09 coordinate system, so the returned
        // values are in that system.
        option.setCoorType("bd09ll");
        // Address lookup must be requested here, or getAddrStr has no text to give.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(this);
        // Fixes arrive in onReceiveLocation, possibly more than once; each one overwrites the
        // previous values.
        mLocationClient.start();
    }

    @Override
    public void onReceiveLocation(final BDLocation bdLocation) {
        // The fields and views are updated on the UI thread, the same thread the 确定 handler reads
        // them on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, a latitude of 35.1 is stored as the string "35.1".
                lat = bdLocation.getLatitude() + "";
                lng = bdLocation.getLongitude() + "";
                // A missing address becomes "", so the result list never holds null.
                address = bdLocation.getAddrStr() == null ? "" : bdLocation.getAddrStr();
                positionText.setText("纬度：" + lat + "  经度：" + lng);
                addressText.setText(address);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop ends the updates started in initData; the check covers the case where the client
        // was never created.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
