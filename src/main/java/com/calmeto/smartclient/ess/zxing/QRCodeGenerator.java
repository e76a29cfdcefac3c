package com.calmeto.smartclient.ess.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes with ZXing's encoder.
 */
public class QRCodeGenerator {

    /**
     * A size x size QR code of content: its modules in color on a white card whose corners are
     * rounded by cornerRadius pixels, with a quiet zone of margin modules round the code. Null when
     * the content can't be encoded.
     */
    public static Bitmap generateQRCode(String content, int size, int margin, int color, int cornerRadius) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // Outside the rounded corners the bitmap is transparent; on the card, white with the code.
        int r = Math.max(0, Math.min(cornerRadius, size / 2));
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int dx = x < r ? r - x : x >= size - r ? x - (size - r - 1) : 0;
                int dy = y < r ? r - y : y >= size - r ? y - (size - r - 1) : 0;
                boolean outside = dx > 0 && dy > 0 && dx * dx + dy * dy > r * r;
                pixels[y * size + x] = outside ? Color.TRANSPARENT : matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
