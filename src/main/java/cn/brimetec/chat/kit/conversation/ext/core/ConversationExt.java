/*
 * Base for panel entries. ConversationExtension creates each subclass and binds it once with the
 * fragment, view model, conversation and its panel index. It later calls the subclass's annotated
 * tap method and routes returned results to its onActivityResult.
 */
package cn.brimetec.chat.kit.conversation.ext.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.brimetec.chat.kit.conversation.MessageViewModel;
import cn.wildfirechat.model.Conversation;

/**
 * An item of the conversation's ext panel. A tap runs its @ExtContextMenuItem method; a screen it
 * starts for a result answers in its onActivityResult.
 */
public abstract class ConversationExt {
    protected FragmentActivity activity;
    protected MessageViewModel messageViewModel;
    protected Conversation conversation;
    private Fragment fragment;
    private int index;

    /**
     * This must run while the fragment is attached, since activity is read from it once here and
     * later used by subclasses.
     */
    void onBind(Fragment fragment, MessageViewModel messageViewModel, Conversation conversation, int index) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.messageViewModel = messageViewModel;
        this.conversation = conversation;
        this.index = index;
    }

    /** Higher first in the panel. */
    public abstract int priority();

    public abstract int iconResId();

    public abstract String title(Context context);

    public abstract String contextMenuTitle(Context context, String tag);

    /** requestCode below 256: the ext's place in the panel rides in the bits above it. */
    protected void startActivityForResult(Intent intent, int requestCode) {
        // Example: index 1 with code 100 gives (2 << 8) + 100 = 612. The + 1 keeps every ext's
        // code at 256 or more.
        fragment.startActivityForResult(intent, ((index + 1) << 8) + requestCode);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
