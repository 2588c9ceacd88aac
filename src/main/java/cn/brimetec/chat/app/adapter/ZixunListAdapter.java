/*
 * Shows ZixunMenu entries as rows with a logo, a title and a description. Rows are recycled
 * through a MenuViewHolder stored in each view's tag. Tapping a row opens the entry's URL in the
 * in-app web view, with the entry's title as the heading.
 */
package cn.brimetec.chat.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.blankj.utilcode.util.StringUtils;
import com.hsuccess.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ZixunListAdapter extends BaseAdapter {

    private List<ZixunMenu> datalist;
    LayoutInflater mInflater;
    /**
     * One shared field that every getView call reassigns. It only holds the holder of the row
     * currently being bound.
     */
    MenuViewHolder menuViewHolder;
    Context context;

    public ZixunListAdapter(Context context,List<ZixunMenu> datalist) {
        mInflater = LayoutInflater.from(context);
        this.datalist = datalist;
        this.context=context;
    }

    @Override
    public int getCount() {
        // datalist must be non-null. The list is held by reference, so changes to it need
        // notifyDataSetChanged.
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            menuViewHolder = new MenuViewHolder();
            // The row is inflated with a null parent, so its root layout params from XML are not
            // applied.
            convertView = mInflater.inflate(R.layout.zixun_menuitem, null);
            menuViewHolder.logoimage = convertView
                    .findViewById(R.id.leftImageView);
            menuViewHolder.titletv = convertView
                    .findViewById(R.id.titleTextView);
            menuViewHolder.desctv = convertView
                    .findViewById(R.id.descTextView);

            convertView.setTag(menuViewHolder);
        } else {
            menuViewHolder = (MenuViewHolder) convertView.getTag();
        }
        final ZixunMenu tmp=datalist.get(position);
        // Null text falls back to fixed placeholder strings, one for the title and one for the
        // description.
        menuViewHolder.titletv.setText(tmp.getTitle()==null?"未知标题":tmp.getTitle());
        menuViewHolder.desctv.setText(tmp.getDes()==null?"未添加描述":tmp.getDes());
        // An empty or null logo URL shows the bundled mipmap image. Any other value is loaded by
        // Picasso.
        if (StringUtils.isEmpty(tmp.getLogourl())){
            menuViewHolder.logoimage.setImageResource(R.mipmap.fx_fbgy);
        }else {
            Picasso.with(context).load(tmp.getLogourl()).into(menuViewHolder.logoimage);
        }
        // The listener captures this row's entry. The web view gets the raw title, which can be
        // null even when the row shows the placeholder.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AgentWebViewActivity.loadUrl(context, tmp.getTitle(), tmp.getUrl());
            }
        });
        return convertView;
    }

    static class MenuViewHolder {
        ImageView logoimage;
        TextView titletv;
        TextView desctv;
    }
}
