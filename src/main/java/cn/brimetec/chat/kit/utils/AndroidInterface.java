/*
 * Lets page JavaScript in an AgentWeb view call native actions: sharing to WeChat, closing or
 * leaving the host activity, picking files, downloading into a jianyou folder on external storage,
 * reading offline project pictures, and opening login, camera and file-manager screens. The
 * @JavascriptInterface methods are the entry points, and most of them report their outcome as the
 * string "1" or "0". Every download target goes through resolveInside, which keeps it under the
 * jianyou directory. x1_down_file and x1_down_info share progress through MyDb's i_file_info
 * table, while downloadx pushes progress straight into the page.
 */
package cn.brimetec.chat.kit.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.brimetec.chat.app.login.SMSLoginActivity;
import cn.brimetec.chat.kit.conversation.file.DownFileManagerActivity;
import cn.brimetec.chat.kit.mm.TakePhotoActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class AndroidInterface {

    /**
     * context builds intents and reads package info; webViewActivity hosts the page and is used
     * for finish, the progress dialog and startActivityForResult.
     */
    private Context context;
    /**
     * Used only by downloadx, to call the page's set_progress function.
     */
    private AgentWeb agent;
    private AgentWebViewActivity webViewActivity;
    /**
     * The read and write external-storage permissions that go with the jianyou folders written
     * below.
     */
    public final static String[] STORAGES = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    public AndroidInterface(AgentWeb agent, Context context, AgentWebViewActivity webViewActivity) {
        this.agent = agent;
        this.context = context;
        this.webViewActivity = webViewActivity;
    }
    /**
     * The image is fetched synchronously through returnBitMap before sharing, so a failed fetch
     * passes a null Bitmap on; returns "1" when WxShareUtils reports success and "0" otherwise.
     */
    @JavascriptInterface
    public String wechatshare(int type, String url, String title, String content ,String imageurl) {
        boolean rs = WxShareUtils.shareWeb(type,context, "YOUR_WECHAT_APP_ID", url, title, content, returnBitMap(imageurl));
        return rs ? "1" : "0";
    }
    @JavascriptInterface
    public void closewin() {
        webViewActivity.finish();
    }
    // WEBVIEW选择文件处理
    @JavascriptInterface
    public void pickfile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chosen file comes back as an activity result of webViewActivity with request code
        // 100.
        webViewActivity.startActivityForResult(intent, 100);
    }
    @JavascriptInterface
    public void wechatpay() {
    }
    @JavascriptInterface
    public void login() {
        ActivityUtils.startActivity(new Intent(context, SMSLoginActivity.class));
    }
    /**
     * Serialises the wzid-keyed picture groups as JSON; a project with no readable xml file gives
     * an empty map, so "{}".
     */
    @JavascriptInterface
    public String getProPics(String id){
        Map<String,List<Map<String,String>>> list=XmlFileUtils.getAllPic(id);
         return GsonUtils.toJson(list);
    }
    /**
     * Both a false result from JsonFileUtils and any thrown exception map to "0".
     */
    @JavascriptInterface
    public String  createOfflinePro(String id ,String filename,String  jsonstr){
        try {
            boolean bl= JsonFileUtils.saveToSDCard(filename,jsonstr);
            if (bl) {
                return "1";
            }else{
                return "0";
            }
        }catch (Exception ex){
            return  "0";
        }

    }
    @JavascriptInterface
    public String  download(String downurl ,String type,String filename){
        Log.i("downurl" ,"downurl="+downurl );
        // Both the success path and the catch call hideProcess, so the dialog is closed however
        // the download ends.
        webViewActivity.showProcess("下载中");
        ToastUtils.showShort("开始下载");
        try
        {
            String path = Environment.getExternalStorageDirectory() + "/jianyou/"+type;
            // type is first checked against jianyou, then filename against that folder; "../x" in
            // either throws IOException, which reaches the catch and returns "0".
            File target = resolveInside(resolveInside(Environment.getExternalStorageDirectory() + "/jianyou", type).getPath(), filename);
            long startTime = System.currentTimeMillis();
            Log.i("DOWNLOAD","startTime=" + startTime);

            URL myURL = new URL(OKHttpHelper.url(downurl));
            URLConnection conn = myURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            int fileSize = conn.getContentLength();

            // getContentLength returns -1 when the response has no length, so such downloads are
            // rejected before any file is created.
            if (fileSize <= 0)
                throw new RuntimeException("无法获知文件大小 ");
            if (is == null)
                throw new RuntimeException("stream is null");

            File file1 = new File(path);
            if (!file1.exists()) {
                // The folder must exist before FileOutputStream opens target, which would
                // otherwise fail.
                file1.mkdirs();
            }
            // try-with-resources closes the output file even when a read throws.
            try (FileOutputStream fos = new FileOutputStream(target)) {
            byte buf[] = new byte[1024];
            int downLoadFileSize = 0;
            do
            {
                int numread = is.read(buf);
                if (numread == -1)
                {
                    break;
                }
                fos.write(buf, 0, numread);
                downLoadFileSize += numread;
            } while (true);
            }
            Log.i("DOWNLOAD","download success");
            Log.i("DOWNLOAD","totalTime=" + (System.currentTimeMillis() - startTime));
            is.close();
            webViewActivity.hideProcess();
            ToastUtils.showShort("下载完成");
            return  "1";
        }
        catch (Exception ex)
        {
            // Catches URL and I/O errors as well as the RuntimeExceptions thrown above, and
            // reports every one as "0".
            Log. e("DOWNLOAD","error: " + ex.getMessage(), ex);
            webViewActivity.hideProcess();
            ToastUtils.showShort("下载发生错误");
            return  "0";
        }
    }
    /**
     * Follows download's steps without the progress dialog, then pushes progress to the page after
     * each chunk and finally tries to open the saved file.
     */
    @JavascriptInterface
    public String  downloadx(String downurl ,String type,String filename){
        Log.i("downurl" ,"downurl="+downurl );
        ToastUtils.showShort("开始下载");
        try
        {
            String path = Environment.getExternalStorageDirectory() + "/jianyou/"+type;
            File target = resolveInside(resolveInside(Environment.getExternalStorageDirectory() + "/jianyou", type).getPath(), filename);
            long startTime = System.currentTimeMillis();
            Log.i("DOWNLOAD","startTime=" + startTime);

            URL myURL = new URL(OKHttpHelper.url(downurl));
            URLConnection conn = myURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            int fileSize = conn.getContentLength();
            Log.i("#1",String.valueOf(fileSize));

            if (fileSize <= 0)
                throw new RuntimeException("无法获知文件大小 ");
            if (is == null)
                throw new RuntimeException("stream is null");

            File file1 = new File(path);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(target)) {
            byte buf[] = new byte[1024];
            int downLoadFileSize = 0;
            do
            {
                int numread = is.read(buf);
                if (numread == -1)
                {
                    break;
                }
                fos.write(buf, 0, numread);
                downLoadFileSize += numread;
                String cnt = String.valueOf(downLoadFileSize)+"/"+fileSize;
                // The float cast avoids integer division: 512 of 2048 bytes gives 0.25*100 = 25,
                // sent with cnt "512/2048".
                int num = (int)((float)downLoadFileSize/(float)fileSize*100);
                Log.i("#",String.valueOf(num));
                // Runs once per read, so the page gets one call per chunk of up to 1024 bytes.
                agent.getJsAccessEntrace().quickCallJs("set_progress",String.valueOf(num),cnt);
            } while (true);
            }
            is.close();
            ToastUtils.showShort("下载完成");
            // The intent carries only the file Uri; if no activity accepts it, a market search is
            // tried instead.
            Intent intent = new Intent();
            Uri data = Uri.fromFile(target);
            intent.setData(data);
            try {
                ActivityUtils.startActivity(intent);
                return  "1";
            }catch (ActivityNotFoundException ex){
                try
                {
                    Uri uri = Uri.parse("market://search?q=*");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    ActivityUtils.startActivity(intent);
                    return  "1";
                }
                catch (ActivityNotFoundException ex2)
                {
                    // The file is already saved here, so "1" is returned even when neither
                    // activity could be started.
                    return  "1";
                }
            }
        }
        catch (Exception ex)
        {
            Log. e("DOWNLOAD","error: " + ex.getMessage(), ex);
            webViewActivity.hideProcess();
            ToastUtils.showShort("下载发生错误");
            return  "0";
        }
    }
    /**
     * Compares canonical paths, so ".." and links are resolved first: base /sdcard/jianyou with
     * child "../x" gives /sdcard/x and throws. Appending the separator to the prefix also rejects
     * a sibling such as /sdcard/jianyou2.
     */
    private static File resolveInside(String base, String child) throws IOException {
        File baseDir = new File(base).getCanonicalFile();
        File target = new File(baseDir, child).getCanonicalFile();
        if (!target.equals(baseDir) && !target.getPath().startsWith(baseDir.getPath() + File.separator)) {
            throw new IOException("path outside of " + baseDir);
        }
        return target;
    }
    /**
     * 根据图片的url路径获得Bitmap对象
     */
    public  Bitmap returnBitMap(String url){
        URL imageurl = null;

        Bitmap bitmap = null;
        try {
            imageurl = new URL(OKHttpHelper.url(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (imageurl == null) {
            return bitmap;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection)imageurl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    //关闭当前窗体
    @JavascriptInterface
    public void i_close_page() {
        webViewActivity.finish();
    }
    @JavascriptInterface
    public void i_jump_filedown(String msg) {
        Intent intent=new Intent(webViewActivity,DownFileManagerActivity.class);
        // Only "1", "2" or "3" set the type extra; any other value starts DownFileManagerActivity
        // without it.
        switch (msg)
        {
            case "1":intent.putExtra("type","1");
                break;
            case "2":intent.putExtra("type","2");
                break;
            case "3":intent.putExtra("type","3");
                break;
            default: break;
        }
        ActivityUtils.startActivity(intent);
    }
    @JavascriptInterface
    public String i_get_version() throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
    }
    @JavascriptInterface
    public void x1_down_file(String filename,String downurl){
         ToastUtils.showShort("开始下载");
        // A fixed folder "3"; filename is checked against it inside the thread.
        String path = Environment.getExternalStorageDirectory() + "/jianyou/3";
        File file1 = new File(path);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        // Creates i_file_info if it is missing, so the DELETE below has a table to run on.
        MyDb.db_init();
        //先删除记录信息
        MyDb.db_exec("DELETE FROM i_file_info WHERE file_name = ?", new Object[]{filename});
        // The JS call returns at once; the page follows the download by polling x1_down_info with
        // the same filename.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try
                {
                    File target = resolveInside(path, filename);
                    URL myURL = new URL(OKHttpHelper.url(downurl));
                    URLConnection conn = myURL.openConnection();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    int fileSize = conn.getContentLength();
                    if (fileSize <= 0)
                        throw new RuntimeException("无法获知文件大小 ");
                    if (is == null)
                        throw new RuntimeException("stream is null");
                    //添加信息记录
                    MyDb.db_exec("insert into i_file_info (file_name,file_size) values(?,?)", new Object[]{filename, String.valueOf(fileSize)});

                    try (FileOutputStream fos = new FileOutputStream(target)) {
                    byte buf[] = new byte[1024];
                    int downLoadFileSize = 0;
                    do
                    {
                        int numread = is.read(buf);
                        if (numread == -1)
                        {
                            break;
                        }
                        fos.write(buf, 0, numread);
                        downLoadFileSize += numread;
                        // Stores the running byte total as text after every chunk, and each call
                        // opens and closes the database; after three full chunks it holds "3072".
                        MyDb.db_exec("update i_file_info set file_has_down = ? where file_name = ?", new Object[]{String.valueOf(downLoadFileSize), filename});
                    }
                    while (true) ;
                    }
                    is.close();
                }
                catch (Exception ex)
                {
                    Log. e("DOWNLOAD","error: " + ex.getMessage(), ex);
                    // "-1" marks a failed download, so x1_down_info then returns "-1/<size>"; if
                    // the failure came before the insert, no row matches.
                    MyDb.db_exec("update i_file_info set file_has_down = '-1' where file_name = ?", new Object[]{filename});
                }
            }
        }.start();
    }
    @JavascriptInterface
    public String x1_down_info(String file_name){
        Log.i("ret" ,"开始返回下载信息" );
        // select * yields id, file_name, file_size and file_has_down, so index 2 is the size and 3
        // the bytes done, giving e.g. "2048/10240". The first row is read, so a row for file_name
        // must exist.
        String[][] s = MyDb.db_read("select * from i_file_info where file_name = ?", new String[]{String.valueOf(file_name)}, 4);
        Log.i("ret" ,s.toString() );
        String file_size = s[0][2].toString();
        String file_has_down = s[0][3].toString();
        String ret = file_has_down + "/" + file_size;
        Log.i("ret" ,ret );
        return ret;
    }
    @JavascriptInterface
    public void x_download(String url){
        Intent intent =new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Opens TakePhotoActivity with type "0"; x_camera_jumpurl below differs only in sending type
     * "1".
     */
    @JavascriptInterface
    public void x_camera(String url, String tel){
        Intent intent=new Intent();
        intent.putExtra("url",url);
        intent.putExtra("tel",tel);
        intent.putExtra("type","0");
        intent.setClass(context, TakePhotoActivity.class);
        ActivityUtils.startActivity(intent);
    }
    @JavascriptInterface
    public void x_camera_jumpurl(String url,String tel){
        Intent intent=new Intent();
        intent.putExtra("url",url);
        intent.putExtra("tel",tel);
        intent.putExtra("type","1");
        intent.setClass(context, TakePhotoActivity.class);
        ActivityUtils.startActivity(intent);
    }
}
