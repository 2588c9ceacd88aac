/*
 * Backs an expandable list of companies (KuaijieBean). Each group row shows the company name,
 * contact, phone and logo. Each group has exactly one child row, which hosts a RecyclerView. Every
 * time that child is bound, it gets a new KuaijieItemAdapter over the group's list, laid out in a
 * two-column grid. A SectionedSpanSizeLookup sizes the grid cells. setData replaces the whole
 * group list and redraws. Tapping the phone text opens the dialer with that number.
 */
package cn.brimetec.chat.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.app.utils.KuaijieBean;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hsuccess.R;
import com.squareup.picasso.Picasso;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuickListviewAdapter extends BaseExpandableListAdapter {

    private List<KuaijieBean> groups;
    /**
     * Stores the caller's list by reference without copying it. A null list gives a group count of
     * zero.
     */
    public void setData(List<KuaijieBean> beanList){
        this.groups=beanList;
        notifyDataSetChanged();

    }
    private Context context ;
    private RecyclerView gv;

    public QuickListviewAdapter(Context context, List<KuaijieBean> groups) {
        super();
        this.context=context;
        this.groups = groups;

    }
    @Override
    public int getGroupCount() {
        // The null check is what lets the adapter be built or refreshed with no data.
        return groups == null ? 0 : groups.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports exactly one child, whatever the size of its list, because that
        // single child is the whole grid. A company with an empty list still gets a child row.
        return 1;
    }


    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Since childPosition is always 0, this returns the first KuaijieSortBean of the group. It
        // throws if that list is empty.
        return groups.get(groupPosition).getList().get(childPosition);
    }

    /**
     * String.valueOf turns a null dbid into the text "null", so all groups without a dbid share
     * one id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // the company's id, so an expanded company stays expanded when the order changes
        return String.valueOf(groups.get(groupPosition).getDbid()).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With only one child per group, the position 0 is stable enough to serve as the child id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids let the expandable list match its expansion state to the ids above rather
        // than to positions.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Inside this class, this name refers to the nested GroupViewHolder below, which has five
        // views, not to the package-level class.
        GroupViewHolder groupViewHolder;
        // Standard view recycling: the views are found once and the holder is kept in the untagged
        // view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_parent_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.parent_textview_id = convertView.findViewById(R.id.parent_textview_id);
            groupViewHolder.parent_image = convertView.findViewById(R.id.parent_image);
            groupViewHolder.logoview = convertView.findViewById(R.id.companylogo);
            groupViewHolder.parent_textview_lxr = convertView.findViewById(R.id.parent_textview_lxr);
            groupViewHolder.parent_textview_lxrdh = convertView.findViewById(R.id.parent_textview_lxrdh);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.parent_textview_id.setText(groups.get(groupPosition).getComname());
        groupViewHolder.parent_textview_lxr.setText("商助:"+groups.get(groupPosition).getLxr());
        groupViewHolder.parent_textview_lxrdh.setText("电话:"+groups.get(groupPosition).getTelnum());
        // Picasso cancels any earlier load into the same recycled image view before it starts this
        // one.
        Picasso.with(context).load(groups.get(groupPosition).getLogo()).into(groupViewHolder.logoview);

        // The click reads groups again by position when it fires, so it uses whatever list setData
        // installed last.
        groupViewHolder.parent_textview_lxrdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!StringUtils.isEmpty(groups.get(groupPosition).getTelnum())){
                    // 拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+groups.get(groupPosition).getTelnum()));
                    // The new-task flag lets the dial intent start even when the starting context
                    // is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(intent);
                }
            }
        });

        // The arrow icon is chosen on every bind, because the recycled view may have belonged to a
        // group in the other state.
        if (isExpanded) {
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.channel_expandablelistview_bottom_icon));
        } else {
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.channel_expandablelistview_top_icon));
        }
        // Keyed tags leave the holder stored by setTag(Object) untouched. The group position goes
        // under showid and -1 under hiddenid.
        convertView.setTag(R.id.showid, groupPosition);
        convertView.setTag(R.id.hiddenid, -1);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated with a null parent, so the layout params in its root XML are
            // not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_quickchidren_gridview, null);
        }

        // gv is overwritten on every call, so it refers only to the most recently bound child's
        // RecyclerView.
        gv = convertView.findViewById(R.id.child_gv);
        // A new adapter and layout manager are built on each bind, including for a reused view, so
        // no grid state carries over between groups.
        KuaijieItemAdapter mAdapter = new KuaijieItemAdapter(parent.getContext(), groups.get(groupPosition).getList());
        // Two columns. The lookup makes section headers take the full row, so only items share a
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 2);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(mAdapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        gv.setLayoutManager(layoutManager);
        gv.setAdapter(mAdapter);



        return convertView;
    }


    /**
     * Inside this class, this nested type hides the package-level ChildViewHolder.
     */
    static class ChildViewHolder {
        TextView chidren_item;
    }

    /**
     * getGroupView uses this holder. It caches the name, contact and phone text views, the expand
     * arrow and the logo.
     */
    static class GroupViewHolder {
        TextView parent_textview_id;
        TextView parent_textview_lxr;
        TextView parent_textview_lxrdh;
        ImageView parent_image;
        ImageView logoview;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be clicked in the expandable list.
        return true;
    }

    /**
     * A flat list adapter over item maps. Each cell shows "name" and opens the same portal URL
     * that KuaijieItemAdapter builds.
     */
    class MyGridViewAdapter extends BaseAdapter{

        private TextView chidren_item;
        /**
         * The empty default list is replaced by the constructor argument, which is kept by
         * reference.
         */
        private List<Map<String,Object>> itemGridList3 = new ArrayList<>();
        public MyGridViewAdapter(List<Map<String,Object>> itemGridList3) {

            this.itemGridList3 = itemGridList3;
        }

        @Override

        public int getCount() {

            return itemGridList3.size();

        }

        @Override

        public Object getItem(int i) {

            return itemGridList3.get(i);

        }

        @Override

        public long getItemId(int i) {

            // The position serves as the id, so ids are not stable across data changes.
            return i;

        }

        @Override

        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            if (convertView == null) {
                convertView=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expand_quickchidren_item, null);
            }
            // The field is overwritten on every getView. The listener below relies on the captured
            // position, not on this field.
            chidren_item=convertView.findViewById(R.id.chidren_item);
            chidren_item.setText(String.valueOf(itemGridList3.get(position).get("name")));
            chidren_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The map is read again when the click fires, using the position from this
                    // bind.
                    Map<String,Object> map=itemGridList3.get(position);
                    String ps=String.valueOf(map.get("address"));
                    String ppid=String.valueOf(map.get("ppid"));
                    String key=String.valueOf(map.get("db"));
                    String dourl="https://portal.example/Apphelper/apphelper/bg?key="+key+"&ps="+ps+"&ppid="+ppid;
                    Log.e("dourl===",dourl);
                    // The parent's context launches the web view, so no context field is needed.
                    AgentWebViewActivity.loadUrl(viewGroup.getContext(), "快捷办公",dourl);

                }
            });
            return convertView;

        }
    }


}
