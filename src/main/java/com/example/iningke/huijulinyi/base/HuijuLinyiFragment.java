package com.example.iningke.huijulinyi.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvirex.baseproject.net.callback.GActivityCallback;

import butterknife.ButterKnife;

/**
 * Fragment twin of HuijuLinyiActivity: inflates setLayoutId, binds the views, runs initView then
 * initData, and implements every GActivityCallback method as a no-op.
 */
public abstract class HuijuLinyiFragment extends Fragment implements GActivityCallback {

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        // Binding comes first so bound fields are already set when initView and initData run.
        ButterKnife.bind(this, view);
        initView(view);
        initData(view);
        return view;
    }

    public abstract int setLayoutId();

    public abstract void initView(View view);

    public abstract void initData(View view);

    /**
     * Shows the loading dialog with the given text, or "加载中..." when it is null.
     */
    public void showDialog(String msg) {
        // One dialog per fragment, made on first use. getActivity() must be non-null, so call this
        // only while attached.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg == null ? "加载中..." : msg);
        // A second call while the dialog is showing only changes its text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never made or is already hidden.
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts cls; a non-null bundle travels under the extra "data".
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void onNetStart() {

    }

    @Override
    public void onNetFinish() {

    }

    @Override
    public void onResult(int resultCode, Object... obj) {

    }
}
