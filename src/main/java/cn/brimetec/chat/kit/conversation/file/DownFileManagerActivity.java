/*
 * Lists the files in a folder under external storage named by the "type" extra. The user can tick
 * rows, select or clear all, delete the ticked files after a confirmation, or open a file.
 * itemList holds one Item per file and is the same list the adapter shows, so changes to a check
 * flag or removals appear after notifyDataSetChanged. num_xuanze (ticked rows) and count (files)
 * are kept by hand in every handler, and allCheckBox turns green when everything is ticked and red
 * otherwise. initView runs from afterViews and sets every field that the menu and click handlers
 * use.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.brimetec.chat.kit.WfcBaseActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hsuccess.uikit.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownFileManagerActivity extends WfcBaseActivity {

    private static final String TAG = "Rizhi_Activity";
    ListView listView;
    TextView rizhi_textView_shanchu,textView_quxiao;
    TextView text;
    private TextView allCheckBox;
    /**
     * Number of files found by the scan; delete lowers it once per file removed from disk.
     */
    int count;
    /**
     * Number of ticked rows, kept in step with Item.check by each handler.
     */
    int num_xuanze=0;
    private List<Item> itemList;
    private Map<Integer, Boolean> isCheckedMap;
    private DraftDailyAdapter adapter;
    /**
     * Decides whether the next press of the menu item selects all or clears all. Only that menu
     * item reads or flips it; the all_check_btn and clear buttons leave it unchanged.
     */
    private boolean isquanxuan=false;
    TextView textView_xuanze;

    @Override
    protected int menu() {
        return R.menu.menu_downfile;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The allselect item toggles between selecting and clearing every row. Any other menu
        // item, for example home, finishes the activity.
        if(item.getItemId() == R.id.allselect){
            if (isquanxuan){
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).check){//默认为false
                        itemList.get(i).check = false;
                    }
                }
                allCheckBox.setTextColor(getResources().getColor(R.color.red6));
                num_xuanze=0;
                textView_xuanze.setText(num_xuanze+"");
                adapter.notifyDataSetChanged();//刷新界面
                item.setTitle("全选");
                isquanxuan = false;
            }else {
                for (int i = 0; i < itemList.size(); i++) {
                    if (!itemList.get(i).check){//默认为false
                        itemList.get(i).check = true;
                    }
                }
                allCheckBox.setTextColor(getResources().getColor(R.color.green1));
                adapter.notifyDataSetChanged();//刷新界面
                // Every row is now ticked, so the counter equals the list size: with 5 files it
                // becomes 5.
                num_xuanze=itemList.size();
                textView_xuanze.setText(num_xuanze+"");
                item.setTitle("取消已选");
                isquanxuan = true;
            }
        }else {
            finish();
        }
        return true;
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_rizhi;
    }

    @Override
    protected void afterViews() {
        Intent intent=getIntent();
        // The "type" extra names the subfolder under jianyou that gets listed.
        String type=intent.getStringExtra("type");
        initView(type);
    }
    /**
     * One list row. id is the row's index in the first scan, address is the full path used to open
     * or delete the file, and check is its tick state.
     */
    class Item {

        boolean check;
        private Integer id;
        private String name;
        String address;
        private String ctime;
    }
    public void initView(String type){

        listView = findViewById(R.id.listView);
        text=findViewById(R.id.text);
        textView_xuanze=findViewById(R.id.textView_xuanze);

        // For a type of "doc" this gives <external storage>/jianyou/doc. listFiles returns null
        // when the folder is missing or unreadable.
        String path= Environment.getExternalStorageDirectory()+"/jianyou/"+type;
        File fileDir=new File(path);
        File[] files=fileDir.listFiles();
        List<WenjianBean> data=SDcardHelper.getFileName(files);
        Log.i(TAG, "initView:size "+data.size());
        textView_xuanze.setText("选中"+num_xuanze+"项");
        count=data.size();
        text.setText("查找到"+count+"个文件");
        allCheckBox = findViewById(R.id.all_check_btn);
        itemList = new ArrayList<Item>();//保存所有条目信息
        //保存每个条目是否已经被选择
        isCheckedMap = new HashMap<Integer, Boolean>();
        for(int i=0;i<data.size();i++){
            Item item=new Item();
            // The id is the scan index, so ids run 0..n-1 in the order that SDcardHelper returned.
            item.id=i;
            item.name=data.get(i).getName();
            item.address=data.get(i).getAddress();
            item.ctime=data.get(i).getCtime();
            item.check=false;
            itemList.add(item);//List集合添加数据
        }


        // The adapter gets the same list instance, so removals from itemList show up in the
        // ListView without handing over a new list.
        adapter = new DraftDailyAdapter(DownFileManagerActivity.this, itemList);
        listView.setAdapter(adapter);
        textView_quxiao = findViewById(R.id.textView_quxiao);
        rizhi_textView_shanchu=findViewById(R.id.rizhi_textView_shanchu);
        rizhi_textView_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, only a toast appears and no dialog opens.
                if (num_xuanze ==0){
                    ToastUtils.showShort("您没有选择任何文件");
                }else {
                    new MaterialDialog.Builder(DownFileManagerActivity.this)
                            .content("确认删除？")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Ticked items are collected first and removed afterwards.
                                    // Removing inside an index loop would shift the list and skip
                                    // the element after each removal.
                                    ArrayList<Item> delitem=new ArrayList<>();
                                    for (int i = 0; i < itemList.size(); i++) {
                                        if (itemList.get(i).check){
                                            delitem.add(itemList.get(i));
                                        }
                                    }
                                    for (int i = 0; i < delitem.size(); i++) {
                                        itemList.remove(delitem.get(i));
                                        // delete also lowers count and num_xuanze, and recolours
                                        // allCheckBox, for each file it finds on disk.
                                        delete(delitem.get(i).address);
                                    }
                                    adapter.notifyDataSetChanged();//刷新界面
                                    num_xuanze=0;
                                    textView_xuanze.setText("已选中"+num_xuanze+"项");
                                    text.setText("查找到"+count+"个文件");
                                }
                            }).build().show();


                }
            }
        });
        textView_quxiao = findViewById(R.id.textView_quxiao);
        textView_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every tick and resets the counter to 0.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).check){//默认为false
                        itemList.get(i).check = false;
                    }
                }
                allCheckBox.setTextColor(getResources().getColor(R.color.red6));
                num_xuanze=0;
                textView_xuanze.setText(num_xuanze+"");
                adapter.notifyDataSetChanged();//刷新界面
            }
        });
