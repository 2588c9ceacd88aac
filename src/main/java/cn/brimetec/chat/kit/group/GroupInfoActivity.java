/*
 * Loads the group from ChatManager in afterViews and keeps it in a field that member and action
 * rely on, so afterViews must run before either. The button label reflects membership at load
 * time, while action checks membership again before it acts.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Collections;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The group in the extra "groupId": its portrait and name, and the action: join it when not a
 * member (then its chat opens), else open its chat.
 */
public class GroupInfoActivity extends WfcBaseActivity {
    TextView groupNameTextView;
    ImageView groupPortraitImageView;
    Button actionButton;
    private GroupInfo group;

    @Override
    protected int contentLayout() {
        return R.layout.group_info_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("群信息");
        group = ChatManager.Instance().getGroupInfo(getIntent().getStringExtra("groupId"), true);
        groupNameTextView.setText(group.name);
        Glide.with(this).load(group.portrait).placeholder(R.mipmap.avatar_def).into(groupPortraitImageView);
        actionButton.setText(member() ? "进入群聊" : "加入群聊");
    }

    private boolean member() {
        // Membership means ChatManager returns a non-null member record for the current user id in
        // this group.
        return ChatManager.Instance().getGroupMember(group.target, ChatManager.Instance().getUserId()) != null;
    }

    void action() {
        if (!member()) {
            // The add request is issued and the chat opens at once, without waiting for any
            // result.
            ChatManager.Instance().addGroupMembers(group.target, Collections.singletonList(ChatManager.Instance().getUserId()));
        }
        startActivity(new Intent(this, ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Group, group.target, 0)));
        // Finishing removes this screen, so going back from the chat skips it.
        finish();
    }
}
