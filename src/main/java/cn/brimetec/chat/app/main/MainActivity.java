package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import cn.brimetec.chat.app.utils.JsonUtils;
import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.channel.CreateChannelActivity;
import cn.brimetec.chat.kit.conversationlist.ConversationListFragment;
import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.brimetec.chat.kit.favorite.FavoriteListFragment;
import cn.brimetec.chat.kit.settings.blacklist.BlacklistFragment;
import cn.brimetec.chat.kit.user.ChangeMyNameActivity;
import cn.brimetec.chat.kit.user.SetNameActivity;
import cn.brimetec.chat.kit.voip.conference.CreateConferenceActivity;

import com.hsuccess.R;

/**
 * The main window: a tab bar under a fragment container, and a toolbar menu of the screens that
 * belong to no tab.
 */
public class MainActivity extends WfcBaseActivity {
    private final List<TextView> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int contentLayout() {
        return R.layout.main_activity;
    }

    @Override
    protected boolean showHomeMenuItem() {
        return false;
    }

    @Override
    protected int menu() {
        return R.menu.main;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.createConference) {
            startActivity(new Intent(this, CreateConferenceActivity.class));
        } else if (id == R.id.createChannel) {
            startActivity(new Intent(this, CreateChannelActivity.class));
        } else if (id == R.id.favorites) {
            startActivity(FragmentContainerActivity.buildIntent(this, FavoriteListFragment.class, "收藏", null));
        } else if (id == R.id.blacklist) {
            startActivity(FragmentContainerActivity.buildIntent(this, BlacklistFragment.class, "黑名单", null));
        } else if (id == R.id.changeMyName) {
            startActivity(new Intent(this, ChangeMyNameActivity.class));
        } else if (id == R.id.setName) {
            startActivity(new Intent(this, SetNameActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void afterViews() {
        setTitle(R.string.app_name);
        addTab("消息", new ConversationListFragment());
        addTab("通讯录", new BaseUserListFragment());
        // the work tab's two grids from the saved menus, and discovery
        Map<String, Object> menus = JsonUtils.getMapForJson(getSharedPreferences("config", MODE_PRIVATE).getString("jamenu", "{}"));
        if (menus == null) {
            // an empty menu answer was saved on the way to the login screen
            menus = new HashMap<>();
        }
        Bundle args = new Bundle();
        args.putString("qybglist", String.valueOf(menus.get("qybglist")));
        args.putString("cygjlist", String.valueOf(menus.get("cygjlist")));
        GongzuotaiFragment gongzuotai = new GongzuotaiFragment();
        gongzuotai.setArguments(args);
        addTab("工作台", gongzuotai);
        addTab("发现", new DiscoveryFragment());
    }

    void addTab(String title, Fragment fragment) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        final int index = tabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(index);
            }
        });
        ((LinearLayout) findViewById(R.id.mainTabBar)).addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
        fragments.add(fragment);
        if (index == 0) {
            showTab(0);
        }
    }

    void showTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.tab_normal));
        }
        setTitle(tabs.get(index).getText());
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, fragments.get(index)).commitNow();
    }
}
