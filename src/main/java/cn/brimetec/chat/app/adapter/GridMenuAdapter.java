package cn.brimetec.chat.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hsuccess.R;

import java.util.List;
import java.util.Map;

/**
 * Menu grid cells: the item's icon (a placeholder when it has none) over its title.
 */
public class GridMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> list;

    public GridMenuAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_menu_item, parent, false);
        }
        Map<String, Object> map = list.get(position);
        ImageView icon = convertView.findViewById(R.id.menuIcon);
        String url = (String) map.get("icon");
        if (StringUtils.isEmpty(url)) {
            icon.setImageResource(R.mipmap.menu_placeholder);
        } else {
            Glide.with(context).load(url).placeholder(R.mipmap.menu_placeholder).into(icon);
        }
        ((TextView) convertView.findViewById(R.id.menuTitle)).setText(String.valueOf(map.get("title")));
        return convertView;
    }
}
