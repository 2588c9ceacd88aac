/*
 * Reads the channel and conversation state once, when the view is created, and then writes user
 * changes straight back through ChatManager. The two switches push the stick-top and silent
 * settings as they flip. The other actions each open a dialog or an activity: searching this
 * conversation's messages, clearing them through the app-scope MessageViewModel after a
 * confirmation, and drawing the channel's QR code into a dialog.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hsuccess.uikit.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A channel conversation's info (argument conversation): name, description and portrait, stick-top
 * and silent switches, file records, message search, clearing the messages and the channel's QR
 * code.
 */
public class ChannelConversationInfoFragment extends Fragment {
    ImageView portraitImageView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    OptionItemView channelNameOptionItemView;
    OptionItemView channelDescOptionItemView;
    OptionItemView fileRecordOptionItem;
    private Conversation conversation;
    private ChannelInfo channelInfo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_channel_fragment, container, false);
        ButterKnife.bind(this, view);
        // The "conversation" argument is required. Its target is the channel id used for the
        // channel lookup, the title and the QR code payload.
        conversation = getArguments().getParcelable("conversation");
        channelInfo = ChatManager.Instance().getChannelInfo(conversation.target, true);
        channelNameOptionItemView.setText(channelInfo.name);
        channelDescOptionItemView.setText(channelInfo.desc);
        GlideApp.with(this).load(channelInfo.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        ConversationInfo info = ChatManager.Instance().getConversationInfo(conversation);
        stickTopSwitchButton.setChecked(info.isTop);
        silentSwitchButton.setChecked(info.isSilent);
        // Listeners are attached only after the initial setChecked calls, so loading the saved
        // state does not write it back to ChatManager.
        stickTopSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ChatManager.Instance().setConversationTop(conversation, isChecked);
            }
        });
        silentSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ChatManager.Instance().setConversationSilent(conversation, isChecked);
            }
        });
        return view;
    }

    void fileRecord() {
        startActivity(new Intent(getActivity(), FileRecordListActivity.class));
    }

    void searchGroupMessage() {
        final EditText editText = new EditText(getContext());
        new AlertDialog.Builder(getContext()).setTitle("搜索聊天内容").setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("搜索", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Searches only this conversation for the typed text; the text is passed
                        // as entered, untrimmed.
                        List<Message> messages = ChatManager.Instance().searchMessage(conversation, editText.getText().toString());
                        String[] items = new String[messages.size()];
                        for (int i = 0; i < items.length; i++) {
                            Message message = messages.get(i);
                            // Each result line is the sender's display name, a full-width colon
                            // and the content's digest.
                            items[i] = ChatManager.Instance().getUserInfo(message.sender, false).displayName + "：" + message.content.digest(message);
                        }
                        // The result dialog has no item click handler, so the list is read-only.
                        // An empty result changes only the title.
                        new AlertDialog.Builder(getContext()).setTitle(items.length == 0 ? "没有相关消息" : "搜索结果").setItems(items, null).show();
                    }
                }).show();
    }

    void clearMessage() {
        new AlertDialog.Builder(getContext()).setMessage("确定清空聊天记录？").setNegativeButton("取消", null)
                .setPositiveButton("清空", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing goes through the MessageViewModel that ConversationFragment
                        // also takes from WfcUIKit, and that fragment observes
                        // messagesClearedLiveData.
                        WfcUIKit.getAppScopeViewModel(MessageViewModel.class).clearMessages(conversation);
                        ToastUtils.showShort("聊天记录已清空");
                    }
                }).show();
    }

    void showChannelQRCode() {
        // The code is drawn at 240 by 240 pixels, one bitmap pixel per matrix cell.
        int size = 240;
        BitMatrix matrix;
        try {
            // The payload is "channel:" followed by the channel id. If encoding fails, a toast is
            // shown and no dialog opens.
            matrix = new QRCodeWriter().encode("channel:" + conversation.target, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            ToastUtils.showShort("二维码生成失败");
            return;
        }
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major: index i is column i % size and row i / size. So i = 241 is (1,
            // 1), and i = 480 starts row 2.
            pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bitmap);
        new AlertDialog.Builder(getContext()).setTitle(channelInfo.name).setView(imageView).show();
    }
}
