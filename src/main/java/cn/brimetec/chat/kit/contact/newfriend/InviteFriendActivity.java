package cn.brimetec.chat.kit.contact.newfriend;

import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Sends a friend request with the text typed (at first "我是 " and the own name) to the user of
 * the extra "userInfo".
 */
public class InviteFriendActivity extends WfcBaseActivity {
    TextView introTextView;

    @Override
    protected int contentLayout() {
        return R.layout.invite_friend_activity;
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterViews() {
        setTitle("申请添加朋友");
        introTextView.setText("我是 " + ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).displayName);
    }

    void clear() {
        introTextView.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            UserInfo user = getIntent().getParcelableExtra("userInfo");
            ChatManager.Instance().sendFriendRequest(user.uid, introTextView.getText().toString());
            Toast.makeText(this, "好友请求已发送", Toast.LENGTH_SHORT).show();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
