/*
 * Hosts a work dashboard with two grids of menu entries built from JSON strings passed as fragment
 * arguments, plus an expandable list of quick-office shortcuts loaded from a server. ButterKnife
 * fills the two grids and the configuration click before init reads the arguments. The quick list
 * starts empty, gets its adapter, then is refilled whenever initdata's callback returns. Deletions
 * run on a worker thread and reload through initdata. Grid taps may first require a stored login
 * token, and one specially titled entry also needs runtime permissions before it opens anything.
 */
package cn.brimetec.chat.app.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.adapter.GridMenuAdapter;
import cn.brimetec.chat.app.adapter.QuickListviewAdapter;
import cn.brimetec.chat.app.adapter.SuperExpandableListView;
import cn.brimetec.chat.app.login.SMSLoginActivity;
import cn.brimetec.chat.app.offlinexf.OfflinexfActivity;
import cn.brimetec.chat.app.utils.JsonUtils;
import cn.brimetec.chat.app.utils.KuaijieBean;
import cn.brimetec.chat.app.utils.KuaijieSortBean;
import cn.brimetec.chat.app.utils.PhpUtils;
import cn.brimetec.chat.app.utils.WorkAbortBean;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;
import cn.brimetec.chat.kit.widget.LineGridView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.hsuccess.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.content.Context.MODE_PRIVATE;

public class GongzuotaiFragment extends Fragment {

    /**
     * Parsed entries of the first grid, kept so the click listener can look up the tapped entry by
     * position.
     */
    private List<Map<String,Object>> qybglistmap;
    /**
     * Parsed entries of the second grid, indexed by position the same way.
     */
    private List<Map<String,Object>> cygjmaplist;
    @BindView(R.id.gridview1)
    LineGridView gridview1;
    @BindView(R.id.gridview2)
    LineGridView gridview2;


    private List<WorkAbortBean> dblist=new ArrayList<>();
    /**
     * Shortcut groups shown in the expandable list; initdata replaces this reference with each
     * server result.
     */
    private List<KuaijieBean> quicklist=new ArrayList<>();

    SuperExpandableListView mExpandableListView;

