// Stand-in for XQRCode (com.xuexiang.xqrcode), written from the app's calls: the scan screen. It
// asks the system camera for a picture and reads the QR code or barcode in it with zxing core, then
// returns RESULT_OK with result_type 1 and result_data, or result_type 2 when no code was read or
// no camera could be used (RESULT_CANCELED if the picture was not taken).
package com.xuexiang.xqrcode.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.xuexiang.xqrcode.XQRCode;

import java.util.Collections;

public class CaptureActivity extends Activity {
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE);
        } catch (ActivityNotFoundException | SecurityException e) {
            finishWith(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) return;
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Only the camera's small thumbnail in the "data" extra is decoded, one picture per scan.
        // The real CaptureActivity reads codes from a live camera preview instead.
        Bitmap picture = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        finishWith(picture == null ? null : decode(picture));
    }

    /** The text of the QR code or barcode in picture, or null. */
    static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void finishWith(String text) {
        Intent result = new Intent();
        if (text == null) {
            result.putExtra(XQRCode.RESULT_TYPE, XQRCode.RESULT_FAILED);
        } else {
            result.putExtra(XQRCode.RESULT_TYPE, XQRCode.RESULT_SUCCESS);
            result.putExtra(XQRCode.RESULT_DATA, text);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
