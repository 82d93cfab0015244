package com.example.iningke.huijulinyi.utils.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: decodes a QR code and returns result code 1000 with its text under "resu". The camera
 * is a plain stand-in: the frame is the picture set by {@link #setFrame(Bitmap)}, or else the
 * image file named by the system property "capture.image".
 */
public class CaptureActivity extends HuijuLinyiActivity {
    /**
     * Frame given by a test; when null the file of "capture.image" is read.
     */
    private static Bitmap frame;

    ImageView btnBack;
    TextView titleTv;
    TextView tipText;

    public static void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
        tipText = (TextView) findViewById(R.id.capture_tip);
    }

    @Override
    public void initData() {
        titleTv.setText("扫一扫");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Decoding runs on the main thread during startup, so a large frame delays the screen.
        String text = decode(takeFrame());
        if (text == null) {
            // When no code is found, the screen stays open with a hint and no result is set.
            tipText.setText("未识别到二维码");
        } else {
            Intent intent = new Intent();
            intent.putExtra("resu", text);
            // Callers look for result code 1000, not RESULT_OK, before reading "resu".
            setResult(1000, intent);
            finish();
        }
    }

    private Bitmap takeFrame() {
        if (frame != null) {
            return frame;
        }
        String path = System.getProperty("capture.image");
        // An empty property counts as unset.
        if (path == null || "".equals(path)) {
            return null;
        }
        // An unreadable path gives null, which leads to the "not recognised" hint.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Returns the QR code's text, or null when there is no frame or no code in it.
     */
    private String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1000 x 1000 frame takes 4 MB here.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are looked for. TRY_HARDER trades speed for more reliable detection, and
        // the text is read as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