    SuperExpandableListView mExpandableListView1;
    /**
     * Created in onCreateView before initdata runs, because initdata's success callback pushes new
     * data into it.
     */
    QuickListviewAdapter mExpandableListViewAdapter1;
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        View v=inflater.inflate(R.layout.main_fragment_gongzuotai, container, false);
        // Must come before init, which sets adapters on gridview1 and gridview2, and those fields
        // are filled by this binding.
        ButterKnife.bind(this,v);
        if(getArguments()!=null){
           String qybgstr= getArguments().getString("qybglist");
           String cygjstr=getArguments().getString("cygjlist");
            init(qybgstr,cygjstr);
        }
        mExpandableListView1 = v.findViewById(R.id.expandableListView1);
        // assign the list adapter
        mExpandableListViewAdapter1 = new QuickListviewAdapter(getContext(), quicklist);
        mExpandableListView1.setAdapter(mExpandableListViewAdapter1);
        //去掉默认带的箭头
        mExpandableListView1.setGroupIndicator(null);
        mExpandableListView1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the tap unhandled, so ExpandableListView applies its
                // default expand or collapse.
                return false;//事件未消耗，会自动展开（收缩）
            }
        });

        //listview  点击
        mExpandableListView1.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(
                    ExpandableListView parent, View v,
                    int groupPosition, int childPosition, long id) {
                // Each child is a KuaijieSortBean, and only the first map of its list supplies the
                // address, ppid and db values. A key missing from that map becomes the text "null"
                // through String.valueOf.
                Map<String, Object> map = ((KuaijieSortBean) mExpandableListViewAdapter1.getChild(groupPosition, childPosition)).getList().get(0);
                String ps = String.valueOf(map.get("address"));
                String ppid = String.valueOf(map.get("ppid"));

                String key=String.valueOf(map.get("db"));
                // key, ps and ppid are appended to the query, encoded, in that order.
                String dourl = "https://www.service.example/Apphelper/apphelper/bg?key="+Uri.encode(key)+"&ps="+Uri.encode(ps)+"&ppid="+Uri.encode(ppid);

                Log.e("dourl===",dourl);
                // Opens the built URL in the in-app web view under a fixed title.
                AgentWebViewActivity.loadUrl(getContext(),"快捷办公",dourl);

                return true;//事件消耗
            }
        });

        //长按事件
        mExpandableListView1.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads position tags stored on the row view; a missing tag becomes the string
                // "null".
                String showId=String.valueOf(view.getTag(R.id.showid));
                String hiddenId=String.valueOf(view.getTag(R.id.hiddenid));

                //"确认删除 *所有快捷项？
                String title="";
                // A hiddenId of "-1" marks a group row, and showId is then parsed as its index
                // into quicklist. For other rows the title stays empty and the positive button
                // does nothing.
                if("-1".equals(hiddenId)){
                    title="确认删除 【"+quicklist.get(Integer.parseInt(showId)).getComname()+"】" +"所有快捷项？";
                }


                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                alertDialog.setTitle("操作提示");
                alertDialog.setMessage(title);
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "否",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "是",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                    if("-1".equals(hiddenId)){
                                        // Deletes every shortcut of that group by its dbid; the
                                        // list reloads once the server reports success.
                                        deletegs(quicklist.get(Integer.parseInt(showId)).getDbid());
                                    }
                            }
                        });
                alertDialog.show();

                // Consuming the long press keeps it from also counting as a click.
                return true;
            }

        });

        mExpandableListView1.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        mExpandableListView1.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        initdata();


        return v;
    }

    /**
     * Reports logged in when a "token" entry exists in the "config" preferences at all; an empty
     * stored string still counts as logged in.
     */
    private boolean islogin(){
        boolean b=false;
        SharedPreferences sp = getActivity().getSharedPreferences("config", MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            b=false;
        }else{
            b=true;
        }
        return b;
    }

    private void gologin(){
        MaterialDialog dialog;
        MaterialDialog.Builder  builder = new MaterialDialog.Builder(getContext())
                .content("操作需要登录？")
                .positiveText("去登录")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(getActivity(), SMSLoginActivity.class);
                        startActivity(intent);
                        // Closing the host activity after starting login means the user comes back
                        // through the login flow, not to this screen.
                        getActivity().finish();
                    }
                });
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Each string is parsed only when non-empty, and a grid gets an adapter and listener only when
     * its parse yields at least one entry, so otherwise it stays unconfigured.
     */
    private void init(String qybgstr,String cygjstr){

        if(!StringUtils.isEmpty(qybgstr)){
            qybglistmap=JsonUtils.getlistForJson(qybgstr);
            if(qybglistmap!=null&&qybglistmap.size()>0){
                gridview1.setAdapter(new GridMenuAdapter(getContext(), qybglistmap));
                gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Map<String, Object> map = qybglistmap.get(position);
                        String needlogin = String.valueOf(map.get("needlogin"));
                        // Entries whose "needlogin" is exactly "1" are blocked when no token is
                        // stored; the user is offered the login screen instead.
                        if ("1".equals(needlogin) && !islogin()) {
                            gologin();
                            return;
                        }
                        AgentWebViewActivity.loadUrl(getContext(), String.valueOf(map.get("title")), String.valueOf(map.get("url")));
                    }
                });
            }
        }
        if(!StringUtils.isEmpty(cygjstr)){
            cygjmaplist=JsonUtils.getlistForJson(cygjstr);
            if(cygjmaplist!=null&&cygjmaplist.size()>0){
                gridview2.setAdapter(new GridMenuAdapter(getContext(), cygjmaplist));

                gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        Map<String, Object> map = cygjmaplist.get(position);

                        String needlogin = String.valueOf(map.get("needlogin"));

                        if ("1".equals(needlogin) && !islogin()) {
                            gologin();
                            return;
                        }

                        // This one title opens a two-choice dialog; every other entry loads its
                        // URL directly.
                        if("消防查验".equals(String.valueOf(map.get("title")) )){

               AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
               AlertDialog dialog = builder.create();

               //自定义视图
                            LayoutInflater inflater = LayoutInflater.from(getContext());
                            LinearLayout linearLayout = (LinearLayout)inflater.inflate(R.layout.xf_alert_dialog, null);
                            // Shown before the custom view is set, because an AlertDialog builds
                            // its own content when first shown, which would replace a view set on
                            // the window earlier.
                            dialog.show();

                            LinearLayout indexopr = linearLayout.findViewById(R.id.indexopr);
                            LinearLayout pzopr=linearLayout.findViewById(R.id.pzopr);
                            indexopr.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both choices need all four permissions. Without them, API 23
                                    // and above request them with code 100 and leave the dialog
                                    // open so the user can tap again.
                                    if(checkPermission(permissions)) {
                                        AgentWebViewActivity.loadUrl(getContext(), String.valueOf(map.get("title")), String.valueOf(map.get("url")));
                                        dialog.dismiss();
                                    }else{
                                        //权限未全部授予
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                            //动态申请所需权限
                                            requestPermissions(permissions, 100);
                                        }
                                    }

                                }
                            });

                            pzopr.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(checkPermission(permissions)) {

                                        // The second choice starts OfflinexfActivity in place of a
                                        // web page.
                                        Intent intent=new Intent(getContext(), OfflinexfActivity.class);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }else{
                                        //权限未全部授予
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                            //动态申请所需权限
                                            requestPermissions(permissions, 100);
                                        }
                                    }


                                }
                            });

                            //把自定义视图添加到dialog
                           Window window =dialog.getWindow();
                            window.setContentView(linearLayout);


                        }else{
                            AgentWebViewActivity.loadUrl(getContext(), String.valueOf(map.get("title")), String.valueOf(map.get("url")));
                        }


                    }
                });


            }

        }

    }

    /**
     * Token sent with the quick-list request, read from "phptoken" with an empty default.
     */
    private String gettoken(){
        SharedPreferences sp = getActivity().getSharedPreferences("config", MODE_PRIVATE);
        return sp.getString("phptoken", "");
    }

    /**
     * User number sent with group deletions, read from "uno" with an empty default.
     */
    private String getuno(){
        SharedPreferences sp = getActivity().getSharedPreferences("config", MODE_PRIVATE);
        return sp.getString("uno", "");
    }

    private void initdata(){

        // The request is started off the main thread; the callback then assigns quicklist and
        // updates the adapter. A failure leaves the current list in place.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppService.Instance().getKuaijie(gettoken(), new AppService.DbCallback() {
                    @Override
                    public void onUiSuccess(String result) {
                        quicklist= PhpUtils.getUserNewKuaijie(result);
                        mExpandableListViewAdapter1.setData(quicklist);
                    }
                    @Override
                    public void onUiFailure(int code, String msg) {

                    }
                });
            }
        }).start();

    }

    @OnClick(R.id.configkjbg)
    void configkjbg(){
        // Wired to the configkjbg view by the generated binding class; opens the shortcut
        // configuration page.
        AgentWebViewActivity.loadUrl(getContext(), "快捷办公配置", "https://www.service.example/index.php/apphelper/apphelper/new_swcl?type=1");
    }

    /**
     * Asks the server to remove a whole shortcut group for the stored user number, then reloads
     * the list on success.
     */
    private void deletegs(String dbname){
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppService.Instance().delComkuaijie(dbname, getuno(), new AppService.DbCallback() {
                    @Override
                    public void onUiSuccess(String result) {
                        initdata();
                    }
                    @Override
                    public void onUiFailure(int code, String msg) {

                    }
                });
            }
        }).start();
    }

    /**
     * Removes one shortcut by id for the given user and reloads the list on success.
     */
    private void deltegsitem(String id, String uno){
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppService.Instance().delkuaijieitem(id, uno, new AppService.DbCallback() {
                    @Override
                    public void onUiSuccess(String result) {
                        initdata();
                    }
                    @Override
                    public void onUiFailure(int code, String msg) {

                    }
                });
            }
        }).start();
    }

    /**
     * Permissions the fire-inspection dialog checks, and requests together, before either choice
     * proceeds.
     */
    private static String[] permissions={
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    public  boolean checkPermission(String permission) {
        return checkPermission(new String[]{permission});
    }


    /**
     * Below API 23 permissions are granted at install, so the flag stays true. Otherwise it
     * returns false at the first permission not granted; for example, with camera denied it stops
     * at the second entry. An empty array gives true.
     */
    public  boolean checkPermission(String[] permissions) {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                flag = getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (!flag) return flag;
            }
        }
        return flag;
    }


}
