/*
 * Edits a group's name on top of EditTextActivity. afterViews loads the current name into the
 * field, each text change rebuilds the options menu, and save sends the text through
 * modifyGroupInfo as a name change.
 */
package cn.brimetec.chat.kit.group;

import android.widget.EditText;

import cn.brimetec.chat.kit.user.EditTextActivity;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Sets the name of the group in the extra "groupId".
 */
public class SetGroupNameActivity extends EditTextActivity {
    EditText nameEditText;

    @Override
    protected int contentLayout() {
        return R.layout.set_name_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("修改群名称");
        nameEditText.setText(ChatManager.Instance().getGroupInfo(getIntent().getStringExtra("groupId"), false).name);
    }

    void onTextChanged() {
        invalidateOptionsMenu();
    }

    @Override
    protected void save(String text) {
        // The group id is read again from the intent instead of being kept in a field.
        ChatManager.Instance().modifyGroupInfo(getIntent().getStringExtra("groupId"), ModifyGroupInfoType.Modify_Group_Name, text);
    }
}
