package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.app.adapter.ZixunListAdapter;
import cn.brimetec.chat.app.adapter.ZixunMenu;
import cn.brimetec.chat.app.offlinexf.OfflinexfActivity;
import cn.brimetec.chat.app.utils.JsonUtils;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;
import cn.brimetec.chat.kit.widget.OptionVItemView;

import com.hsuccess.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.moment.FeedActivity;

import static android.content.Context.MODE_PRIVATE;

/**
 * Discovery tab: moments, the 消防查验 page online or offline, and the news list of the saved menus.
 */
public class DiscoveryFragment extends Fragment {
    @BindView(R.id.momentOptionItemView)
    OptionVItemView momentOptionItemView;
    @BindView(R.id.zixunlv)
    ListView zixunlv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_fragment_discovery, container, false);
        ButterKnife.bind(this, v);
        List<ZixunMenu> menus = new ArrayList<>();
        for (Map<String, Object> map : menu("zixunlist")) {
            menus.add(new ZixunMenu((String) map.get("title"), (String) map.get("des"), (String) map.get("logourl"), (String) map.get("url")));
        }
        zixunlv.setAdapter(new ZixunListAdapter(getContext(), menus));
        return v;
    }

    /** The items of one list of the menus saved as "jamenu". */
    private List<Map<String, Object>> menu(String key) {
        String jamenu = getActivity().getSharedPreferences("config", MODE_PRIVATE).getString("jamenu", "{}");
        Map<String, Object> menus = JsonUtils.getMapForJson(jamenu);
        List<Map<String, Object>> list = menus == null ? null : JsonUtils.getlistForJson(String.valueOf(menus.get(key)));
        return list == null ? new ArrayList<>() : list;
    }

    @OnClick(R.id.momentOptionItemView)
    void moment() {
        startActivity(new Intent(getContext(), FeedActivity.class));
    }

    @OnClick(R.id.online)
    void onlineclick() {
        for (Map<String, Object> map : menu("cygjlist")) {
            if ("消防查验".equals(map.get("title"))) {
                AgentWebViewActivity.loadUrl(getContext(), "消防查验", String.valueOf(map.get("url")));
            }
        }
    }

    @OnClick(R.id.offline)
    void offlineclick() {
        startActivity(new Intent(getContext(), OfflinexfActivity.class));
    }
}
