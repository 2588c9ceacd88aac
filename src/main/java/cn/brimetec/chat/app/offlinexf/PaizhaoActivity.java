/*
 * Opens a camera for taking photos and videos for the project and item given by the "proid" and
 * "wzid" extras. Each photo is saved as an image file and recorded through XmlFileUtils.insertPic2
 * with type "1", its file path and a Base64 JPEG. Each video is recorded with type "2", the video
 * path and a Base64 thumbnail of its first frame. The camera stays open for more shots, while the
 * left button and the back key both return RESULT_OK with the original intent. onResume and
 * onPause are forwarded to the camera view.
 */
package cn.brimetec.chat.app.offlinexf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.utils.XmlFileUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.hsuccess.R;

import java.io.File;

public class PaizhaoActivity  extends AppCompatActivity {
    private JCameraView jCameraView;
    private String proid;
    private String wzid;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        proid = intent.getStringExtra("proid");
        wzid = intent.getStringExtra("wzid");
        setContentView(R.layout.activity_paizhao);

        jCameraView = findViewById(R.id.jcameraview);

        // Videos are written under this folder on external storage, which is created first if it
        // does not exist.
        String filepath = Environment.getExternalStorageDirectory() + "/jianyou/JAHELPER";
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        //设置视频保存路径
        jCameraView.setSaveVideoPath(filepath);

        // Lets the capture button take both photos and videos.
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        jCameraView.setMediaQuality(1600 * 1000);
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
            }

            @Override
            public void AudioPermissionError() {
            }
        });

        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                boolean saved = false;
                try {
                    // The current time in milliseconds serves as both the image file name and the
                    // record id.
                    String picid =  ""+System.currentTimeMillis();
                    String path = XmlFileUtils.saveBitmap(picid, bitmap);
                    Log.d("#",path);
                    String base64 = BitToBase64.bitmapToString(bitmap);
                    saved = XmlFileUtils.insertPic2(proid, wzid, picid, "1", path, base64);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // saved stays false if any step throws, so a failed save still reports "保存失败" and
                // the camera resumes.
                ToastUtils.showShort(saved ? "保存成功，您可以继续拍摄" : "保存失败");
                // Restarts the preview so the user can keep shooting without leaving the screen.
                jCameraView.onResume();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                try {
                    String picid =  ""+System.currentTimeMillis();
                    String path2 = XmlFileUtils.saveBitmap(""+System.currentTimeMillis(), firstFrame);
                    String path = XmlFileUtils.saveBitmap(picid, firstFrame);
                    String base64 = BitToBase64.bitmapToString(firstFrame);
                    // The stored path is the video's url, so the thumbnail is kept only as Base64
                    // in the record.
                    ToastUtils.showShort(XmlFileUtils.insertPic2(proid, wzid, picid, "2", url, base64) ? "保存成功，您可以继续拍摄" : "保存失败");
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("保存失败");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keCode, KeyEvent event) {
        // The back key is consumed here: it returns RESULT_OK with the original intent and
        // finishes, like the left button.
        if (keCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键   onKeyDown()");
            Intent intent = getIntent();
            setResult(RESULT_OK, intent);
            finish();
            return false;
        } else {
            return super.onKeyDown(keCode, event);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        jCameraView.onResume();
    }

    @Override
    protected void onPause(){
        super.onPause();
        jCameraView.onPause();
    }


}
