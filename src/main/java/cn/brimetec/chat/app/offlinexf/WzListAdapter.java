/*
 * Lists work positions in an AdapterView, each row showing a bullet, title and description above a
 * picture grid. Each grid is backed by a PicAdapter built once in the constructor from listMap,
 * keyed by the entry's wid. Clicks on a row's arrow go to the Callback with the row position
 * stored as the view's tag. addPic appends media to the grid at a given position and refreshes
 * only that grid.
 */
package cn.brimetec.chat.app.offlinexf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hsuccess.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WzListAdapter extends BaseAdapter implements View.OnClickListener{
    Context context;
    LayoutInflater mInflater;
    ProjectViewHolder projectViewHolder;
    private Callback mCallback;
    private List<QuyuWzBean> list;
    private List<PicAdapter> picAdapters=new ArrayList<>();
    Map<String,List<Map<String,String>>> listMap;

    public interface Callback {
        void click(View v);
    }

    public WzListAdapter(List<QuyuWzBean> list, Context context, Callback callback, Map<String,List<Map<String,String>>> listMap) {
        this.mInflater = LayoutInflater.from(context);
        this.mCallback = callback;
        this.list=list;
        this.listMap=listMap;
        this.context=context;
        initPicAdapters();
    }

    /**
     * Builds exactly one PicAdapter per list entry at the same index, so getView and addPic expect
     * positions from the list as it was at construction.
     */
    private void initPicAdapters(){
        for (int i=0;i<list.size();i++){
            // A wid with no saved pictures gets an empty list, so every row still has a grid
            // adapter.
            if (listMap.get(list.get(i).getWid())==null){
                picAdapters.add(i,new PicAdapter(new ArrayList<Map<String,String>>(),context));
            }else {
                picAdapters.add(i,new PicAdapter(listMap.get(list.get(i).getWid()),context));
            }
        }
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
    public long getItemId(int i) {
        // Every row reports the same id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {

        if (convertview == null) {
            projectViewHolder = new ProjectViewHolder();
            convertview = mInflater.inflate(R.layout.xf_project_wz, null);
            projectViewHolder.titletv=convertview.findViewById(R.id.titleTextView);
            projectViewHolder.arrowImageView=convertview.findViewById(R.id.arrowImageView);
            projectViewHolder.picgridview=convertview.findViewById(R.id.picgridview);
            convertview.setTag(projectViewHolder);
        }
        else {
            projectViewHolder = (ProjectViewHolder) convertview.getTag();
        }
        QuyuWzBean tmp=list.get(position);
        projectViewHolder.titletv.setText("● "+tmp.getTitle()+" "+ tmp.getDesc()); //带 标题+描述
        // All arrows share this adapter as listener; onClick just forwards the view, and the
        // receiver reads the Integer position from its tag.
        projectViewHolder.arrowImageView.setOnClickListener(this);
        //将position保存在arrowImageView的tag里面，以便点击的时候获得该position
        projectViewHolder.arrowImageView.setTag(position);
        // The grid reuses the stored PicAdapter for this position, so a recycled row shows the
        // right pictures instead of those of the row it last held.
        projectViewHolder.picgridview.setAdapter(picAdapters.get(position));

        return convertview;
    }

    @Override
    public void onClick(View view) {//回调方法里面可根据tag，自行调试
        mCallback.click(view);
    }

    /**
     * clickitem is a row position, such as the tag read from an arrow click; only that row's grid
     * is notified.
     */
    public void addPic(int clickitem, Map<String, String> map) {
        picAdapters.get(clickitem).addPic(map);
        picAdapters.get(clickitem).notifyDataSetChanged();
    }


    static class ProjectViewHolder {
        TextView titletv;
        GridView picgridview;
        LinearLayout arrowImageView;
    }
}
