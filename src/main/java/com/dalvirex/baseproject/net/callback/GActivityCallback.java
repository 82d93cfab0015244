package com.dalvirex.baseproject.net.callback;

/**
 * What a screen hears from a request: start, reply, failure, finish, plus a free-form result.
 */
public interface GActivityCallback {

    void onFaild(int requestCode, boolean isCancell, Throwable ex);

    void success(Object obj, int requestCode);

    void onNetStart();

    void onNetFinish();

    /**
     * BasePre never calls this; the caller decides what resultCode and the objects mean.
     */
    void onResult(int resultCode, Object... obj);
}
