/*
 * Shows a TongzhiMessageContent as a text card in the conversation list. The company name, title
 * and detail text go straight into TextViews, and the company logo is loaded through Glide. A tap
 * on tzroot opens tzurl in AgentWebViewActivity, titled with tztitle. The two-argument onBind runs
 * the parent's binding before this class's own, and onClick relies on the title and URL written by
 * the latest bind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;
import cn.wildfirechat.message.TongzhiMessageContent;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hsuccess.uikit.R;
import com.hsuccess.uikit.R2;

@MessageContentType(TongzhiMessageContent.class)
@EnableContextMenu
public class TongzhiMessageContentViewHolder extends NotificationMessageContentViewHolder {

    @BindView(R2.id.tztitle)
    TextView tztitle;
    @BindView(R2.id.tzdetail)
    TextView tzdetail;
    @BindView(R2.id.comname)
    TextView comname;
    @BindView(R2.id.comlogo)
    ImageView comlogo;
    @BindView(R2.id.tzroot)
    LinearLayout tzroot;

    TongzhiMessageContent tongzhiMessageContent;

    public TongzhiMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    /**
     * Hold the values of the message last bound, so onClick, which receives only the tapped view,
     * can reach them.
     */
    private String tztitle_value;
    private String tzurl;

    @Override
    public void onBind(UiMessage message, int position) {
        super.onBind(message, position);
        onBind(message);
    }

    protected void onBind(UiMessage message) {
        // Throws ClassCastException if the message content is any other type.
        tongzhiMessageContent = ((TongzhiMessageContent) message.message.content);

        comname.setText(tongzhiMessageContent.getComname());
        tztitle.setText(tongzhiMessageContent.getTztitle());
        tztitle_value = tongzhiMessageContent.getTztitle();
        tzdetail.setText(tongzhiMessageContent.getTzdetail());
        tzurl = tongzhiMessageContent.getTzurl();

        // Unlike the image variant, the company block is never hidden here; it stays visible even
        // when comlogo and comname are empty.
        GlideApp.with(fragment)
                .load(tongzhiMessageContent.getComlogo())
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .placeholder(R.mipmap.avatar_def)
                .into(comlogo);


    }

    @OnClick(R2.id.tzroot)
    public void onClick(View view) {
        // A null or empty URL makes the tap a no-op.
        if (!StringUtils.isEmpty(tzurl)) {
            AgentWebViewActivity.loadUrl(fragment.getContext(), tztitle_value, tzurl);
        }
    }

}
