/*
 * Feeds a sectioned RecyclerView with one section per work position and one cell per entry in its
 * pic_list, with no footers. Headers show the area, title, description and a responsibility tip.
 * The entry marked isaddbtn "1" draws an add cell whose tap calls back into
 * XfPaizhao2Activity.paizhao to capture media. Other entries show a photo read from a file or a
 * video thumbnail decoded from base64. Their delete button removes the entry from the XML store
 * and from the list, and tapping one opens MMPreviewActivity.
 */
package cn.brimetec.chat.app.offlinexf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.brimetec.chat.kit.mm.MediaEntry;
import cn.brimetec.chat.kit.utils.XmlFileUtils;

import com.bumptech.glide.Glide;
import com.hsuccess.R;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//RecyclerView的item适配器
public class WzPicItemAdapter extends SectionedRecyclerViewAdapter<WzPicItemAdapter.MyHeaderViewHolder,WzPicItemAdapter.MyItemViewHolder, WzPicItemAdapter.MyFooterViewHolder> {//1.继承RecyclerView的Adapter类

    /**
     * The beans belong to the caller; deleting a cell removes the map from these beans' pic_list
     * directly.
     */
    private List<QuyuWzBean> mList;
    /**
     * Typed as the activity, not a plain Context, because the add cell calls its paizhao method.
     */
    private XfPaizhao2Activity mContext;
    /**
     * Area index handed back to paizhao alongside the section index, so the activity can find the
     * bean it must refresh.
     */
    private int groupindex=0;
    //2.在Adapter的构造方法中传入数据集和上下文

    public WzPicItemAdapter(XfPaizhao2Activity context, int groupindex, List<QuyuWzBean> list) {
        this.mContext = context;
        this.mList = list;
        this.groupindex=groupindex;
    }

