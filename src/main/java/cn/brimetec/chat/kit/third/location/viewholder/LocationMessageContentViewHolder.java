/*
 * Renders a location message in the conversation and opens ShowLocationActivity on tap. onBind
 * sets only the title. onClick builds the intent from the same LocationMessageContent and passes
 * the extras "title", "latitude" and "longitude" that ShowLocationActivity reads, so these keys
 * must stay in step between the two classes.
 */
package cn.brimetec.chat.kit.third.location.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.brimetec.chat.kit.third.location.ui.activity.ShowLocationActivity;
import cn.wildfirechat.message.LocationMessageContent;

/**
 * A location: its title over a map placeholder; a tap shows it on the map.
 */
@MessageContentType(LocationMessageContent.class)
@EnableContextMenu
public class LocationMessageContentViewHolder extends NormalMessageContentViewHolder {
    TextView locationTitleTextView;
    ImageView locationImageView;

    public LocationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        // The cast assumes the holder is only bound to messages whose content is a
        // LocationMessageContent, the type named in the class annotation.
        locationTitleTextView.setText(((LocationMessageContent) message.message.content).getTitle());
    }

    void onClick(View view) {
        // Reads the content of the message currently bound, so a tap always opens the location of
        // the row as it is now shown.
        LocationMessageContent location = (LocationMessageContent) message.message.content;
        fragment.startActivity(new Intent(fragment.getContext(), ShowLocationActivity.class).putExtra("title", location.getTitle())
                .putExtra("latitude", location.getLatitude()).putExtra("longitude", location.getLongitude()));
    }
}
