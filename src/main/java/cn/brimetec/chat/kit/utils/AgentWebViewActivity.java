/*
 * Opens a URL in an embedded AgentWeb view. loadUrl is the entry point. afterViews builds the web
 * view inside webContainer, registers the bridge, and loads the URL after passing it through
 * OKHttpHelper.url. The page's bridge then drives the progress dialog and the file pick that
 * onActivityResult answers.
 */
package cn.brimetec.chat.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.brimetec.chat.kit.WfcWebViewBaseActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hsuccess.uikit.R;
import com.just.agentweb.AgentWeb;

/**
 * A web page with its title and address on the toolbar; the page reaches the app through
 * AndroidInterface, put on it as "android".
 */
public class AgentWebViewActivity extends WfcWebViewBaseActivity {
    AgentWeb mAgentWeb;
    private MaterialDialog progress;

    public static void loadUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, AgentWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a non-Activity context such as an Application or Service
        // requires FLAG_ACTIVITY_NEW_TASK; from an Activity, the new screen joins the caller's
        // task.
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
        // The subtitle shows the URL from the extra, not the value returned by OKHttpHelper.url.
        getSupportActionBar().setSubtitle(url);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((FrameLayout) findViewById(R.id.webContainer), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebChromeClient(new CommonWebChromeClient())
                .createAgentWeb();
        // Registered before go(), so the object named "android" is already present when the page's
        // scripts first run.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this, this));
        mAgentWeb.go(OKHttpHelper.url(url));
    }

    /** Called by the page's bridge thread. */
    public void showProcess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the progress reference each time, so hideProcess dismisses whichever
                // dialog was shown last.
                progress = new MaterialDialog.Builder(AgentWebViewActivity.this).content(msg).progress(true, 0).cancelable(false).show();
            }
        });
    }

    public void hideProcess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A hideProcess call before any showProcess finds progress null and does nothing.
                if (progress != null) {
                    progress.dismiss();
                }
            }
        });
    }

    /** The file picked for the page's pickfile() goes to its set_file(uri). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picked URI string becomes the argument of the page's function; a cancelled pick
            // calls nothing.
            mAgentWeb.getJsAccessEntrace().quickCallJs("set_file", data.getData().toString());
        }
    }
}
