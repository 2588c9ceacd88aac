/*
 * Shows an ImageTongzhiMessageContent in the conversation list. Binding copies the content's text
 * into the views, loads its two images through Glide, and remembers the title and URL so a tap on
 * the root layout can open them in AgentWebViewActivity. onBind(UiMessage, int) lets the parent
 * class bind first and then runs the content-specific onBind(UiMessage). The click handler reads
 * only fields that the last bind wrote.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;
import cn.wildfirechat.message.ImageTongzhiMessageContent;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hsuccess.uikit.R;
import com.hsuccess.uikit.R2;

@MessageContentType(ImageTongzhiMessageContent.class)
@EnableContextMenu
public class TongzhiImageMessageContentViewHolder extends NotificationMessageContentViewHolder {

    @BindView(R2.id.tztitle)
    TextView tztitle;
    @BindView(R2.id.tzimage)
    ImageView tzimage;
    @BindView(R2.id.comname)
    TextView comname;
    @BindView(R2.id.comlogo)
    ImageView comlogo;
    @BindView(R2.id.tzroot)
    LinearLayout tzroot;
    @BindView(R2.id.cominforoot)
    LinearLayout cominforoot;

    ImageTongzhiMessageContent tongzhiMessageContent;

    public TongzhiImageMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    /**
     * Cached on each bind because onClick runs later and gets only the tapped view. A recycled
     * holder keeps the values of the message it was last bound to until the next bind overwrites
     * them.
     */
    private String tztitle_value;
    private String tzurl;

    @Override
    public void onBind(UiMessage message, int position) {
        super.onBind(message, position);
        onBind(message);
    }

    protected void onBind(UiMessage message) {
        // The cast assumes the content is an ImageTongzhiMessageContent; any other content type
        // throws ClassCastException here.
        tongzhiMessageContent = ((ImageTongzhiMessageContent) message.message.content);

        comname.setText(tongzhiMessageContent.getComname());
        tztitle.setText(tongzhiMessageContent.getTztitle());
        tztitle_value = tongzhiMessageContent.getTztitle();
        tzurl = tongzhiMessageContent.getTzurl();

        // Hide the company block when neither logo nor name is present
        if (StringUtils.isEmpty(tongzhiMessageContent.getComlogo()) && StringUtils.isEmpty(tongzhiMessageContent.getComname())) {
            cominforoot.setVisibility(View.GONE);
        } else {
            cominforoot.setVisibility(View.VISIBLE);
        }

        // Both loads crop to fill, round the corners with a radius of 10 pixels, show avatar_def
        // while loading, and are tied to the fragment's lifecycle through GlideApp.with(fragment).
        GlideApp.with(fragment)
                .load(tongzhiMessageContent.getComlogo())
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .placeholder(R.mipmap.avatar_def)
                .into(comlogo);

        GlideApp.with(fragment)
                .load(tongzhiMessageContent.getTzimage())
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .placeholder(R.mipmap.avatar_def)
                .into(tzimage);


    }

    @OnClick(R2.id.tzroot)
    public void onClick(View view) {
        // StringUtils.isEmpty treats null as empty, so a missing or empty tzurl makes the tap do
        // nothing.
        if (!StringUtils.isEmpty(tzurl)) {
            AgentWebViewActivity.loadUrl(fragment.getContext(), tztitle_value, tzurl);
        }
    }

}
