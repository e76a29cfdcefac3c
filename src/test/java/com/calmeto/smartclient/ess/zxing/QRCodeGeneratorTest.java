/*
 * Checks that generateQRCode's bitmap, drawn in a light colour, decodes back to its text with
 * ZXing, and that empty text gives no bitmap.
 */
package com.calmeto.smartclient.ess.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The share screen's QR code: drawn as ShareActivity asks for it, it scans back to the link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QRCodeGeneratorTest {

    @Test
    public void theSharedCodeScansBackToItsLink() throws Exception {
        String link = "https://download.example/app?name=ESS&id=12";
        // Only the width is asserted; the 400x400 pixel read below assumes the height matches it.
        Bitmap bitmap = QRCodeGenerator.generateQRCode(link, 400, 8, Color.parseColor("#83B4FF"), 40);
        assertEquals(400, bitmap.getWidth());
        int[] pixels = new int[400 * 400];
        // Copies the ARGB pixels row by row with a stride of 400, the layout RGBLuminanceSource
        // reads.
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        // The light brand colour is read through ZXing's whole-image threshold.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(
                new RGBLuminanceSource(400, 400, pixels)))).getText();
        assertEquals(link, text);

        // Empty text gives null rather than a blank bitmap.
        assertNull(QRCodeGenerator.generateQRCode("", 400, 8, Color.BLACK, 40));
    }
}
