/*
 * Binds banner pages to GuanggaoBean items. Every page uses the single guanggao_view layout, and
 * the banner library calls bindData once per page. Each page loads the item's image URL into the
 * banner image with Glide. Tapping the image opens the item's click URL in the in-app web view,
 * with the item's title as its heading.
 */
package cn.brimetec.chat.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hsuccess.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class GuanggaoAdapter  extends BaseBannerAdapter<GuanggaoBean> {
    private Context mContext;
    public GuanggaoAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder<GuanggaoBean> holder, GuanggaoBean data, int position, int pageSize) {
        // Glide.with(mContext) ties the image request to that context's lifecycle.
        Glide.with(mContext).load(data.getImageurl()).into( (ImageView) holder.findViewById(R.id.banner_image));
        holder.findViewById(R.id.banner_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page opens only when the title text is non-empty, because the title also
                // becomes the web view's heading.
                if (!StringUtils.isEmpty(String.valueOf(data.getTitle()))){
                    AgentWebViewActivity.loadUrl(mContext, data.getTitle(),data.getClickurl());
                }

            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.guanggao_view;
    }
}
