/*
 * Shows the to-do entries for one source, named by the "key" extra, in a swipe list, and fetches
 * them again from the server each time the screen resumes. afterViews hands the list field to the
 * adapter, and init registers tap, long-press and swipe-menu handlers. onResume clears the unread
 * status of the conversation and calls getdbBymoblie, whose success replaces list and passes it to
 * the adapter. A tap opens the url of the entry in a web view. A long press or the swipe button
 * asks for confirmation and then posts a delete, and a successful delete triggers another fetch.
 */
package cn.brimetec.chat.kit.daiban;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.ConversationViewModel;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.PhpUtils;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;
import cn.wildfirechat.model.Conversation;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hsuccess.uikit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaibandoActivity extends WfcBaseActivity {

    SwipeMenuListView itemlist;

    /**
     * Starts as the same object given to the adapter, and each fetch replaces it. The handlers
     * index this field, so every replacement must also reach the adapter through setList.
     */
    private List<Map<String, Object>> list = new ArrayList<>();
    DaibanListAdapter adapter;
    private Conversation conversation;
    private ConversationViewModel conversationViewModel;

    SwipeMenuCreator swipeMenuCreator;
    /**
     * Replaced by the "key" extra, which is null if the intent lacks it, and then sent as dbname
     * in getdbBymoblie.
     */
    String key = "";
    String title = "";


    @Override
    protected void beforeViews() {
        super.beforeViews();
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        title = intent.getStringExtra("title");
        // If the "title" extra is missing, string concatenation shows the title as "待办-null".
        setTitle("待办-" + title);
    }

    @Override
    protected void afterViews() {
        // The list is still empty here, so the view shows no rows until the first fetch succeeds.
        adapter = new DaibanListAdapter(this, list);
        itemlist = findViewById(R.id.itemlist);
        itemlist.setAdapter(adapter);
        // init uses itemlist, so it must run after findViewById has set it.
        init();
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_daibando;
    }

    private void init() {
        // May be null when the intent carries no conversation, and onResume checks for that case.
        conversation = getIntent().getParcelableExtra("conversation");
        conversationViewModel = WfcUIKit.getAppScopeViewModel(ConversationViewModel.class);
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                openItem.setBackground(R.color.gray5);
                openItem.setTitleColor(Color.WHITE);
                // Converts 90 dp to pixels for this screen, for example 270 px at density 3.0.
                openItem.setWidth(dp2px(90));
                openItem.setIcon(R.mipmap.ic_delete_ljt);
                openItem.setTitleSize(18);
                // This is the only menu item, so its index is 0 in onMenuItemClick.
                menu.addMenuItem(openItem);
            }
        };

        itemlist.setMenuCreator(swipeMenuCreator);
        itemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from the current list field, which matches the adapter after each setList.
                Map<String, Object> db = list.get(i);
                String dourl = String.valueOf(db.get("url"));
                gourl(String.valueOf(db.get("action")), dourl);
            }
        });
        itemlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                AlertDialog alertDialog1 = new AlertDialog.Builder(DaibandoActivity.this).create();
                alertDialog1.setTitle("操作提示");
                alertDialog1.setMessage("是否删除本条待办提醒?");
                alertDialog1.setButton(AlertDialog.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog1.setButton(AlertDialog.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry is looked up when "是" is pressed, not when the dialog opened,
                        // using position i from the long press.
                        Map<String, Object> db = list.get(i);
                        deletedb(db);
                    }
                });
                alertDialog1.show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
        onClickListener(itemlist);

    }

    private void gourl(String title, String dourl) {
        AgentWebViewActivity.loadUrl(this, title, dourl);
    }

    private int dp2px(int dp) {
        // applyDimension multiplies dp by the display density, and the cast truncates the result,
        // for example 90 dp at 2.625 becomes 236.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void onClickListener(SwipeMenuListView swipeMenuListView) {
        swipeMenuListView.setOnMenuItemClickListener(
                new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                        // Index 0 is the delete item added by swipeMenuCreator, and no other index
                        // can occur.
                        switch (index) {
                            case 0:
                                AlertDialog alertDialog1 = new AlertDialog.Builder(DaibandoActivity.this).create();
                                alertDialog1.setTitle("操作提示");
                                alertDialog1.setMessage("是否删除本条待办提醒?");
                                alertDialog1.setButton(AlertDialog.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                alertDialog1.setButton(AlertDialog.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Map<String, Object> db = list.get(position);
                                        deletedb(db);
                                    }
                                });
                                alertDialog1.show();
                                break;
                        }
                        // false : close the menu; true : not close the menu
                        return false;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check skips clearing when either the conversation extra or the view model is
        // missing.
        if (conversationViewModel != null && conversation != null) {
            conversationViewModel.clearUnreadStatus(conversation);
        }
        // Runs on every resume, so the list is fetched again after returning from a web page
        // opened by a tap.
        getdbBymoblie();
    }

    /**
     * Sends dbname, app_url as "url", and userno of the entry. String.valueOf turns a missing key
     * into the text "null" rather than dropping the parameter.
     */
    private void deletedb(Map<String, Object> db) {
        Map<String, Object> params = new HashMap<>();
        params.put("dbname", String.valueOf(db.get("dbname")));
        params.put("url", String.valueOf(db.get("app_url")));
        params.put("userno", String.valueOf(db.get("userno")));
        // The request is started on a new thread so the UI thread does not block, and results come
        // back through the onUi callbacks.
        new Thread(
                new Runnable() {
                    public void run() {
                        OKHttpHelper.post("https://www.app.example/jkapphelper/jkapphelper/del_swtx", params, new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                Log.e("aaa", rsresult);
                                // Refetches after a successful delete instead of removing the row
                                // locally, so the rows show what the server now holds.
                                getdbBymoblie();
                            }

                            @Override
                            public void onUiFailure(int code, String msg) {
                                // A failure is only logged, and the row stays on screen.
                                Log.e("aaa", msg);
                            }
                        });
                    }
                }).start();
    }

    /**
     * Fetches the same summary endpoint as DaibanListViewModel with the stored phptoken, then
     * keeps only the entries for key through PhpUtils.getUserDbByKey.
     */
    private void getdbByKey2() {
        SharedPreferences sharedPref = getSharedPreferences("config", MODE_PRIVATE);
        // Falls back to an empty token when "phptoken" has never been saved.
        String pctoken = sharedPref.getString("phptoken", "");
        Map<String, String> params = new HashMap<>();
        params.put("token", pctoken);
        new Thread(
                new Runnable() {
                    public void run() {
                        OKHttpHelper.get("https://www.app.example/jkapphelper/jkapphelper/swtx", params, new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                list = PhpUtils.getUserDbByKey(key, rsresult);
                                adapter.setList(list);
                            }

                            @Override
                            public void onUiFailure(int code, String msg) {
                            }
                        });
                    }
                }).start();

    }


    /**
     * Posts the stored "uno" as mobile together with key as dbname, to get the detailed entries of
     * this source.
     */
    private void getdbBymoblie() {
        SharedPreferences sharedPref = getSharedPreferences("config", MODE_PRIVATE);
        String uno = sharedPref.getString("uno", "");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", uno);
        params.put("dbname", key);
        new Thread(
                new Runnable() {
                    public void run() {
                        OKHttpHelper.post("https://www.app.example/jkapphelper/jkapphelper/getdbmx", params, new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                // The field and the adapter are updated in the same callback, so
                                // the positions seen by the handlers match the rows on screen.
                                list = PhpUtils.getDbByUnoDbname(rsresult);
                                adapter.setList(list);
                            }

                            // A failed fetch leaves the previous list and rows unchanged.
                            @Override
                            public void onUiFailure(int code, String msg) {
                            }
                        });
                    }
                }).start();

    }
}
