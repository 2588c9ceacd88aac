/*
 * Profile screen for any user, including the signed-in one. onResume reloads the UserInfo from
 * ChatManager, by the uid in the "userInfo" argument, each time the fragment resumes, so changes
 * made in other screens show on return. It also sets which actions are visible from whether the
 * user is me and whether they are a friend. All action methods read the userInfo field that
 * onResume stores, so they depend on it having run.
 */
package cn.brimetec.chat.kit.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.brimetec.chat.kit.mm.MediaEntry;
import cn.brimetec.chat.kit.voip.CallActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import stubs.moment.FeedActivity;

import com.hsuccess.uikit.R;

/**
 * A user's info (argument "userInfo", read again from the IM store) and what to do with the
 * user; the own portrait is changed by picking an image, another's is previewed.
 */
public class UserInfoFragment extends Fragment {
    ImageView portraitImageView;
    TextView titleTextView;
    TextView displayNameTextView;
    TextView groupAliasTextView;
    TextView accountTextView;
    View chatButton;
    View voipChatButton;
    Button inviteButton;
    OptionItemView aliasOptionItemView;
    OptionItemView messagesOptionItemView;
    OptionItemView qrCodeOptionItemView;
    View momentButton;
    TextView favContactTextView;
    private UserInfo userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_info_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the uid of the parcelled UserInfo is used; everything shown is read again from
        // ChatManager.
        userInfo = ChatManager.Instance().getUserInfo(((UserInfo) getArguments().getParcelable("userInfo")).uid, true);
        boolean me = userInfo.uid.equals(ChatManager.Instance().getUserId());
        boolean friend = ChatManager.Instance().isMyFriend(userInfo.uid);
        String alias = ChatManager.Instance().getFriendAlias(userInfo.uid);
        Glide.with(this).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        titleTextView.setText(ChatManager.Instance().getUserDisplayName(userInfo.uid));
        displayNameTextView.setText("昵称：" + userInfo.displayName);
        // Shown only when the user has a non-empty alias; both null and "" hide it.
        displayNameTextView.setVisibility(alias == null || alias.isEmpty() ? View.GONE : View.VISIBLE);
        // Falls back to the uid when the account name is null; for example, name null and uid "u1"
        // gives "ID：u1".
        accountTextView.setText("ID：" + (userInfo.name != null ? userInfo.name : userInfo.uid));
        // Me: no chat and no invite. Friend: voice/video call and alias. Anyone else who is not a
        // friend: chat and invite only.
        chatButton.setVisibility(me ? View.GONE : View.VISIBLE);
        voipChatButton.setVisibility(friend ? View.VISIBLE : View.GONE);
        inviteButton.setVisibility(me || friend ? View.GONE : View.VISIBLE);
        aliasOptionItemView.setVisibility(friend ? View.VISIBLE : View.GONE);
    }

    void portrait() {
        // On the user's own profile this starts a content picker with request code 100, which
        // onActivityResult matches. On another user's profile it previews the portrait if there is
        // one and does nothing when it is null.
        if (userInfo.uid.equals(ChatManager.Instance().getUserId())) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 100);
        } else if (userInfo.portrait != null) {
            MediaEntry entry = new MediaEntry();
            entry.setMediaUrl(userInfo.portrait);
            MMPreviewActivity.previewMedia(getContext(), Collections.singletonList(entry), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Stores the picked content URI string itself as the portrait value. Any other request
            // code, or a cancelled pick, leaves the portrait unchanged.
            ChatManager.Instance().modifyMyInfo("portrait", data.getData().toString());
        }
    }

    void chat() {
        startActivity(new Intent(getContext(), ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0)));
    }

    void voipChat() {
        // The item index picks the mode: which 0 is video and 1 is voice, so which == 1 passes
        // audioOnly true to CallActivity.start.
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{"视频通话", "语音通话"}, (dialog, which) -> CallActivity.start(getContext(),
                        new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0), Collections.singletonList(userInfo.uid), which == 1))
                .show();
    }

    void invite() {
        startActivity(new Intent(getContext(), InviteFriendActivity.class).putExtra("userInfo", userInfo));
    }

    void alias() {
        startActivity(new Intent(getContext(), SetAliasActivity.class).putExtra("userId", userInfo.uid));
    }

    void showUserMessages() {
        List<String> items = new ArrayList<>();
        // Each message is shown as its content's digest. An empty history shows a single
        // placeholder item, and the null listener makes the items display-only.
        for (Message message : ChatManager.Instance().getUserMessages(userInfo.uid)) {
            items.add(message.content.digest(message));
        }
        new AlertDialog.Builder(getContext())
                .setTitle(ChatManager.Instance().getUserDisplayName(userInfo.uid) + "的消息")
                .setItems(items.isEmpty() ? new String[]{"暂无消息"} : items.toArray(new String[0]), null)
                .show();
    }

    void showMyQRCode() {
        // The matrix is requested at the same 240 by 240 size as the bitmap, so each bitmap pixel
        // maps to one matrix cell.
        int size = 240;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        try {
            BitMatrix matrix = new QRCodeWriter().encode("user://" + userInfo.uid, BarcodeFormat.QR_CODE, size, size);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    // Set cells are drawn black and all others white, filling every pixel of the
                    // RGB_565 bitmap.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        ImageView qr = new ImageView(getContext());
        qr.setId(R.id.imageView);
        qr.setImageBitmap(bitmap);
        new AlertDialog.Builder(getContext()).setTitle(userInfo.displayName + "的二维码").setView(qr).show();
    }

    void moment() {
        startActivity(new Intent(getContext(), FeedActivity.class).putExtra("userId", userInfo.uid));
    }
}
