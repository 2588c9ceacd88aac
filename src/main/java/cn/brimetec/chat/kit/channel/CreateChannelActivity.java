package cn.brimetec.chat.kit.channel;

import android.content.Intent;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Creates a channel from a picked portrait, a name and a description ("确定" needs the name), then
 * shows its info.
 */
public class CreateChannelActivity extends WfcBaseActivity {
    ImageView portraitImageView;
    TextInputEditText nameInputEditText;
    TextInputEditText descInputEditText;
    private String portrait;
    private String name = "";
    private String desc;

    @Override
    protected int contentLayout() {
        return R.layout.create_channel_activity;
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterViews() {
        setTitle("创建频道");
    }

    void portraitClick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            portrait = data.getData().toString();
            Glide.with(this).load(portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        }
    }

    void inputChannelName(Editable text) {
        name = text.toString().trim();
        invalidateOptionsMenu();
    }

    void inputChannelDesc(Editable text) {
        desc = text.toString().trim();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.confirm).setEnabled(!name.isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            ChannelInfo channel = ChatManager.Instance().createChannel(name, portrait, desc);
            startActivity(new Intent(this, ChannelInfoActivity.class).putExtra("channelId", channel.channelId));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
