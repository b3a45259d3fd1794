// Stand-in for XQRCode (com.xuexiang.xqrcode), written from the app's calls: QR code bitmaps made
// with zxing core, and a scan (ui.CaptureActivity) whose result carries result_type and result_data.
package com.xuexiang.xqrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xuexiang.xqrcode.ui.CaptureActivity;

import java.util.EnumMap;
import java.util.Map;

public class XQRCode {
    /** Result extra: RESULT_SUCCESS or RESULT_FAILED. */
    public static final String RESULT_TYPE = "result_type";
    /** Result extra: the text read from the code. */
    public static final String RESULT_DATA = "result_data";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private static final int SIZE = 400;

    /** A SIZE x SIZE black-on-white QR code of content, with logo (if any) in its middle; null if content can't be encoded. */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo == null) return bitmap;
        Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int side = width / 5;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        new Canvas(withLogo).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        return withLogo;
    }

    /** Opens the scan; its result comes back to activity's onActivityResult under requestCode. */
    public static void startScan(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
    }
}
