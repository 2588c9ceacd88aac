package cn.brimetec.chat.kit;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

/**
 * Base screen without a toolbar: contentLayout() → ButterKnife → afterViews().
 */
public abstract class WfcBaseNoToolbarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentLayout());
        ButterKnife.bind(this);
        afterViews();
    }

    protected abstract int contentLayout();

    protected void afterViews() {
    }

    /**
     * dark: dark status bar icons on a light bar.
     */
    protected void setStatusBarTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void setStatusBarColor(@ColorRes int colorId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
    }
}
