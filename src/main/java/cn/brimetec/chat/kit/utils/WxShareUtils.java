/*
 * Builds a WeChat web-page share request and sends it. It creates and registers the API with the
 * given app id, wraps the URL, title, description and optional thumbnail in a WXMediaMessage, and
 * returns sendReq's result.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat (scene: 0 chat, 1 moments) through the WeChat SDK.
 */
public class WxShareUtils {

    /** False when WeChat is missing or refuses the request. */
    public static boolean shareWeb(int scene, Context context, String appId, String url, String title, String description, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string tags this one request, and the millisecond time keeps repeated
        // shares apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }
}
