/*
 * Shows a list of KuaijieSortBean groups in a sectioned RecyclerView. Each bean becomes one
 * section with a header showing its title, plus one row per map in its list. No section has a
 * footer. The sectioned base adapter flattens sections into adapter positions using
 * getSectionCount and getItemCountForSection, then calls the create and bind hooks for each header
 * or item. Each row shows the map's "name2" and "name1" values. Tapping the first text builds a
 * portal URL from the map's "db", "address" and "ppid" values and opens it in the in-app web view.
 */
package cn.brimetec.chat.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.app.utils.KuaijieSortBean;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.hsuccess.R;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;
import java.util.Map;

public class KuaijieItemAdapter extends SectionedRecyclerViewAdapter<KuaijieItemAdapter.MyHeaderViewHolder, KuaijieItemAdapter.MyItemViewHolder, KuaijieItemAdapter.MyFooterViewHolder> {

    /**
     * The list is held by reference, so changes the caller makes to it show up on the next layout.
     */
    private Context mContext;
    private List<KuaijieSortBean> mList;

    public KuaijieItemAdapter(Context context, List<KuaijieSortBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getSectionCount() {
        // mList must be non-null, because the section count is read from it directly.
        return mList.size();
    }
    @Override
    protected int getItemCountForSection(int section) {
        // Each section holds as many rows as its bean has maps. This line needs every bean and its
        // inner list to be non-null, even though the bind methods below skip a null bean.
        return mList.get(section).getList().size();
    }
    @Override
    protected boolean hasFooterInSection(int section) {
        // No section reports a footer, so no footer positions are counted and the footer hooks
        // below only return null or do nothing.
        return false;
    }
    @Override
    protected KuaijieItemAdapter.MyHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.kuaijie_head, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    protected MyFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    protected KuaijieItemAdapter.MyItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.kuaijie_item, parent, false);
        return new MyItemViewHolder(view);
    }


    @Override
    protected void onBindSectionFooterViewHolder(MyFooterViewHolder viewHolder, int section) {

    }

    /**
     * 每组数据的 header 布局，这个方法获得对应组的数据，并且绑定到组头上
     * @param viewHolder
     * @param section
     */
    @Override
    protected void onBindSectionHeaderViewHolder(MyHeaderViewHolder viewHolder, int section) {

        // A null bean leaves the recycled header showing whatever text it last held.
        final KuaijieSortBean bean = mList.get(section);
        if(bean == null) {
            return;
        }
        viewHolder.tv_header_title.setText(bean.getTitle());


    }

    @Override
    protected void onBindItemViewHolder(final MyItemViewHolder myItemViewHolder, final int section, final int position) {

        final KuaijieSortBean bean = mList.get(section);
        if(bean == null) {
            return;
        }
        // Concatenation turns a missing "name2" entry into the text "null" after the bullet
        // prefix.
        myItemViewHolder.tv_name.setText("▪ "+ bean.getList().get(position).get("name2"));
        myItemViewHolder.tv_name2.setText(String.valueOf(bean.getList().get(position).get("name1")));
        // The listener is re-attached on every bind and captures this bind's bean and position, so
        // a recycled view never opens the previous row's page.
        myItemViewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position here is the index inside the section, not the adapter position.
                Map<String,Object> map=bean.getList().get(position);
                String ps=String.valueOf(map.get("address"));
                String ppid=String.valueOf(map.get("ppid"));
                String key=String.valueOf(map.get("db"));
                // Values go in exactly as they are. For example, db=A, address=B and ppid=C give
                // ...bg?key=A&ps=B&ppid=C, and a missing entry becomes the text "null".
                String dourl="https://portal.example/Apphelper/apphelper/bg?key="+key+"&ps="+ps+"&ppid="+ppid;
                Log.e("dourl===",dourl);
                // Every row opens under the same fixed heading, not under the row's own name.
                AgentWebViewActivity.loadUrl(mContext, "快捷办公",dourl);
            }
        });
    }




    public class MyHeaderViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_header_title;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            tv_header_title = itemView.findViewById(R.id.item_header_title);
        }
    }
    /**
     * Looks up the header's title id. Footers are not created here, because hasFooterInSection
     * returns false.
     */
    public class MyFooterViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_footer_title;
        public MyFooterViewHolder(View itemView) {
            super(itemView);
            tv_footer_title = itemView.findViewById(R.id.item_header_title);
        }
    }
    /**
     * Both text views come from the kuaijie_item layout inflated in onCreateItemViewHolder.
     */
    public class MyItemViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name,tv_name2;
        public MyItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.item_tv_title);
            tv_name2 = itemView.findViewById(R.id.item_tv_title2);
        }
    }


}
