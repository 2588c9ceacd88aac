/*
 * A WebChromeClient whose progress callback only passes through to the default handling and adds
 * nothing.
 */
package cn.brimetec.chat.kit.utils;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CommonWebChromeClient extends WebChromeClient {

    public CommonWebChromeClient()
    {
        super();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }
}
