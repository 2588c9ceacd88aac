/*
 * Keeps JSON text files in one fixed folder on external storage. saveToSDCard writes a file by
 * name, and getDirFiles lists the files with their absolute paths. readLocalJson and deleteFile
 * then act on those paths. Each method rebuilds the folder path through dir(), so nothing is
 * cached.
 */
package cn.brimetec.chat.kit.utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offline project files (JSON) in <ext>/jianyou/offlinexf, beside XmlFileUtils' photo records.
 */
public class JsonFileUtils {

    private static File dir() {
        return new File(Environment.getExternalStorageDirectory(), "jianyou/offlinexf");
    }

    public static boolean saveToSDCard(String filename, String json) {
        // mkdirs returns false when the folder already exists, so its result is ignored; a real
        // failure shows up as the IOException from FileOutputStream.
        dir().mkdirs();
        // Overwrites any existing file of the same name, and try-with-resources closes the stream
        // on both success and failure.
        try (OutputStream out = new FileOutputStream(new File(dir(), filename))) {
            out.write(json.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Each file as {fname, fpath}, by name. */
    public static List<Map<String, String>> getDirFiles() {
        List<Map<String, String>> list = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet, which gives an empty list.
        File[] files = dir().listFiles();
        if (files != null) {
            // File compares by path, and all the paths share this folder, so the files end up
            // sorted by name; for example, "a.json" comes before "b.json".
            Arrays.sort(files);
            for (File file : files) {
                Map<String, String> map = new HashMap<>();
                map.put("fname", file.getName());
                map.put("fpath", file.getAbsolutePath());
                list.add(map);
            }
        }
        return list;
    }

    public static boolean deleteFile(String fpath) {
        return new File(fpath).delete();
    }

    /** The file's text, or "" when it cannot be read. */
    public static String readLocalJson(String path) {
        try (InputStream in = new FileInputStream(path)) {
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
