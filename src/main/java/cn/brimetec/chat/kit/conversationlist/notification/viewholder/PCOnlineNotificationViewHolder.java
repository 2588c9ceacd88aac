/*
 * Binds one PCOnlineInfo to a status line and opens PCSessionActivity with that client's id and
 * platform. onBind must run before showPCSessionInfo, because showPCSessionInfo reads the info
 * that onBind stores.
 */
package cn.brimetec.chat.kit.conversationlist.notification.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.pc.PCSessionActivity;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A status row telling that a PC client is signed in (and whether the phone is muted meanwhile);
 * a tap opens the PC session.
 */
public class PCOnlineNotificationViewHolder {
    TextView statusTextView;
    private PCOnlineInfo info;

    public PCOnlineNotificationViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void onBind(PCOnlineInfo info) {
        this.info = info;
        // The mute suffix is read from ChatManager at bind time, so a change to that setting shows
        // only after the row is bound again.
        statusTextView.setText(info.platform + " 已登录" + (ChatManager.Instance().isMuteNotificationWhenPcOnline() ? "，手机通知已关闭" : ""));
    }

    public void showPCSessionInfo() {
        Intent intent = new Intent(statusTextView.getContext(), PCSessionActivity.class);
        intent.putExtra("clientId", info.clientId);
        intent.putExtra("platform", info.platform);
        statusTextView.getContext().startActivity(intent);
    }
}
