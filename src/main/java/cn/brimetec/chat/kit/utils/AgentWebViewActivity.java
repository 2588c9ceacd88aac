package cn.brimetec.chat.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.brimetec.chat.kit.WfcWebViewBaseActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;

import com.hsuccess.uikit.R;
import com.just.agentweb.AgentWeb;

/**
 * A web page with its title and address on the toolbar.
 */
public class AgentWebViewActivity extends WfcWebViewBaseActivity {
    AgentWeb mAgentWeb;

    public static void loadUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, AgentWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_agent_web;
    }

    @Override
    protected void afterViews() {
        String url = getIntent().getStringExtra("url");
        setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setSubtitle(url);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout) findViewById(R.id.webContainer), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebChromeClient(new CommonWebChromeClient())
                .createAgentWeb()
                .go(OKHttpHelper.url(url));
    }
}