    @Override
    protected int getSectionCount() {
        return mList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {

        // A null list gives zero cells; two saved photos plus the add button give three.
        return mList.get(section).getPic_list()==null?0:mList.get(section).getPic_list().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, so the footer holder and bind methods below do no work.
        return false;
    }

    @Override
    protected MyHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Headers reuse the row layout of WzListAdapter; only zrtips and titletv are filled here.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.xf_project_wz, parent, false);
        return new MyHeaderViewHolder(itemView);
    }

    @Override
    protected MyFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {

        return null;

    }

    @Override
    protected MyItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.xf_paizhao_pic, parent, false);
        return new MyItemViewHolder(itemView);
    }

    @Override
    protected void onBindSectionFooterViewHolder(MyFooterViewHolder viewHolder, int sectionIndex) {

    }

    @Override
    protected void onBindSectionHeaderViewHolder(MyHeaderViewHolder viewHolder, int headerIndex) {
        // Header text becomes area / title(desc); for example area 区域一, title A and desc
        // 1F-YW~1F-20 give 区域一 / A(1F-YW~1F-20).
        final QuyuWzBean bean=mList.get(headerIndex);
        if (bean==null){
            return;
        }

        // Both branches set visibility, so a recycled header never keeps the tip from a previous
        // section.
        if (bean.isIszr()){
            viewHolder.zrtips.setVisibility(View.VISIBLE);
        }else viewHolder.zrtips.setVisibility(View.GONE);
        //设置 标题+描述
        viewHolder.titletv.setText(bean.getQuyuname() +" / "+bean.getTitle() +"("+ bean.getDesc()+")");
    }

    @Override
    protected void onBindItemViewHolder(MyItemViewHolder itemViewHolder, int sectionIndex, int itemIndex) {

        final QuyuWzBean bean=mList.get(sectionIndex);
        if (bean==null){
            return;
        }

        // itemIndex counts within pic_list; with two saved photos followed by the add button,
        // index 2 is the add cell.
        Map<String,String> map=bean.getPic_list().get(itemIndex);
        String isaddbtn=map.get("isaddbtn");
        // Add cell: a dashed border, a centred icon, and no delete or play overlay.
        if ("1".equals(isaddbtn)){
            Glide.with(mContext).load(R.mipmap.xf_addpic2).into(itemViewHolder.piciv);
            itemViewHolder.root.setBackgroundResource(R.drawable.text_cornor_lines_gray_xuxian);
            itemViewHolder.picdel.setVisibility(View.GONE);
            itemViewHolder.piciv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);  //保持原有大小显示，但是中心的位置显示完整的图
            itemViewHolder.playvideoiv.setVisibility(View.INVISIBLE);

            itemViewHolder.piciv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity uses groupindex and sectionIndex as area and position indexes
                    // into its quyus list when the result comes back.
                    mContext.paizhao(groupindex,sectionIndex,bean); //跳转到对应这项工程部位的拍照页面
                }
            });
            // Everything below applies only to media cells.
            return;
        }
        // a recycled add-button cell: its border, scale and hidden delete button go
        itemViewHolder.root.setBackgroundResource(0);
        itemViewHolder.picdel.setVisibility(View.VISIBLE);
        itemViewHolder.piciv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The variable base64 holds the mediapath value, a local file path that getLoacalBitmap
        // opens and that the preview receives as path and URL.
        final String base64=map.get("mediapath");
        final String picid=map.get("picid");
        final String proid=map.get("proid");
        final String type=map.get("type");
        // Type "1" is a picture read straight from the file; any other type is treated as a video,
        // drawn from the base64 thumbnail with the play icon shown.
        if ("1".equals(type)) {
            itemViewHolder.playvideoiv.setVisibility(View.INVISIBLE);

            // getLoacalBitmap returns null when the file can't be read, which clears the image.
            itemViewHolder.piciv.setImageBitmap(getLoacalBitmap(base64)); //设置Bitmap
        }else {
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null for bytes that are not an image.
            byte[] decodedString = Base64.decode(map.get("base64"), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            itemViewHolder.piciv.setImageBitmap(decodedByte); //设置Bitmap
            itemViewHolder.playvideoiv.setVisibility(View.VISIBLE);
        }

        itemViewHolder.picdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The XML store is updated first, then the first map with the same picid is
                // removed; the break stops iterating a list that was just changed, which would
                // otherwise throw ConcurrentModificationException.
                XmlFileUtils.deletePic(proid,picid);
                for (Map<String,String> map:mList.get(sectionIndex).getPic_list()){
                    if (map.get("picid").equals(picid)){
                        mList.get(sectionIndex).getPic_list().remove(map);
                        break;
                    }
                }

                //更新界面
                notifyDataSetChanged();
            }
        });
        itemViewHolder.piciv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a one-entry media list and opens the preview at index 0; videos also get
                // mediaUrl set to the local path.
                ArrayList<MediaEntry> mediaEntries = new ArrayList<>();
                MediaEntry mediaEntry = new MediaEntry();
                if ("1".equals(type)) {
                    mediaEntry.setType(0); //图片
                }else {
                    mediaEntry.setType(1); //视频
                    mediaEntry.setMediaUrl(base64); //传本地的文件地址进去
                }
                mediaEntry.setMediaLocalPath(base64);
                mediaEntry.setThumbnailUrl(base64);
                mediaEntries.add(mediaEntry);

                MMPreviewActivity.previewMedia(mContext, mediaEntries,0);

            }
        });
    }


    //3.创建一个内部类继承RecyclerView.ViewHolder
   public class MyHeaderViewHolder extends RecyclerView.ViewHolder {
       TextView zrtips;
        TextView titletv;
       LinearLayout arrowImageView;
       GridView picgridview;
        public MyHeaderViewHolder(View convertview) {
            super(convertview);
            zrtips=convertview.findViewById(R.id.zrtips);
            titletv=convertview.findViewById(R.id.titleTextView);
            arrowImageView=convertview.findViewById(R.id.arrowImageView);
            picgridview=convertview.findViewById(R.id.picgridview);

        }
    }
    public class MyFooterViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_footer_title;

        public MyFooterViewHolder(View itemView) {
            super(itemView);
            tv_footer_title = itemView.findViewById(R.id.item_header_title);
        }
    }
    /**
     * root carries the dashed border for the add cell and no background for media cells.
     */
    public class MyItemViewHolder extends RecyclerView.ViewHolder {

        ImageView piciv,playvideoiv;
        ImageButton picdel;
        RelativeLayout root;
        public MyItemViewHolder(View itemView) {
            super(itemView);
            piciv=itemView.findViewById(R.id.piciv);
            playvideoiv=itemView.findViewById(R.id.playvideoiv);
            picdel=itemView.findViewById(R.id.picdel);
            root=itemView.findViewById(R.id.root);
        }
    }

    /**
     * Decodes a bitmap from a file path, closing the stream through try-with-resources; a missing
     * or unreadable file returns null, and so does content that decodeStream can't read.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
