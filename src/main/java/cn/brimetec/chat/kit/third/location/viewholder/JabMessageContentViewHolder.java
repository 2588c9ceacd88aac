/*
 * Renders a JabMessageContent message in a conversation list: it picks a status line by message
 * direction and shows the content's money value. The @MessageContentType annotation ties this
 * holder to that content class, and @EnableContextMenu marks it as allowing a context menu. The
 * two TextViews are filled in by JabMessageContentViewHolder_ViewBinding.
 */
package cn.brimetec.chat.kit.third.location.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.wildfirechat.message.JabMessageContent;
import cn.wildfirechat.message.core.MessageDirection;

import com.hsuccess.uikit.R;

@MessageContentType(JabMessageContent.class)
@EnableContextMenu
public class JabMessageContentViewHolder extends NormalMessageContentViewHolder {
    @BindView(R.id.moneytv)
    TextView moneytv;
    @BindView(R.id.jabinfotv)
    TextView jabinfotv;

    public JabMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        // The cast assumes the content is a JabMessageContent; any other content type would throw
        // ClassCastException here.
        JabMessageContent jabMessageContent = (JabMessageContent) message.message.content;
        // Only Send counts as outgoing; every other direction gets the receive-side text.
        if(message.message.direction == MessageDirection.Send) {
            jabinfotv.setText("转账成功,已存入对方建安币账户");
        } else {
            jabinfotv.setText("收到转账,已存入建安币账户");
        }
        // The amount is shown exactly as getMoney returns it, with no formatting.
        moneytv.setText(jabMessageContent.getMoney());

    }


}
