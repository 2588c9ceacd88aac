package cn.brimetec.chat.kit.net;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpSessionHelper {
    /**
     * One shared client, so repeated calls reuse its connection pool.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();

    public static void getsession(){
        //构造Request对象
        //采用建造者模式，链式调用指明进行Get请求,传入Get的请求地址
        Request request=new Request.Builder()
                .url(OKHttpHelper.url("https://app.example/apphelper/apphelper/create_session?id=10000000000"))
                .build();
        // execute() blocks until the response arrives. Android forbids network calls on the
        // main thread, so call this from a background thread. Closing the response hands its
        // connection back to the pool.
        try (Response response = okHttpClient.newCall(request).execute()) {

            List<String> cookies = response.headers().values("Set-Cookie");
            for (String s : cookies) {
                // Only the first Set-Cookie header that contains PHPSESSID is logged, by name only.
                if(s.contains("PHPSESSID")){
                    // the cookie's value is the live session: it stays out of the log
                    Log.e("PHPSESSID==", "received");
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
