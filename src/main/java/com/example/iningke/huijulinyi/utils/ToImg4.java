package com.example.iningke.huijulinyi.utils;

import android.graphics.Bitmap;

import com.example.iningke.huijulinyi.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a downloaded picture as a local file, so it can be sent again with an upload.
 */
public class ToImg4 {

    /**
     * Writes bm as a JPEG named fileName + ".jpg" in the app's cache and returns that file; a
     * file of the same name is overwritten. A null picture (failed download) throws IOException.
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        // A null bitmap fails here rather than at compress.
        if (bm == null) {
            throw new IOException("no picture to save: " + fileName);
        }
        File file = new File(MyApp.getApplication().getCacheDir(), fileName + ".jpg");
        // If the file cannot be opened, the exception goes straight to the caller.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Quality 100 means a full-quality copy, not a second lossy squeeze.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            // The stream closes even when compress throws.
            fos.close();
        }
        return file;
    }
}
