/*
 * Opens a capture-only camera view for a web page: the left button closes the screen, and a
 * captured bitmap is uploaded. The photo is JPEG-compressed, Base64-encoded and posted as a form
 * to the "url" extra together with the "tel" extra. On success the screen shows a toast, opens url
 * in AgentWebViewActivity when the "type" extra is "1", and finishes. On failure it only shows a
 * toast and stays open, so the user can capture again.
 */
package cn.brimetec.chat.kit.mm;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.hsuccess.uikit.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Takes a photo for the web page (extras url, tel, type): the photo (JPEG, Base64 in "pic") is
 * posted to url with tel; type "1" then opens url.
 */
public class TakePhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paizhao);
        JCameraView jCameraView = findViewById(R.id.jcameraview);
        // Only still capture is offered, which is why recordSuccess does nothing.
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                upload(bitmap);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
            }
        });
    }

    private void upload(Bitmap bitmap) {
        final String url = getIntent().getStringExtra("url");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 out of 100 keeps the encoded field smaller than a lossless image
        // would be.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        Map<String, Object> params = new HashMap<>();
        params.put("tel", getIntent().getStringExtra("tel"));
        // NO_WRAP keeps the Base64 text free of line breaks, so the "pic" form field is one
        // unbroken value.
        params.put("pic", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        // OKHttpHelper delivers these callbacks through a main-thread Handler, so the toast, the
        // new activity and finish() run on the UI thread.
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                ToastUtils.showShort("上传成功");
                // The extras are read again when the response arrives, from the same intent that
                // started the screen.
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    AgentWebViewActivity.loadUrl(TakePhotoActivity.this, "", url);
                }
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort("上传失败");
            }
        });
    }
}
