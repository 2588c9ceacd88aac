/*
 * Compresses a bitmap to JPEG at quality 20 and returns the bytes as Base64 text, the form
 * PaizhaoActivity stores and PicAdapter decodes for display.
 */
package cn.brimetec.chat.app.offlinexf;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitToBase64 {
    // BitMap转换成base64
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
