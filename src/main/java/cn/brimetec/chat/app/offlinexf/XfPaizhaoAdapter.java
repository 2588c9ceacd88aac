package cn.brimetec.chat.app.offlinexf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hsuccess.R;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.List;

/**
 * The regions of a project; each opens onto one grid of its locations with their photos.
 */
public class XfPaizhaoAdapter extends BaseExpandableListAdapter {
    private final XfPaizhao2Activity activity;
    private final List<QuyuBean> quyus;

    public XfPaizhaoAdapter(XfPaizhao2Activity activity, List<QuyuBean> quyus) {
        this.activity = activity;
        this.quyus = quyus;
    }

    @Override
    public int getGroupCount() {
        return quyus.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return quyus.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return quyus.get(groupPosition).getWzBeanList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.kuaijie_head, parent, false);
        }
        QuyuBean quyu = quyus.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.item_header_title)).setText(quyu.getQuyuname() + "（我负责 " + quyu.getCountzrwz() + " 处）");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.expand_quickchidren_gridview, parent, false);
        }
        RecyclerView grid = convertView.findViewById(R.id.child_gv);
        WzPicItemAdapter adapter = new WzPicItemAdapter(activity, groupPosition, quyus.get(groupPosition).getWzBeanList());
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
