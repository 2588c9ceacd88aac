/*
 * Static helpers for files on external storage. save writes a string to a named file in a
 * "MyjizhanFile" folder under the external storage root. getFileName walks an array of files
 * recursively and returns a flat list of WenjianBean entries, each built from the file name,
 * absolute path and formatted modification time.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SDcardHelper {
    /**
     * 将数据存储至SD卡文件中
     */
    public static void save(String data, String name,Context context) {
        // Does nothing unless external storage is mounted. An existing file with the same name is
        // overwritten, and the bytes use the platform default charset. The toast appears only
        // after a successful write; an IOException is just printed.
        try {
            //如果手机已插入sd卡
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();//获取跟目录
                File filedir= new File(sdCardDir + File.separator +"MyjizhanFile");
                if (!filedir.exists()) {
                    filedir.mkdirs();
                }
                File saveFile = new File(filedir,name);
                try (FileOutputStream outStream = new FileOutputStream(saveFile)) {
                    System.out.println(outStream.toString());
                    outStream.write(data.getBytes());
                }
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats milliseconds since the epoch in the device's default time zone, for example
     * "2020-01-31 08:05:09" in that pattern. A new formatter is built on each call.
     */
    private static String getTimeString(long t) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(t);
    }

    /**
     * Depth-first: each directory's contents are added in place of the directory itself, so only
     * plain files appear in the result. A null array, as listFiles returns for an unreadable
     * directory, adds nothing.
     */
    public static List<WenjianBean> getFileName(File[] files) {
        // 存放文件信息的列表
        List<WenjianBean> data = new ArrayList<>();

        if (files != null) {// 先判断目录是否为空，否则会报空指针
            for (File file : files) {
                if (file.isDirectory()) {
                    data.addAll(getFileName(file.listFiles()));
                } else {
                    String fileName = file.getName();
                    String t = getTimeString(file.lastModified());
                    String address = file.getAbsolutePath();

                    data.add(new WenjianBean(fileName, address, t));
                }
            }
        }

        return data;
    }
}
