package cn.brimetec.chat.kit.channel;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The channel in the extra "channelId": portrait, name and description; follow or unfollow it.
 */
public class ChannelInfoActivity extends WfcBaseNoToolbarActivity {
    ImageView portraitImageView;
    TextView channelTextView;
    TextView channelDescTextView;
    Button followChannelButton;
    Toolbar toolbar;
    private ChannelInfo channel;

    @Override
    protected int contentLayout() {
        return R.layout.channel_info_activity;
    }

    @Override
    protected void afterViews() {
        setSupportActionBar(toolbar);
        setTitle("频道信息");
        channel = ChatManager.Instance().getChannelInfo(getIntent().getStringExtra("channelId"), true);
        channelTextView.setText(channel.name);
        channelDescTextView.setText(channel.desc);
        Glide.with(this).load(channel.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        showFollow();
    }

    private void showFollow() {
        followChannelButton.setText(ChatManager.Instance().isListenedChannel(channel.channelId) ? "取消关注" : "关注频道");
    }

    void followChannelButtonClick() {
        ChatManager.Instance().listenChannel(channel.channelId, !ChatManager.Instance().isListenedChannel(channel.channelId));
        showFollow();
    }
}
