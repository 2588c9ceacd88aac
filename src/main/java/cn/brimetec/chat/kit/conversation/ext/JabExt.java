/*
 * Adds a conversation entry with a fixed icon and title. Tapping it opens ZJabActivity, filled
 * with the chat partner's display name, portrait and mobile number. When that screen comes back
 * with RESULT_OK, a message is sent into the same conversation with the "money" string it
 * returned. The two steps are linked only through startActivityForResult and onActivityResult.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.third.location.ui.activity.ZJabActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

public class JabExt extends ConversationExt {

    @Override
    public int priority() {
        return 100;
    }

    @Override
    public int iconResId() {
        return R.mipmap.ic_func_jab;
    }

    @Override
    public String title(Context context) {
        return "转建安币";
    }

    @ExtContextMenuItem
    public void sendJab(View containerView, Conversation conversation) {
        Intent intent = new Intent(activity, ZJabActivity.class);
        // The conversation target is looked up as a user id, and the three profile values go to
        // the next screen as the extras "uname", "uimage" and "utelnum".
        UserInfo info = ChatManager.Instance().getUserInfo(conversation.target, true);
        intent.putExtra("uname", info.displayName);
        intent.putExtra("uimage", info.portrait);
        intent.putExtra("utelnum", info.mobile);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, sends nothing. The amount is passed
        // on as the returned string, not parsed.
        if (resultCode == Activity.RESULT_OK) {
            String money = data.getStringExtra("money");
            messageViewModel.sendJabMessage(conversation, "[建安币转账]", money, "", "");
        }
    }

    @Override
    public String contextMenuTitle(Context context, String tag) {
        // The context menu shows the same text as the entry's title.
        return title(context);
    }
}
