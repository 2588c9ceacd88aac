/*
 * Edits the alias of the user whose id comes in the "userId" extra. afterViews loads the current
 * alias and onAliasEditTextChange refreshes the confirm state. save stores the trimmed text as
 * that user's alias, reading the extra again each time.
 */
package cn.brimetec.chat.kit.user;

import android.widget.EditText;

import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Sets the alias of the user in the extra "userId".
 */
public class SetAliasActivity extends EditTextActivity {
    EditText aliasEditText;

    @Override
    protected int contentLayout() {
        return R.layout.set_alias_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("设置备注");
        aliasEditText.setText(ChatManager.Instance().getFriendAlias(getIntent().getStringExtra("userId")));
    }

    void onAliasEditTextChange() {
        invalidateOptionsMenu();
    }

    @Override
    protected void save(String text) {
        ChatManager.Instance().setFriendAlias(getIntent().getStringExtra("userId"), text);
    }
}
