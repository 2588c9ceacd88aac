/*
 * Shows one contact that has a jaid, either with a grey added label or with a clickable action. A
 * click sends the contact to a server in a GET request on a background thread. On success it opens
 * UserInfoActivity for the contact's jaid.
 */
package cn.brimetec.chat.kit.telnum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hsuccess.uikit.R;

import java.util.HashMap;
import java.util.Map;

public class TypeJaLxrViewHolder extends TypeAbstractViewHolder {
    Context context;
    private ImageView logoiv;
    private TextView nametv;
    private TextView janidtv;
    private TextView oprtv;
    /**
     * context is kept to start UserInfoActivity after a successful request.
     */
    public TypeJaLxrViewHolder(Context context,View itemView) {
        super(itemView);
        this.context=context;
        logoiv = itemView.findViewById(R.id.logoiv);
        nametv = itemView.findViewById(R.id.nametv);
        janidtv = itemView.findViewById(R.id.janidtv);
        oprtv = itemView.findViewById(R.id.oprtv);
    }

    @Override
    public void bindHolder(MyContacts model) {
        nametv.setText(model.getName());
        janidtv.setText("建安ID:"+model.getJaid());
        // Only isadd "1" shows the added state. Any other value, including the "2" that marks
        // friends, leaves the action clickable.
        if ("1".equals(model.getIsadd()))
        {
            oprtv.setBackground(null);
            oprtv.setTextColor(Color.GRAY);
            oprtv.setText("已添加");
        }
        else{
            oprtv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("is zhixng===","111111");
                    checkuser(model);
                }
            });

        }
        // Shows the default avatar until headurl loads, then crops the image to fill the view.
        Glide.with(logoiv)
                .load(model.getHeadurl())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.avatar_def))
                .into(logoiv);
    }

    /**
     * The phone fills both telnum and uid, and the name and head url go as uname and ulogo.
     * Success ignores the response body and opens UserInfoActivity with a UserInfo holding only
     * the jaid under the "userInfo" extra. Failure is only logged.
     */
    private void checkuser(MyContacts model) {
        Map<String,String> params=new HashMap<>();
        params.put("telnum",model.getPhone());
        params.put("uid",model.getPhone());
        params.put("uname",model.getName());
        params.put("ulogo",model.getHeadurl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                OKHttpHelper.get("https://203.0.113.10:8888/messages/apireguser",params,
                        new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                Intent     intent = new Intent(context, UserInfoActivity.class);
                                UserInfo userInfo = new UserInfo();
                                userInfo.uid=model.getJaid();
                                intent.putExtra("userInfo", userInfo);
                                context.startActivity(intent);
                            }
                            @Override
                            public void onUiFailure(int code, String msg) {
                                Log.e("sss",msg);
                            }
                        });
            }
        }).start();
    }
}
