/*
 * Shows a to-do row in the conversation list. The holder builds on ConversationViewHolder but
 * fills its rows from a DaibanBean instead of a ConversationInfo. The constructor looks up four
 * views by id, and onBind fills them with the bean's count, name, description and logo. onBind
 * also sets a click that opens DaibandoActivity for that bean. The conversation hook is left
 * empty.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.daiban.DaibandoActivity;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.DaibanBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hsuccess.uikit.R;

public class DaibanViewHolder extends ConversationViewHolder{
    /**
     * 会话类别图标展示
     */
    ImageView comlogoImageView;
    /**
     * 未读数目展示
     */
    TextView unreadCountTextView;
    /**
     * unreadCountTextView and contentTextView redeclare fields that ConversationViewHolder also
     * has, so inside this class these names refer to the views looked up in the constructor.
     */
    TextView comnametv;
    TextView contentTextView;
    public DaibanViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);

        comlogoImageView = itemView.findViewById(R.id.comlogoImageView);
        unreadCountTextView = itemView.findViewById(R.id.unreadCountTextView);
        comnametv = itemView.findViewById(R.id.comnametv);
        contentTextView = itemView.findViewById(R.id.contentTextView);
    }

    public void onBind(final Fragment fragment, View itemView, final DaibanBean bean){
        // Prefixing with an empty string turns the int count into text; passing the int to setText
        // would make Android treat it as a string resource id.
        unreadCountTextView.setText(""+bean.getComcount());
        comnametv.setText(bean.getComname());
        contentTextView.setText(bean.getRenwudesc());
        // Until the logo loads, or if it fails, the default avatar is shown, cropped to fill the
        // image view.
        Glide.with(comlogoImageView)
                .load(bean.getLogo())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.avatar_def))
                .into(comlogoImageView);
        // The listener is replaced on every bind, so a recycled row always opens the bean it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), DaibandoActivity.class);
                // DaibandoActivity receives the bean's key and its company name, the latter as the
                // title.
                intent.putExtra("key",bean.getKey());
                intent.putExtra("title",bean.getComname());
                fragment.startActivity(intent);
            }
        });
    }
    /**
     * Left empty, so nothing from a ConversationInfo is drawn on this row.
     */
    @Override
    protected void onBindConversationInfo(ConversationInfo conversationInfo) {

    }
}
