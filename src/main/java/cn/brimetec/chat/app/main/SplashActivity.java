/*
 * Shows a startup screen that loads the stored login details, asks for the phone-state and storage
 * permissions, and fetches a list of advertisements to show in a looping banner. If ads arrive, a
 * skip control appears and a countdown runs whose length depends on the number of ads. When that
 * countdown ends or skip is tapped, showNextScreen routes onward. With no ads or a failed fetch,
 * it routes after a one-second delay instead. Routing goes to the main screen when both a stored
 * id and token exist, otherwise to SMS login, and both paths first cache a menu string under
 * "jamenu" in the "config" preferences on a worker thread.
 */
package cn.brimetec.chat.app.main;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.BaseApp;
import cn.brimetec.chat.app.adapter.GuanggaoAdapter;
import cn.brimetec.chat.app.adapter.GuanggaoBean;
import cn.brimetec.chat.app.login.SMSLoginActivity;
import cn.brimetec.chat.app.utils.AssetsJsonUtils;
import cn.brimetec.chat.app.utils.JsonUtils;
import cn.brimetec.chat.app.utils.PwdCryptUtils;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.blankj.utilcode.util.StringUtils;
import com.hsuccess.R;
import com.zhpan.bannerview.BannerViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {
    /**
     * Checked together in checkPermission and requested with request code 100 when any of them is
     * missing.
     */
    private static String[] permissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Each of these is read once in onCreate from the "config" preferences, before the ad fetch
     * starts, so showNextScreen always sees them.
     */
    private SharedPreferences sharedPreferences;
    private String id;
    private String token;
    private String uno;
    /**
     * Holds the decrypted password, which showNextScreen passes to createsession together with
     * uno.
     */
    private String upwd;
    /**
     * onActivityResult treats results with this request code as an overlay-permission check and
     * routes or closes accordingly.
     */
    private static final int REQUEST_CODE_DRAW_OVERLAY = 101;

    private FrameLayout guanggao;
    private FrameLayout qidong;
    /**
     * Stays null until ads arrive, which is why onStop, onResume and the skip handler all check
     * for null before using it.
     */
    private MyCountDownTimer myCountDownTimer;
    private TextView time;
    private TextView tiaoguo;
    private LinearLayout tiaoguolayout;

    private BannerViewPager<GuanggaoBean> mViewPager;

    /**
     * Ties the banner to this activity's lifecycle and gives it an empty GuanggaoAdapter;
     * getGuanggao fills it later with refreshData.
     */
    private void setupViewPager() {
        //获取轮播图实例
        mViewPager = findViewById(R.id.banner_view);
        //初始化轮播图
        mViewPager.setLifecycleRegistry(getLifecycle())
                .setAdapter(new GuanggaoAdapter(this)).create();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here keeps onFinish from routing while the screen is hidden;
        // CountDownTimer.start in onResume then begins again from the full duration, so the
        // countdown restarts rather than continues.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myCountDownTimer != null) {
            myCountDownTimer.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        this.setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        tiaoguolayout = findViewById(R.id.tiaoguolayout);
        time = findViewById(R.id.time);
        tiaoguo = findViewById(R.id.tiaoguo);
        guanggao = findViewById(R.id.guanggao);


        tiaoguolayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first stops a later onFinish from calling showNextScreen a second
                // time.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                }
                showNextScreen();
            }
        });

        setupViewPager();


        hideSystemUI();
        setStatusBarColor(R.color.white);

        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        id = sharedPreferences.getString("id", null);
        token = sharedPreferences.getString("token", null);
        uno = sharedPreferences.getString("uno", null);
        upwd = PwdCryptUtils.decrypt(sharedPreferences.getString("upwd", null));

        // The request does not block, so the ad fetch starts at once; a denial arriving later
        // closes the screen through onRequestPermissionsResult.
        if (!checkPermission()) {
            requestPermissions(permissions, 100);
        }

        getGuanggao();

    }

    /**
     * Below API 23 permissions are granted at install, so this returns true; otherwise it stops at
     * the first denied permission.
     */
    private boolean checkPermission() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                granted = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One denied permission shows a toast and closes the screen; an empty result array, as
        // when the request is cancelled, leaves it running.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "需要相关权限才能正常使用", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // On API 23 and above a still-missing overlay permission closes the screen, otherwise it
        // routes onward; below API 23 this code does nothing.
        if (requestCode == REQUEST_CODE_DRAW_OVERLAY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    showNextScreen();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Used when there are no ads or the fetch fails; the Handler posts to the calling thread's
     * looper and routes after 1000 ms.
     */
    private void noshow() {
        new Handler().postDelayed(() -> showNextScreen(), 1000);
    }

    private void showNextScreen() {
        // Both values must be non-empty to reach the main screen; for example a stored id with a
        // null token goes to login. createsession runs on its own thread and is not awaited before
        // showMain.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
            createsession(uno, upwd);
            showMain();
        } else {
            showLogin();
        }
    }

    private void showMain() {
        // The menu fetch and the navigation run on a new worker thread; a failure is only logged,
        // and dogomain is still called.
        new Thread(
                new Runnable() {
                    public void run() {
                        try {
                            // 获取当前用户权限对应的模块
                            String jamenu = AppService.Instance().getMenusAllways("0");
                            if (StringUtils.isEmpty(jamenu)) {
                                // An empty menu from the service falls back to the menu bundled in
                                // the app's assets.
                                jamenu = AssetsJsonUtils.getKeyMenus(BaseApp.getContext());
                            }
                            SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                            sp.edit().putString("jamenu", jamenu).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dogomain();
                    }
                }
        ).start();
    }

    private void dogomain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back in the main screen
        // cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(BaseApp.getContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
        this.startActivity(intent, bundle);
        finish();
    }

    private void showLogin() {
        new Thread(
                new Runnable() {
                    public void run() {
                        try {
                            // 获取当前用户权限对应的模块
                            String jamenu = AppService.Instance().getMenusAllways("0");
                            SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                            sp.edit().putString("jamenu", jamenu).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dogologin();
                    }
                }
        ).start();
    }

    private void dogologin() {
        Intent intent = new Intent(this, SMSLoginActivity.class);
        Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(BaseApp.getContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
        this.startActivity(intent, bundle);
        finish();
    }

    private void hideSystemUI() {
        // IMMERSIVE keeps the navigation bar hidden until the user swipes, and the layout flags
        // let the content draw behind the system bars.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    // 设置状态栏颜色
    protected void setStatusBarColor(@ColorRes int colorId) {
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }


    private void createsession(String uno, String pwd) {
        new Thread(
                new Runnable() {
                    public void run() {
                        try {
                            AppService.Instance().createsession(uno, pwd);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        ).start();
    }


    private void getGuanggao() {
        // An exception thrown by getGuanggao itself routes at once with no delay, while a reported
        // failure goes through noshow.
        new Thread(
                new Runnable() {
                    public void run() {
                        try {
                            AppService.Instance().getGuanggao(new SimpleCallback() {
                                @Override
                                public void onUiSuccess(Object o) {
                                    // The response text is parsed into a list of maps; a null or
                                    // empty list means no ads, and the screen routes after the
                                    // noshow delay.
                                    List<Map<String, Object>> datas = JsonUtils.getlistForJson(String.valueOf(o));
                                    if (datas != null && datas.size() != 0) {
                                        List<GuanggaoBean> ggs = new ArrayList<>();
                                        GuanggaoBean b = null;
                                        for (Map<String, Object> data : datas) {
                                            b = new GuanggaoBean();
                                            // String.valueOf turns a missing key into the text
                                            // "null" instead of throwing.
                                            b.setImageurl(String.valueOf(data.get("imageurl")));
                                            b.setTitle(String.valueOf(data.get("title")));
                                            b.setClickurl(String.valueOf(data.get("clickurl")));
                                            ggs.add(b);
                                        }
                                        mViewPager.refreshData(ggs);
                                        mViewPager.setCanLoop(true);
                                        mViewPager.startLoopNow();
                                        guanggao.setVisibility(View.VISIBLE);
                                        tiaoguolayout.setVisibility(View.VISIBLE);

                                        // The first ad gets 4000 ms and each further ad 2000 ms,
                                        // ticking every second; for example three ads give 2 *
                                        // 2000 + 4000 = 8000 ms.
                                        myCountDownTimer = new MyCountDownTimer((ggs.size() - 1) * 2000 + 4000, 1 * 1000);
                                        myCountDownTimer.start();
                                    } else {
                                        noshow();
                                    }

                                }

                                @Override
                                public void onUiFailure(int errorCode, String msg) {
                                    noshow();
                                }
                            });
                        } catch (Exception e) {
                            showNextScreen();
                            e.printStackTrace();
                        }

                    }
                }
        ).start();
    }


    /**
     * Opens a blocking HTTP connection, so it must be called off the main thread; it returns null
     * on an IOException and also when the data cannot be decoded as an image.
     */
    public static Bitmap returnBitMap(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; a value that rounds down to 0 is skipped, so the label
            // last shows 1 before routing.
            if (millisUntilFinished / 1000 > 0) {
                time.setText("" + millisUntilFinished / 1000);
            }

        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            showNextScreen();
        }
    }

}
