/*
 * Shows one carousel entry: initData takes a serialized LunboInfoBean from the "data" bundle, puts
 * its title in the header and loads its link in the WebView, and in every case wires the back
 * button to close the screen.
 */
package com.example.iningke.huijulinyi.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.HomeListBean;

public class HomeLunboActivity extends HuijuLinyiActivity {


    HomeListBean.ResultBean.LunboInfoBean bean ;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Override
    public int setLayoutId() {
        return R.layout.activity_home_lunbo;
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        Bundle data = intent.getBundleExtra("data");
        // Without the bundle the page stays blank but the back button still works; with it, the
        // bundle must hold the bean under the key "bean".
        if (data != null){
            bean = (HomeListBean.ResultBean.LunboInfoBean) data.getSerializable("bean");
            titleTv.setText(bean.getTitle());
            aboutWebView(bean.getLink());
        }

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * JavaScript and zoom are enabled, and setting a WebViewClient keeps navigation inside this
     * view instead of handing links to another app. The string concatenation in the log keeps the
     * message non-null when the link is null.
     */
    private void aboutWebView(String result){
        Log.e("post",result + "");
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(result);
    }
}
