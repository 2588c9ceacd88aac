/*
 * Edits the signed-in user's display name. afterViews fills the field from the stored user info,
 * and inputNewName calls invalidateOptionsMenu so the confirm state is re-checked. save writes the
 * trimmed text as "displayName".
 */
package cn.brimetec.chat.kit.user;

import android.widget.EditText;

import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Changes the signed-in user's name.
 */
public class ChangeMyNameActivity extends EditTextActivity {
    EditText nameEditText;

    @Override
    protected int contentLayout() {
        return R.layout.set_name_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("修改昵称");
        nameEditText.setText(ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).displayName);
    }

    void inputNewName(CharSequence s, int start, int before, int count) {
        invalidateOptionsMenu();
    }

    @Override
    protected void save(String text) {
        ChatManager.Instance().modifyMyInfo("displayName", text);
    }
}