//全选
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: +data.size"+data.size());
                // Ticks every row still in itemList, so rows that were already deleted are not
                // counted.
                for (int i = 0; i < itemList.size(); i++) {//使用itemlist的size
                    if (!itemList.get(i).check){//默认为false
                        itemList.get(i).check = true;
                    }
                }
                allCheckBox.setTextColor(getResources().getColor(R.color.green1));
                adapter.notifyDataSetChanged();//刷新界面
                num_xuanze=itemList.size();
                textView_xuanze.setText(num_xuanze+"");
            }
        });


        /**
         * 点击条目切换选中状态
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){

                // Whether to tick or untick comes from the row's CheckBox, which getView set from
                // item.check. The item and the counter are then flipped together: with 2 rows
                // ticked, tapping a ticked row leaves 1.
                CheckBox isCheakBox = view.findViewById(R.id.isCheakBox);
                Item item = (Item) parent.getItemAtPosition(position);
                if (isCheakBox.isChecked()){

                    num_xuanze--;
                    item.check =false;
                } else{
                    num_xuanze++;
                    item.check =true;
                }
                textView_xuanze.setText("已选中"+num_xuanze+"项");
                adapter.notifyDataSetChanged();//刷新界面
            }
        });
        // The long press opens the file in GuifanReadActivity and consumes the press.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Item item = (Item) parent.getItemAtPosition(position);
                Intent intent = new Intent(getBaseContext(), GuifanReadActivity.class);
                intent.putExtra("filepath", item.address);
                startActivity(intent);


                return true;
            }
        });
    }


    /**
     * 传入文件路径，读取文件，可以读取txt文件
     */

    public static String readTxt(String txtPath) {

        // Reads a text file into one string. Each line is appended without its line break, so "a",
        // "b" on two lines become "ab". The file is decoded with the platform default charset. It
        // returns null when the path is not an existing regular file or when reading throws, and
        // try-with-resources closes the reader either way.
        File file = new File(txtPath);
        if (file.isFile() && file.exists()) { // 判断文件是否存在
            try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {// 采用缓冲读取
                String lineTxt = null;
                StringBuffer buffer = new StringBuffer();
                while ((lineTxt = br.readLine()) != null) {
                    buffer.append(lineTxt);
                }
                return buffer.toString();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 删除某一个文件工具类
     * @param fileName
     * @return
     */
    public boolean delete(String fileName) {
        // Acts only on an existing regular file and then returns true. A missing path or a
        // directory returns false, and the counters and colour stay unchanged.
        File file = new File(fileName);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
            count--;
            num_xuanze--;
            // After the decrement, the button turns green only if every remaining file is ticked.
            // With count 5 and 2 ticked, deleting one ticked file gives 4 and 1, so it turns red.
            if (num_xuanze ==count)
                allCheckBox.setTextColor(getResources().getColor(R.color.green1));
            else
                allCheckBox.setTextColor(getResources().getColor(R.color.red6));
            return true;
        }
        return false;
    }
    /**
     * Shows the shared Item list. Each row displays the name, time, full path and a tick taken
     * from item.check, plus a button that opens the file.
     */
    class DraftDailyAdapter extends BaseAdapter {

        private Context context;
        public List<Item> list;
        LayoutInflater inflater;

        public DraftDailyAdapter(Context context, List<Item> list) {
            this.list = list;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }



        public int getCount() {
            // A null list shows zero rows instead of throwing.
            return list == null ? 0 : list.size();
        }

        public Object getItem(int location) {
            return list.get(location);
        }

        public long getItemId(int position) {
            // The row id is just the position, so it changes when earlier rows are removed.
            return position;
        }
        public View getView(final int position, View convertView,ViewGroup parent) {

            final DraftDailyAdapter.ViewHolder holder;
            final Item item = list.get(position);

            // A new row is inflated and its child views are cached in a ViewHolder stored as the
            // tag. A recycled row reads the holder back, so findViewById runs only once per
            // inflated row.
            if (convertView == null) {
                holder = new DraftDailyAdapter.ViewHolder();
                convertView = inflater.inflate(R.layout.layout_listviewitem, null);

                holder.tvName = convertView.findViewById(R.id.dailyName);
                holder.tvAddress = convertView.findViewById(R.id.dailyaddress);
                holder.tvTime = convertView.findViewById(R.id.dailytime);
                holder.dailyPic = convertView.findViewById(R.id.dailyPic);
                holder.cBox = convertView.findViewById(R.id.isCheakBox);
                holder.button = convertView.findViewById(R.id.readbtn);

                convertView.setTag(holder);

            } else {
                holder = (DraftDailyAdapter.ViewHolder) convertView.getTag();
            }

            // Every field, including the tick, is set again on each call, so a recycled row never
            // keeps the previous item's state.
            holder.cBox.setChecked(item.check);
            holder.tvName.setText(item.name);
            holder.tvTime.setText(item.ctime);
            holder.tvAddress.setText(item.address);

            if (item.name.contains("txt")) {
                holder.dailyPic.setImageResource(R.mipmap.ic_file);
            }else {
                holder.dailyPic.setImageResource(R.mipmap.ic_file);
            }
            if (item.address.contains(".jagf")){
            }
            // The listener is attached again for each call so that a recycled row's button acts on
            // the item now shown in it.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Paths containing ".jagf" open in GuifanReadActivity. Any other path goes out
                    // as an intent carrying only a file Uri as data. If no app can take that, a
                    // store search is tried, and if that also has no handler the failure is only
                    // logged.
                    if (item.address.contains(".jagf")){
                        Intent intent = new Intent(getBaseContext(), GuifanReadActivity.class);
                        intent.putExtra("filepath", item.address);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent();
                        File file = new File(item.address);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e1) {
                            try{
                                //跳转到商店搜索app
                                Uri uri1 = Uri.parse("market://search?q=*");
                                intent = new Intent(Intent.ACTION_VIEW, uri1);
                                startActivity(intent);
                            }catch (ActivityNotFoundException e2){
                                //找不到这个应用存在
                                Log.i(TAG, "market no found");
                            }
                        }
                    }
                }
            });


            return convertView;
        }

        /**
         * Holds one row's child views so that getView can refill a recycled row without looking
         * them up again.
         */
        public final class ViewHolder {
            public TextView tvName;
            ImageView dailyPic;
            public CheckBox cBox;
            public TextView tvAddress;
            public TextView tvTime;
            public Button button;
        }
    }
}
