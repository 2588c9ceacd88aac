package cn.brimetec.chat.app.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The menus bundled with the app (assets/menus.json), used when the server gives none.
 */
public class AssetsJsonUtils {

    public static String getKeyMenus(Context context) {
        try (InputStream in = context.getAssets().open("menus.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
