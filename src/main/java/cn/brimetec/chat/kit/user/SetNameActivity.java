/*
 * Works like ChangeMyNameActivity but for the account name. It uses the same set_name_activity
 * layout, fills the field from the user's name rather than displayName, and save modifies "name".
 */
package cn.brimetec.chat.kit.user;

import android.widget.EditText;

import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Sets the signed-in user's account name (shown as the ID).
 */
public class SetNameActivity extends EditTextActivity {
    EditText nameEditText;

    @Override
    protected int contentLayout() {
        return R.layout.set_name_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("设置账号");
        nameEditText.setText(ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).name);
    }

    void onAliasEditTextChange() {
        invalidateOptionsMenu();
    }

    @Override
    protected void save(String text) {
        ChatManager.Instance().modifyMyInfo("name", text);
    }
}
