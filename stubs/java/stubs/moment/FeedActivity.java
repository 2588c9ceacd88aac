/*
 * Stand-in for the moments feed, which is not part of this code: shows the feed of the user in the
 * extra "userId" (else the signed-in user's), which is empty.
 */
package stubs.moment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.wildfirechat.remote.ChatManager;

public class FeedActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView feed = new TextView(this);
        feed.setPadding(48, 48, 48, 48);
        String user = getIntent().hasExtra("userId") ? getIntent().getStringExtra("userId") : ChatManager.Instance().getUserId();
        feed.setText("朋友圈" + (user == null ? "" : " · " + user) + "\n暂无动态");
        setContentView(feed);
    }
}
