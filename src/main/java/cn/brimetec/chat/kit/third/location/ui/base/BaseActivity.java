/*
 * Base for the location screens. onCreate sets the shared toolbar frame, inflates the subclass's
 * contentLayout() into its content frame, binds views, and wires the back arrow to finish(). Only
 * then does it call afterViews(), so subclasses can rely on their content being inflated before
 * they touch it.
 */
package cn.brimetec.chat.kit.third.location.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.ButterKnife;

import com.hsuccess.uikit.R;

/**
 * Base of the location screens: a toolbar (back, title, subtitle) over the layout of
 * contentLayout(), then ButterKnife, then afterViews().
 */
public abstract class BaseActivity extends AppCompatActivity {
    AppBarLayout mAppBar;
    FrameLayout mToolbar;
    ImageView mToolbarNavigation;
    View mToolbarDivision;
    LinearLayout mLlToolbarTitle;
    protected TextView mToolbarTitle;
    protected TextView mToolbarSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_base_activity);
        // attachToRoot true puts the subclass layout inside the content frame. This must come
        // before ButterKnife.bind, so the layout's views are in the hierarchy when binding runs.
        getLayoutInflater().inflate(contentLayout(), (ViewGroup) findViewById(R.id.contentFrameLayout), true);
        ButterKnife.bind(this);
        mToolbarNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        afterViews();
    }

    protected abstract int contentLayout();

    protected abstract void afterViews();
}
