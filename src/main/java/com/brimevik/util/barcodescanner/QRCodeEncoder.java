/*
 * Holds the content, format, size and hints, and encodeAsBitmap turns them into pixels. zxing's
 * MultiFormatWriter builds a BitMatrix, each set module becomes a black pixel and each unset one a
 * white pixel, and the array is copied into an ARGB_8888 bitmap.
 */
package com.brimevik.util.barcodescanner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a square barcode bitmap (black on white) with zxing. Without hints the code
 * uses the highest error correction, so a picture laid over its centre still scans.
 */
public class QRCodeEncoder {

    private final String contents;
    private final Map<EncodeHintType, Object> hints;
    private final BarcodeFormat format;
    private final int dimension;

    public QRCodeEncoder(String contents, Map<EncodeHintType, Object> hints, String format, int dimension) {
        this.contents = contents;
        // valueOf throws IllegalArgumentException for a name that is not a BarcodeFormat constant:
        // "QR_CODE" works but "qr" does not.
        this.format = BarcodeFormat.valueOf(format);
        this.dimension = dimension;
        // A hints map from the caller is used as given, so it gets level H only if the caller sets
        // it.
        if (hints == null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }
        this.hints = hints;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        // The matrix can come out larger than dimension when the code needs more modules, so width
        // and height are read back from it.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Rows are stored one after another, so pixel (x, y) sits at y * width + x; in a
                // 100-wide matrix, x 3 and y 2 is index 203.
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
