/*
 * Fills a ChannelViewHolder's portrait image and channel name fields from views looked up in a
 * supplied root, then nulls both on unbind. The stored target doubles as the flag that makes a
 * second unbind throw.
 */
package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class ChannelViewHolder_ViewBinding implements Unbinder {
    private ChannelViewHolder target;

    public ChannelViewHolder_ViewBinding(ChannelViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view found has another type, so a
        // layout lacking either view fails here.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.channelNameTextView = Utils.findRequiredViewAsType(source, R.id.channelNameTextView, "field 'channelNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.channelNameTextView = null;
    }
}
