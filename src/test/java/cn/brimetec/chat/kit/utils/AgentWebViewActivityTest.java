/*
 * Opens the web screen with a title and a page URL. It checks that the action bar shows both, and
 * that the WebView loads the same path on the backend's base URL rather than on the given host.
 */
package cn.brimetec.chat.kit.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;

import cn.brimetec.chat.AppTestBase;

import com.hsuccess.R;

public class AgentWebViewActivityTest extends AppTestBase {

    @Test
    public void showsTitleAndUrlAndLoadsThePageFromTheServerSetting() {
        Intent intent = new Intent();
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "https://www.app.example/platform/index/yonghu.html");
        AgentWebViewActivity activity = launch(intent, AgentWebViewActivity.class);
        assertEquals("用户协议", activity.getSupportActionBar().getTitle());
        assertEquals("https://www.app.example/platform/index/yonghu.html", activity.getSupportActionBar().getSubtitle());
        // The WebView is created in code and is the first child of the container.
        WebView web = (WebView) ((FrameLayout) activity.findViewById(R.id.webContainer)).getChildAt(0);
        assertEquals(backend.baseUrl() + "/platform/index/yonghu.html", shadowOf(web).getLastLoadedUrl());
    }
}
