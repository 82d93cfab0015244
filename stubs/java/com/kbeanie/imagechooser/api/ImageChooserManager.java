// Stand-in for com.kbeanie.imagechooser.api.ImageChooserManager (image-chooser-library): starts the
// gallery or the camera and hands the chosen file to the listener. Own code.
package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * choose() starts the gallery (REQUEST_PICK_PICTURE) or the camera (REQUEST_CAPTURE_PICTURE)
 * with the type as request code; the activity passes the result to submit(), which turns it into
 * a file path and calls the listener's onImageChosen (or onError).
 */
public class ImageChooserManager {

    private final Activity activity;
    private final int type;
    private ImageChooserListener listener;
    /** Where the camera writes the photo. */
    private String filePath;

    /**
     * shouldCreateThumbnails is ignored here; the library also writes thumbnail files when it is
     * true.
     */
    public ImageChooserManager(Activity activity, int type, boolean shouldCreateThumbnails) {
        this.activity = activity;
        this.type = type;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the gallery or camera. For the camera returns the path the photo will be written to
     * (to be given to reinitialize if the manager is rebuilt); for the gallery returns null.
     */
    public String choose() {
        if (type == ChooserType.REQUEST_CAPTURE_PICTURE) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            filePath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
            activity.startActivityForResult(intent, type);
            return filePath;
        }
        if (type == ChooserType.REQUEST_PICK_PICTURE) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, type);
            return null;
        }
        // The library throws its checked ChooserException here instead.
        throw new IllegalArgumentException("Cannot choose for type " + type);
    }

    /** Restores the camera's output path after the manager was rebuilt. */
    public void reinitialize(String path) {
        filePath = path;
    }

    /** Hands the result of the started intent to the listener. */
    public void submit(int requestCode, Intent data) {
        if (requestCode != type) {
            listener.onError("Request code does not match the chooser type");
            return;
        }
        String path;
        if (type == ChooserType.REQUEST_CAPTURE_PICTURE) {
            path = filePath;
        } else {
            path = data == null || data.getData() == null ? null : pathOf(data.getData());
        }
        if (path == null || !new File(path).exists()) {
            listener.onError("No image was chosen");
            return;
        }
        listener.onImageChosen(new ChosenImage(path));
    }

    /** The file behind a file or content Uri; content without a file path is copied to a file. */
    private String pathOf(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        return path;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        File copy = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
