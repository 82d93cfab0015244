package com.example.iningke.huijulinyi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.iningke.huijulinyi.MyApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes picked pictures small enough to upload.
 */
public class ToImg {

    /**
     * Files up to this size are sent as they are.
     */
    private static final long MAX_SIZE = 200 * 1024;
    /**
     * Longest side, in pixels, of a scaled picture.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Returns the file to upload for the picture at path: the file itself when it is small, or a
     * JPEG copy in the app's cache, halved in size until its longest side is at most 1280 px.
     * A file that cannot be decoded as a picture is returned unchanged.
     */
    public static File scal(String path) {
        File file = new File(path);
        // A missing file has length 0, so it is returned unchanged.
        if (file.length() <= MAX_SIZE) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This reads only the dimensions. For an undecodable file they are -1, so the loop below
        // stops at 1.
        BitmapFactory.decodeFile(path, options);
        // A 4000 x 3000 photo gets sample size 4 and comes out 1000 x 750.
        int sampleSize = 1;
        // The sample size only doubles, so it is always a power of two. For example, a 2600 px
        // side needs 4: 2600/2 is 1300, still above 1280, and 2600/4 is 650.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return file;
        }
        // The timestamp keeps names unique, so each scaled copy is a new file and copies pile up
        // in the cache.
        File out = new File(MyApp.getApplication().getCacheDir(), "scal_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // Quality 80 keeps the upload small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On any write failure the original file is uploaded instead.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            // Runs on every path once the bitmap exists, freeing its pixels whether the write
            // worked or not.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out;
    }
}
