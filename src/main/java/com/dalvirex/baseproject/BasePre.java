package com.dalvirex.baseproject;

import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Posts requests with xUtils and parses each reply with Gson into the given bean class. The parsed
 * bean goes to success, failures and cancels to onFaild; subclasses pass these on to the callback.
 */
public class BasePre {

    protected GActivityCallback callback;

    public BasePre(GActivityCallback callback) {
        this.callback = callback;
    }

    public RequestParams getParamas(String url) {
        return new RequestParams(url);
    }

    public void post(RequestParams params, final int requestCode, final Class beanClass) {
        // onNetStart always comes first; onNetFinish follows in onFinished after a success, an
        // error or a cancel.
        callback.onNetStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Object bean;
                try {
                    // A reply that does not match beanClass throws here and is reported as a
                    // failure, not a cancel.
                    bean = new Gson().fromJson(result, beanClass);
                } catch (RuntimeException e) {
                    onFaild(requestCode, false, e);
                    return;
                }
                // Gson returns null for an empty body, so success is never called with null.
                if (bean == null) {
                    onFaild(requestCode, false, new IllegalStateException("empty reply"));
                    return;
                }
                success(bean, requestCode);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                onFaild(requestCode, false, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Only a cancel passes isCancell as true.
                onFaild(requestCode, true, cex);
            }

            @Override
            public void onFinished() {
                callback.onNetFinish();
            }
        });
    }

    /**
     * Called with the parsed reply.
     */
    public void success(Object obj, int requestCode) {

    }

    /**
     * Called when the request fails, is cancelled, or its reply cannot be parsed.
     */
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }
}
