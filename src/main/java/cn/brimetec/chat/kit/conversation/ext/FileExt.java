/*
 * A panel entry that hands the conversation to the big-file upload screen; that screen sends the
 * message itself, so nothing comes back here.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.bigfile.UploadBigFileActivity;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.wildfirechat.model.Conversation;

import com.hsuccess.uikit.R;

/**
 * Opens UploadBigFileActivity, which uploads a picked file and sends it into the chat.
 */
public class FileExt extends ConversationExt {

    @Override
    public int priority() {
        return 80;
    }

    @Override
    public int iconResId() {
        return R.mipmap.ic_file;
    }

    @Override
    public String title(Context context) {
        return "文件";
    }

    @ExtContextMenuItem
    public void pickFile(View containerView, Conversation conversation) {
        // This uses a plain startActivity, not the ext's request-code variant, so onActivityResult
        // is never called for this ext. The extra key must match the one UploadBigFileActivity
        // reads.
        activity.startActivity(new Intent(activity, UploadBigFileActivity.class).putExtra("conversation", conversation));
    }

    @Override
    public String contextMenuTitle(Context context, String tag) {
        return title(context);
    }
}
