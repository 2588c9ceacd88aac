/*
 * Lists the offline project files returned by JsonFileUtils.getDirFiles, each a map read for
 * "fname" and "fpath", and opens XfPaizhao2Activity with the tapped file's path. Each row has one
 * swipe item that asks for confirmation, then deletes the file, reloads the list into the adapter,
 * and deletes an XML record whose id is cut from the file name. The datas field is shared by the
 * item click, the swipe click and the delete handler, so positions only match rows while datas and
 * the adapter's list are replaced together.
 */
package cn.brimetec.chat.app.offlinexf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.utils.JsonFileUtils;
import cn.brimetec.chat.kit.utils.XmlFileUtils;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hsuccess.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfflinexfActivity extends WfcBaseActivity {
    @BindView(R.id.listview)
    SwipeMenuListView listview;
    ProjectListAdapter adapter;

    String id = "";
    SwipeMenuCreator swipeMenuCreator;
    List<Map<String,String>> datas = new ArrayList<>();
    @Override
    protected void beforeViews() {
        super.beforeViews();
        id = getIntent().getStringExtra("projectid");
        setTitle("离线项目列表");
    }

    @Override
    protected void afterViews() {
        // The click handlers index into this same list by row position.
        datas = JsonFileUtils.getDirFiles();
        adapter = new ProjectListAdapter(datas, getBaseContext());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Map<String, String> tmp =  datas.get(i);
                Intent intent = new Intent(getBaseContext(), XfPaizhao2Activity.class);
                // Starting from the base context, which is not an activity, requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("fpath", String.valueOf(tmp.get("fpath")));
                getBaseContext().startActivity(intent);

            }
        });
        init();
    }

    private void init(){
        // Every row gets the same single 90 dp gray item with a delete icon, which arrives as
        // index 0 in the click handler.
        swipeMenuCreator  = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getApplicationContext());
                swipeMenuItem.setBackground(R.color.gray5);
                swipeMenuItem.setTitleColor(Color.WHITE);
                swipeMenuItem.setWidth(dp2px(90));
                swipeMenuItem.setIcon(R.mipmap.ic_delete_ljt);
                swipeMenuItem.setTitleSize(18);
                menu.addMenuItem(swipeMenuItem);
            }
        };

        listview.setMenuCreator(swipeMenuCreator);

        onClickListener(listview);
    }
    @Override
    protected int contentLayout() {
        return R.layout.activity_offlinexf;
    }


    /**
     * dp转px
     */
    private int dp2px(int dp){
        // Converts using the screen density and truncates toward zero; for example 90 dp at
        // density 2.0 gives 180 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }

    /**
     * 侧滑菜单项的点击事件处理
     */
    private void onClickListener(SwipeMenuListView swipeMenuListView){
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only index 0, the delete item, is handled; other indexes do nothing.
                switch (index){
                    case 0:
                        final AlertDialog alertDialog = new AlertDialog.Builder(OfflinexfActivity.this).create();
                        Map<String, String> map = datas.get(position);
                        final String proname = map.get("fname");
                        final String fpath = map.get("fpath");

                        // 设置标题
                        alertDialog.setTitle("操作提示");
                        // 设置提示内容
                        alertDialog.setMessage("是否删除["+proname+"]存储的数据?");
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                                "否",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                    }
                                });
                        // 设置确定按钮
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "是",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                            JsonFileUtils.deleteFile(fpath);
                                            // The list is reloaded from disk rather than removing
                                            // one position, so datas and the adapter stay in step
                                            // with the files that remain.
                                            datas = JsonFileUtils.getDirFiles();
                                            adapter.setList(datas);
                                            try {
                                                // The id is the second underscore-separated part of
                                                // the name before its first dot; for example
                                                // "proj_123.json" gives "proj_123", then
                                                // ["proj","123"], then id "123". A name without an
                                                // underscore throws, is caught, and only the XML
                                                // deletion is skipped.
                                                String [] arr = proname.split("[.]");
                                                arr = arr[0].split("[_]");
                                                String id = arr[1];
                                                XmlFileUtils.deleteFile(id);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                    }
                                });
                        alertDialog.show();
                        break;
                }
                return false;
            }
        });
    }


}
