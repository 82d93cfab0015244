/*
 * Shows a service agreement page from a fixed server address inside a WebView. initData shows the
 * back button, makes it finish the activity, sets the title and then loads the page through
 * aboutWebView. aboutWebView turns on zoom controls and JavaScript and installs default clients
 * before it starts loading.
 */
package com.example.iningke.huijulinyi.activity.my.shezhi;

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
import com.example.iningke.huijulinyi.pre.LoginPre;

/**
 * 服务协议
 */
public class FuwuXieyiActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;

    @Bind(R.id.webView)
    WebView webView;

    LoginPre loginPre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_home_lunbo;
    }

    @Override
    public void initData() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleTv.setText("服务协议");
        aboutWebView("http://203.0.113.10:8080/taskPlatform/serviceAgreement");
    }

    @Override
    public void initView() {
        loginPre=new LoginPre(this);
    }

    private void aboutWebView(String url) {
        // Logs the requested address at error level under the tag post.
        Log.e("post", url);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);// 显示放大缩小 controler
        settings.setJavaScriptEnabled(true);
        // A default WebChromeClient is installed so the page's browser-side events such as
        // JavaScript dialogs have a handler.
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
