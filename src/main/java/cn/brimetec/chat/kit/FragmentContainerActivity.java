package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hsuccess.uikit.R;

/**
 * Host of the fragments whose own host the code does not name: the fragment class and its
 * arguments come from the intent.
 */
public class FragmentContainerActivity extends WfcBaseActivity {

    public static Intent buildIntent(Context context, Class<? extends Fragment> fragment, String title, Bundle args) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra("fragment", fragment.getName());
        intent.putExtra("title", title);
        intent.putExtra("args", args);
        return intent;
    }

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        setTitle(getIntent().getStringExtra("title"));
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
        fragment.setArguments(getIntent().getBundleExtra("args"));
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commitNow();
    }
}
