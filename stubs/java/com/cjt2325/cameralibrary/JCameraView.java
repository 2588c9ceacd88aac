/*
 * Stand-in for the cjt2325 camera library's JCameraView (not served by any registry; a camera is
 * a device): a plain view with a back button and a shutter. capture() hands a plain bitmap to the
 * listener; record() writes a file under the video save path and hands it with its first frame.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends LinearLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private String saveVideoPath;
    private ClickListener leftClickListener;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER | Gravity.BOTTOM);
        setBackgroundColor(Color.DKGRAY);
        button("返回", new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftClickListener.onClick();
            }
        });
        button("拍照", new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        // The library has no separate record button: its single capture button takes a photo on
        // tap and records while held. Here recording is its own third button.
        button("录像", new OnClickListener() {
            @Override
            public void onClick(View v) {
                record();
            }
        });
    }

    private void button(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button);
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /** Only capture: the record button goes. */
    public void setFeatures(int state) {
        getChildAt(2).setVisibility(state == BUTTON_STATE_ONLY_CAPTURE ? GONE : VISIBLE);
    }

    /** The plain record has no bit rate. */
    public void setMediaQuality(int quality) {
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        jCameraListener = listener;
    }

    /** No preview to start or stop. */
    public void onResume() {
    }

    public void onPause() {
    }

    private static Bitmap frame(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The shutter: a plain frame as the photo. */
    public void capture() {
        jCameraListener.captureSuccess(frame(Color.rgb(100, 160, 220)));
    }

    /** The record button: a file holding one plain frame as the video. */
    public void record() {
        Bitmap first = frame(Color.rgb(220, 160, 100));
        File file = new File(saveVideoPath, "VID_" + System.currentTimeMillis() + ".mp4");
        // Writes one JPEG-compressed 64×48 frame under an .mp4 name and hands that file on. The
        // library records an MP4 video from the camera and microphone at this point.
        try (FileOutputStream out = new FileOutputStream(file)) {
            first.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            errorListener.onError();
            return;
        }
        jCameraListener.recordSuccess(file.getAbsolutePath(), first);
    }
}
