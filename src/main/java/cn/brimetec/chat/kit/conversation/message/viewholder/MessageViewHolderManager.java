/*
 * Links each message holder class to its layout and maps content classes to view types. The static
 * block calls add() in a fixed order, so a holder's view type is its index in holders and layouts.
 * viewType() serves the adapter, and create() inflates the layout and builds the holder by
 * reflection. registerMessageContents() passes every mapped content class to ChatManager.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.third.location.viewholder.JabMessageContentViewHolder;
import cn.brimetec.chat.kit.third.location.viewholder.LocationMessageContentViewHolder;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The message holders and their layouts; the view type of a content is the holder whose
 * @MessageContentType names its class (SimpleNotification shows any other content by its digest).
 * Holders of NormalMessageContentViewHolder get their layout inside the message row (portrait,
 * name, send status).
 */
public class MessageViewHolderManager {
    /**
     * holders and layouts are parallel lists: one index gives a holder class and its layout
     * resource.
     */
    private static final List<Class<? extends MessageContentViewHolder>> holders = new ArrayList<>();
    private static final List<Integer> layouts = new ArrayList<>();
    private static final Map<Class<? extends MessageContent>, Integer> viewTypes = new HashMap<>();

    static {
        // Must stay first, because index 0 is the fallback view type that viewType() returns for
        // content with no mapping.
        add(SimpleNotificationMessageContentViewHolder.class, R.layout.conversation_item_notification);
        add(RecallMessageContentViewHolder.class, R.layout.conversation_item_recall);
        add(AudioMessageContentViewHolder.class, R.layout.conversation_item_audio);
        add(FileMessageContentViewHolder.class, R.layout.conversation_item_file);
        add(ImageMessageContentViewHolder.class, R.layout.conversation_item_image);
        add(TongzhiMessageContentViewHolder.class, R.layout.conversation_item_tongzhi);
        add(TongzhiImageMessageContentViewHolder.class, R.layout.conversation_item_tongzhi_image);
        add(JabMessageContentViewHolder.class, R.layout.conversation_item_jab);
        add(UserCardMessageContentViewHolder.class, R.layout.conversation_item_user_card);
        add(VoipMessageViewHolder.class, R.layout.conversation_item_voip);
        add(ConferenceInviteMessageContentViewHolder.class, R.layout.conversation_item_conference_invite);
        add(LocationMessageContentViewHolder.class, R.layout.conversation_item_location);
    }

    private static void add(Class<? extends MessageContentViewHolder> holder, int layout) {
        // Each listed class is keyed to the index the holder is about to take. If two holders name
        // the same content class, the later add() overwrites the earlier mapping.
        for (Class<? extends MessageContent> content : holder.getAnnotation(MessageContentType.class).value()) {
            viewTypes.put(content, holders.size());
        }
        holders.add(holder);
        layouts.add(layout);
    }

    /** Lets the IM client read every content a holder shows. */
    public static void registerMessageContents() {
        // Only content classes named in holder annotations are registered here.
        for (Class<? extends MessageContent> content : viewTypes.keySet()) {
            ChatManager.Instance().registerMessageContent(content);
        }
    }

    public static int viewType(MessageContent content) {
        // The lookup uses the exact runtime class, so a subclass of a mapped content class is not
        // matched and falls back to 0.
        Integer viewType = viewTypes.get(content.getClass());
        return viewType == null ? 0 : viewType;
    }

    public static MessageContentViewHolder create(final ConversationFragment fragment, RecyclerView.Adapter adapter, ViewGroup parent, int viewType) {
        Class<? extends MessageContentViewHolder> holder = holders.get(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        View content;
        // Normal holders get the shared message row, and their content layout is inflated into its
        // messageContentFrameLayout. The whole row, not the content alone, becomes the holder's
        // itemView.
        if (NormalMessageContentViewHolder.class.isAssignableFrom(holder)) {
            view = inflater.inflate(R.layout.conversation_item_message, parent, false);
            content = inflater.inflate(layouts.get(viewType), (ViewGroup) view.findViewById(R.id.messageContentFrameLayout), false);
            ((ViewGroup) view.findViewById(R.id.messageContentFrameLayout)).addView(content);
        } else {
            view = inflater.inflate(layouts.get(viewType), parent, false);
            // Other layouts are used whole, and the child at index 1 takes the long press. This
            // requires the layout root to be a ViewGroup with at least two children.
            content = ((ViewGroup) view).getChildAt(1);
        }
        final MessageContentViewHolder viewHolder;
        try {
            // Every holder needs a public constructor taking a fragment, an adapter and a view. If
            // one is missing, the ReflectiveOperationException is rethrown as
            // IllegalStateException.
            viewHolder = holder.getConstructor(ConversationFragment.class, RecyclerView.Adapter.class, View.class).newInstance(fragment, adapter, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The menu hangs on the content (after the time line), so a touch elsewhere reaches the list.
        if (holder.isAnnotationPresent(EnableContextMenu.class)) {
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // viewHolder.message is read at click time, so the menu gets the message the
                    // recycled holder shows now.
                    fragment.showContextMenu(viewHolder.message);
                    return true;
                }
            });
        }
        return viewHolder;
    }
}
