package com.example.iningke.huijulinyi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a picture from the server. It blocks, so callers run it off the main thread.
 */
public class ToImg3 {

    /**
     * Returns the picture at url, or null when it cannot be fetched or decoded.
     */
    public static Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            // A malformed URL, a timeout, or an HTTP error status making getInputStream throw all
            // end up as IOException, so the method returns null.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            // Each limit is 10 seconds, so a dead server blocks the caller for at most about 20
            // seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the body is not a picture.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }
}
