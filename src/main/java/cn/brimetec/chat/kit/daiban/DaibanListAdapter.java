/*
 * Binds a list of string-keyed maps to a list view, showing the "action", "add_time" and "count"
 * values of each map in three text views of one row layout. The adapter keeps the caller's list by
 * reference, and setList swaps in a new one and asks the view to redraw. getView reuses recycled
 * rows through a holder stored in each row's tag, so the views are looked up only when a row is
 * first inflated.
 */
package cn.brimetec.chat.kit.daiban;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hsuccess.uikit.R;

import java.util.List;
import java.util.Map;

public class DaibanListAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    /**
     * Shared across getView calls and valid only during the call that last set it.
     */
    DaiBanItemViewHolder daiBanItemViewHolder;
    private Context mContext = null;
    private List<Map<String, Object>> list;

    public DaibanListAdapter(Context context, List<Map<String, Object>> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
        //获取上下文对象，方便后续的操作
        mContext = context;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
        notifyDataSetChanged(); // 通知ListView更新
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index it directly, so they rely on
        // being asked only for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay with an entry once setList changes the
        // order or contents.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            daiBanItemViewHolder = new DaiBanItemViewHolder();
            //通过LayoutInflater把layout转换为convertView
            convertView = mInflater.inflate(R.layout.daiban_doitem_view, null);
            daiBanItemViewHolder.action = convertView.findViewById(R.id.daibantv);
            daiBanItemViewHolder.timetv = convertView.findViewById(R.id.contentTextView);
            daiBanItemViewHolder.counttv = convertView.findViewById(R.id.counttv);
            //把ViewHolder存储到convertView中
            convertView.setTag(daiBanItemViewHolder);
        } else {
            // A recycled row already carries its holder, so no findViewById runs here.
            daiBanItemViewHolder = (DaiBanItemViewHolder) convertView.getTag();
        }
        Map<String, Object> data = list.get(position);

        // String.valueOf turns a missing key into the text "null", so a map without "action" shows
        // "null" instead of an empty field.
        daiBanItemViewHolder.action.setText(String.valueOf(data.get("action")));
        daiBanItemViewHolder.timetv.setText(String.valueOf(data.get("add_time")));
        daiBanItemViewHolder.counttv.setText(String.valueOf(data.get("count")));
        return convertView;
    }

    static class DaiBanItemViewHolder {
        TextView action;
        TextView timetv;
        TextView counttv;
    }
}
