/*
 * Abstract activity base that implements the network callback interface with five empty overrides,
 * so a subclass overrides only the events it needs and the rest are ignored.
 */
package com.example.iningke.huijulinyi.base;

import com.dalvirex.baseproject.BaseActivity;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

public abstract class HuijuLinyiActivity extends BaseActivity implements GActivityCallback {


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
