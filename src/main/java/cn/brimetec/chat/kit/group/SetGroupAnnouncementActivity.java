/*
 * Edits a group's announcement on top of EditTextActivity. afterViews fills the field with the
 * current announcement, each text change rebuilds the options menu, and save sends the text
 * through modifyGroupInfo as an announcement change for the group id in the intent.
 */
package cn.brimetec.chat.kit.group;

import android.widget.EditText;

import cn.brimetec.chat.kit.user.EditTextActivity;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Sets the announcement of the group in the extra "groupId".
 */
public class SetGroupAnnouncementActivity extends EditTextActivity {
    EditText announcementEditText;

    @Override
    protected int contentLayout() {
        return R.layout.set_group_announcement_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("群公告");
        announcementEditText.setText(ChatManager.Instance().getGroupInfo(getIntent().getStringExtra("groupId"), false).announcement);
    }

    void onTextChanged() {
        // Rebuilding the menu lets the options menu be prepared again after every edit.
        invalidateOptionsMenu();
    }

    @Override
    protected void save(String text) {
        ChatManager.Instance().modifyGroupInfo(getIntent().getStringExtra("groupId"), ModifyGroupInfoType.Modify_Group_Announcement, text);
    }
}
