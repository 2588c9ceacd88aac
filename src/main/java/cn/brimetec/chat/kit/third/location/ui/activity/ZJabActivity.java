/*
 * Transfers the in-app currency to another user. It reads the recipient's name, avatar and phone
 * from the launching intent, fetches the sender's balance using the stored uno, and lets the
 * amount be entered only through on-screen digit keys. Each key press runs btninput, which edits
 * the amount field and revalidates it into isinputok. The transfer button then asks for the login
 * password and posts the transfer. A server code of 1 returns the amount to the caller with
 * RESULT_OK and closes the screen; any other code shows a toast.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonUtils;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hsuccess.uikit.R;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZJabActivity extends WfcBaseActivity {
    /**
     * Holds the balance parsed from the get_jab response; it stays 0 until that request succeeds.
     */
    private double jabyuer = 0;

    EditText jabcount;
    TextView toname, yuertv, zzbtn;
    ImageView tohead;
    /**
     * Holds the result of the last yzje run; it starts false, so the transfer button refuses until
     * a key press has produced a valid amount.
     */
    boolean isinputok = false;
    @Override
    protected int contentLayout() {
        return R.layout.activity_zjab;
    }

    @Override
    protected void afterViews() {
        Intent intent = getIntent();
        String uname = intent.getStringExtra("uname");
        String uimage = intent.getStringExtra("uimage");
        final String utelnum = intent.getStringExtra("utelnum");

        jabcount = findViewById(R.id.jabcount);
        // The system keyboard is suppressed because the amount comes from the tvbtn key views.
        disableSoftInput(jabcount);
        toname = findViewById(R.id.toname);
        toname.setText(uname);
        tohead = findViewById(R.id.tohead);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.avatar_def);
        Glide.with(tohead).load(uimage).apply(options).into(tohead);

        //获取当前用户建安币余额
        SharedPreferences sharedPref = getSharedPreferences("config", Context.MODE_PRIVATE);
        final String uno = sharedPref.getString("uno","");
        // Runs on its own thread; the balance text appears only when the response arrives.
        getjzb(uno);

        yuertv = findViewById(R.id.yuertv);

        zzbtn = findViewById(R.id.zzbtn);
        zzbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String money = jabcount.getText().toString();
                // A BigDecimal is built only after the regex has passed, so the constructor never
                // sees text such as "" or "1." that it would reject.
                BigDecimal b = isinputok ? new BigDecimal(money) : BigDecimal.ZERO;
                // Rejects both malformed text and zero; for example, "0.00" passes the regex, but
                // its value of 0 is refused here.
                if(!isinputok || b.doubleValue() <=0){
                    ZJabActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("输入金额有误");
                        }
                    });
                    return;
                }
                //转账
                showpwdinput(money,uno,utelnum);
            }
        });

    }
    /**
     * On API 10 and below the field gets no input type. Newer versions hide the keyboard for the
     * window and call setShowSoftInputOnFocus(false) by reflection, which keeps the field
     * focusable and its cursor visible. Any reflection exception is swallowed, which leaves the
     * keyboard able to appear on focus.
     */
    public void disableSoftInput(EditText editText){
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1){
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                getWindow().setSoftInputMode( WindowManager.LayoutParams.
                        SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {}
        }
    }
    /**
     * These are the digit, d and c key views of the on-screen pad; ZJabActivity_ViewBinding fills
     * them, while btninput reads the key from each view's tag.
     */
    @BindView(R.id.tvbtn0)
    TextView tvbtn0;
    @BindView(R.id.tvbtn1)
    TextView tvbtn1;
    @BindView(R.id.tvbtn2)
    TextView tvbtn2;
    @BindView(R.id.tvbtn3)
    TextView tvbtn3;
    @BindView(R.id.tvbtn4)
    TextView tvbtn4;
    @BindView(R.id.tvbtn5)
    TextView tvbtn5;
    @BindView(R.id.tvbtn6)
    TextView tvbtn6;
    @BindView(R.id.tvbtn7)
    TextView tvbtn7;
    @BindView(R.id.tvbtn8)
    TextView tvbtn8;
    @BindView(R.id.tvbtn9)
    TextView tvbtn9;
    @BindView(R.id.tvbtnd)
    TextView tvbtnd;
    @BindView(R.id.tvbtnc)
    TextView tvbtnc;
    /**
     * The view's tag decides the edit: "c" removes the last character, and any other tag is
     * appended. For example, text "12." with tag "5" gives "12.5", and tag "c" on "12.5" gives
     * "12.". An empty field ignores "c". Validation runs after every press.
     */
    public void btninput(View v){
        String txt = v.getTag().toString();
        if("c".equals(txt)){
            String tmp = jabcount.getText().toString();
            if(tmp.length()>0) {
                tmp = tmp.substring(0, tmp.length()-1);
                jabcount.setText(tmp);
            }
        }else {
            jabcount.setText(jabcount.getText().toString() + txt);
        }
        yzje();
    }

    /**
     * Accepts one or more digits with an optional dot followed by one or two decimals. "8", "8.5"
     * and "8.50" match; "", ".5", "8." and "8.505" do not. matches() requires the whole text to
     * fit the pattern, not just part of it.
     */
    private boolean yzje(){
        //正则表达式规则
        String reg_money="\\d+(\\.\\d{1,2})?";
        Pattern pattern=Pattern.compile(reg_money);
        Matcher matcher = pattern.matcher(jabcount.getText().toString());
        isinputok = matcher.matches();
        Log.e("input value:",jabcount.getText().toString() +"---"+isinputok);
        return isinputok;
    }



    /**
     * Queries the balance for uno on a new thread and shows the raw jab string in yuertv.
     */
    private void getjzb(String uno){
        final Map<String, String> params = new HashMap<>();
        params.put("uno", uno);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OKHttpHelper.get("https://api.example/apphelper/japay/get_jab", params,
                        new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                Log.e("aaa",rsresult);
                                // The response must hold a numeric jab entry, because its string
                                // form is parsed as a double on the next line.
                                String jabcount = String.valueOf(JsonUtils.getMapForJson(rsresult).get("jab"));
                                jabyuer = Double.parseDouble(jabcount);
                                yuertv.setText("建安币余额:"+ jabcount);
                            }
                            @Override
                            public void onUiFailure(int code, String msg) {
                                Log.e("aaa",msg);
                            }
                        }
                );
            }
        }).start();
    }
    /**
     *  转账,显示密码输入框
     */
    private void showpwdinput(final String money, final String uno, String utelnum) {
        // The password field is wrapped in a LinearLayout so that pixel margins can be applied to
        // it inside the dialog.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(40, 30, 30, 40);//4个参数按顺序分别是左上右下
        LinearLayout v = new LinearLayout(this);
        final EditText inputServer = new EditText(this);
        v.addView(inputServer, layoutParams);
        // Masks the typed text as a password.
        inputServer.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("输入登录密码继续" ).setView(v)
                .setNegativeButton("取消", null);
        // Cancel has no listener and just closes the dialog; this button passes the typed
        // password, possibly empty, straight to dozz.
        builder.setPositiveButton("确认转账", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputName = inputServer.getText().toString();
                // the server checks the login password with the transfer
                dozz(money,uno,utelnum,inputName);
            }
        });
        builder.show();


    }
    /**
     * Posts the sender, recipient, amount and password from a new thread. The amount is sent
     * exactly as typed, for example "12.5", not as the parsed BigDecimal.
     */
    private void dozz(String money,String uno, String bzzuno, String pwd){
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", uno);//转账人
        params.put("zz_mobile", bzzuno); //收账人
        params.put("num",money);//数量
        params.put("pwd",pwd);//登录密码
        new Thread(new Runnable() {
            @Override
            public void run() {
                // posted, so the password stays out of the URL
                OKHttpHelper.post("https://api.example/apphelper/japay/jiananzz", params,
                        new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                // Result codes: 1 means success and 2 means a wrong password; any
                                // other value, including a missing code, is shown as a failed
                                // transfer.
                                String code = String.valueOf(JsonUtils.getMapForJson(rsresult).get("code"));
                                if("1".equals(code)){
                                    Intent backintent = new Intent();
                                    backintent.putExtra("money",money);
                                    // The caller receives the transferred amount under the key
                                    // money, as the typed string.
                                    setResult(Activity.RESULT_OK,backintent);
                                    finish();
                                }else if("2".equals(code)){
                                    ToastUtils.showShort("密码验证不通过");
                                }else {
                                    // runOnUiThread runs the toast at once when the caller is
                                    // already on the main thread, and posts it otherwise.
                                    ZJabActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showShort("转账失败,请查看余额是否充足");
                                        }
                                    });

                                }
                            }
                            @Override
                            public void onUiFailure(int code, String msg) {
                                // A network or server failure gets its own message asking the user
                                // to contact support, separate from the insufficient-balance
                                // message.
                                ZJabActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort("服务端异常,请联系客服处理");
                                    }
                                });

                            }
                        }
                );
            }
        }).start();
    }
}
