package com.dalvirex.baseproject.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalvirex.baseproject.BaseApp;

/**
 * Static UI helpers that work from any thread, using the application context.
 */
public class UIUtils {

    /**
     * This handler is bound to the main looper, so posted runnables run on the UI thread whichever
     * thread calls.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast; from a background thread it is posted to the main thread.
     */
    public static void showToastSafe(final String str) {
        // Making a toast on a thread without a looper throws, so other threads post to the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(str);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(str);
                }
            });
        }
    }

    private static void showToast(String str) {
        // This uses the application context, so BaseApp.onCreate must have run.
        Toast.makeText(BaseApp.getContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Screen width in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
