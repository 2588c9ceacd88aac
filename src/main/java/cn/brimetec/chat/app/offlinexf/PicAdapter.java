/*
 * Adapts a list of picture maps, each read for "base64", "picid" and "proid", to rows that show
 * the decoded image with a delete button. Tapping delete removes the picture through
 * XmlFileUtils.deletePic, drops every entry with that picid from the list, and refreshes the view.
 * addPic appends without notifying, so the caller must call notifyDataSetChanged afterwards.
 */
package cn.brimetec.chat.app.offlinexf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.brimetec.chat.kit.utils.XmlFileUtils;

import com.hsuccess.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PicAdapter  extends BaseAdapter {
    LayoutInflater mInflater;
    private List<Map<String,String>> list;
    PicViewHolder picViewHolder;
    Context context;

    public PicAdapter(List<Map<String,String>> list, Context context){
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    public void addPic(Map<String,String> map){
        list.add(map);
    }
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row keeps its holder in the tag, so only new rows are inflated and looked up.
        if(view == null){
            picViewHolder = new PicViewHolder();
            view = mInflater.inflate(R.layout.xf_paizhao_pic, null);
            picViewHolder.piciv = view.findViewById(R.id.piciv);
            picViewHolder.picdel = view.findViewById(R.id.picdel);
            view.setTag(picViewHolder);
        }else{
            picViewHolder = (PicViewHolder) view.getTag();
        }

        final Map<String,String> map = list.get(i);

        String base64 = map.get("base64");
        final String picid = map.get("picid");
        final String proid = map.get("proid");

        // The Base64 text is decoded again each time the row is drawn.
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        picViewHolder.piciv.setImageBitmap(decodedByte);
        // The listener is set on every bind because recycled views would otherwise keep the
        // previous row's picid and proid.
        picViewHolder.picdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XmlFileUtils.deletePic(proid, picid);
                Iterator<Map<String, String>> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Map<String, String> map1 = iterator.next();
                    // Removes every entry with this picid, not just this row; each entry must have
                    // a non-null picid or this throws.
                    if (map1.get("picid").equals(picid)) {
                        iterator.remove();
                    }

                }

                notifyDataSetChanged();
            }
        });

        return view;
    }

    static class PicViewHolder {
        ImageView piciv;
        ImageButton picdel;
    }
}
