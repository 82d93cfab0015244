package com.dalvirex.baseproject;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Screen base: sets the layout, binds the views, then runs initView and initData in that order.
 * Also holds the loading dialog and starts other screens with their bundle under "data".
 */
public abstract class BaseActivity extends FragmentActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind and initView, because both look up
        // views in the layout it sets.
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        // initView always runs before initData, so views and presenters made in initView can be
        // used in initData.
        initView();
        initData();
    }

    public abstract int setLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Shows the loading dialog with the given text, or "加载中..." when it is null.
     */
    public void showDialog(String msg) {
        // One dialog is created on first use and then reused; a second call only changes its text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg == null ? "加载中..." : msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts cls; a non-null bundle travels under the extra "data".
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        startActivity(intent);
    }
}
