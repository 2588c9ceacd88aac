package cn.brimetec.chat.app.main;

import android.os.Bundle;
import android.view.Gravity;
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
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversationlist.ConversationListFragment;
import cn.brimetec.chat.kit.contact.BaseUserListFragment;

import com.hsuccess.R;

/**
 * The main window: a tab bar under a fragment container.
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
