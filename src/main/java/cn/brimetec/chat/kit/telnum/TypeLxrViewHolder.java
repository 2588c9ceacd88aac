/*
 * Binds one phone contact row: it shows the name and number and sets up the action label according
 * to the contact's isadd value. A value of "1" turns the label into a green button that registers
 * the contact with the message server on a background thread and then opens the user profile. A
 * value of "2" shows a grey label with no action of its own. Any other value opens a confirm
 * dialog that asks the server to send an invitation SMS. Both network calls each start a new
 * thread and report back through a SimpleCallback.
 */
package cn.brimetec.chat.kit.telnum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;

import com.hsuccess.uikit.R;

import java.util.HashMap;
import java.util.Map;

public class TypeLxrViewHolder extends TypeAbstractViewHolder {
    private TextView nametv,phonetv,sendyq;
    /**
     * Kept for drawable lookup and for starting the profile screen after registration succeeds.
     */
    Context context;
    public TypeLxrViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        nametv = itemView.findViewById(R.id.nametv);
        phonetv = itemView.findViewById(R.id.phonetv);
        sendyq = itemView.findViewById(R.id.sendyq);
    }
    /**
     * Runs on every bind; isadd is compared against string literals, so a null isadd falls through
     * to the invitation branch.
     */
    @Override
    public void bindHolder(final MyContacts model) {
        nametv.setText(model.getName());
        phonetv.setText(model.getPhone());
        if("1".equals(model.getIsadd())){
            sendyq.setText("添加好友");
            sendyq.setTextColor(Color.WHITE);
            sendyq.setBackground(context.getResources().getDrawable(R.drawable.text_cornor_lines_green));
            sendyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("is zhixng===","111111");
                    // The whole model is passed so that the registration callback can reuse its
                    // phone as the uid.
                    checkuser(model);
                }
            });
        }else if("2".equals(model.getIsadd())){
            sendyq.setBackground(null);
            sendyq.setTextColor(Color.GRAY);
            sendyq.setText("已添加");
        }else {
            sendyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The dialog uses the clicked view's context rather than the stored one, and
                    // the view is handed on so the success toast has a context.
                    AlertDialog alertDialog = new AlertDialog.Builder(view.getContext()).create();
                    alertDialog.setTitle("操作提示");
                    alertDialog.setMessage("是否给" + model.getName() + "发送邀请短信？");
                    // The empty listener still closes the dialog, because any AlertDialog button
                    // press dismisses it.
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "否",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "是",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    sendsms(view, model.getPhone());
                                }
                            });
                    alertDialog.show();
                }
            });
        }
    }
    /**
     * Sends the phone number as the mobile parameter from a fresh thread; success logs the
     * response and shows a toast, while failure only logs.
     */
    private void sendsms(View view, String phone){
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OKHttpHelper.get("https://api.example/jkapphelper/jkapphelper/yaoqings", params,
                        new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                Log.e("sss", rsresult);
                                Toast.makeText(view.getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onUiFailure(int code, String msg) {
                                Log.e("sss", msg);
                            }
                        }
                );
            }
        }).start();
    }
    /**
     * 检测用户信息,如果没有新增用户
     */
    private void checkuser(MyContacts model){
        // The phone number is sent as both telnum and uid, and the head URL as ulogo.
        final Map<String, String> params = new HashMap<>();
        params.put("telnum", model.getPhone());
        params.put("uid", model.getPhone());
        params.put("uname", model.getName());
        params.put("ulogo", model.getHeadurl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                OKHttpHelper.get("https://203.0.113.10:8888/messages/apireguser", params,
                        new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                // Opens the profile with a UserInfo whose only set field is uid,
                                // equal to the phone used for registration.
                                Intent intent = new Intent(context, UserInfoActivity.class);
                                UserInfo userInfo = new UserInfo();
                                userInfo.uid=model.getPhone();
                                intent.putExtra("userInfo", userInfo);
                                context.startActivity(intent);
                            }
                            @Override
                            public void onUiFailure(int code, String msg) {
                                Log.e("sss", msg);
                            }
                        }
                );
            }
        }).start();
    }
}
