/*
 * Shows which platform is signed in on a PC client and offers three actions. kickOffPC signs out
 * the client named by the "clientId" extra and closes the screen. mutePhone flips the setting that
 * silences phone notifications while the PC is online, and uses the image's selected state as its
 * on/off display. fileHelper opens a single chat with the file-transfer user.
 */
package cn.brimetec.chat.kit.pc;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The PC client signed in as the user (extras clientId, platform): kick it off, mute the phone
 * while it is online, or open the file helper's chat.
 */
public class PCSessionActivity extends WfcBaseActivity {
    Button kickOffPCButton;
    TextView descTextView;
    ImageView muteImageView;

    @Override
    protected int contentLayout() {
        return R.layout.pc_session_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("电脑登录");
        descTextView.setText(getIntent().getStringExtra("platform") + " 已登录");
        // The image's selected state mirrors the stored setting, and mutePhone toggles from that
        // state.
        muteImageView.setSelected(ChatManager.Instance().isMuteNotificationWhenPcOnline());
    }

    void kickOffPC() {
        ChatManager.Instance().kickoffPCClient(getIntent().getStringExtra("clientId"));
        // The screen closes right after the request, without waiting for the client to go offline.
        finish();
    }

    void mutePhone() {
        // The new value is the opposite of what the image shows. The image is updated only after
        // the setting call, so the two stay in step.
        boolean mute = !muteImageView.isSelected();
        ChatManager.Instance().muteNotificationWhenPcOnline(mute);
        muteImageView.setSelected(mute);
    }

    void fileHelper() {
        Intent intent = new Intent(this, ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, "wfc_file_transfer", 0));
        startActivity(intent);
    }
}
