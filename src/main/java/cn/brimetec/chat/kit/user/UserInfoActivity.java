/*
 * Wraps UserInfoFragment in a plain container. The whole extras bundle becomes the fragment's
 * arguments, so the launching intent must carry the "userInfo" parcelable. commitNow adds the
 * fragment synchronously inside afterViews.
 */
package cn.brimetec.chat.kit.user;

import cn.brimetec.chat.kit.WfcBaseActivity;

import com.hsuccess.uikit.R;

/**
 * Hosts the UserInfoFragment of the user in the extra "userInfo".
 */
public class UserInfoActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("用户信息");
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commitNow();
    }
}
