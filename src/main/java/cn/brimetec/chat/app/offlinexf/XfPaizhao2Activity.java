/*
 * Shows a project's areas and their work positions from a local JSON file for offline photo
 * capture. beforeViews reads the file path from the intent and marks the shared add-button map;
 * afterViews parses the file into quyus through initdata and hands that same list to
 * XfPaizhaoAdapter. The checkbox rereads the file and keeps only areas with a position the user is
 * responsible for. paizhao records the clicked area, position and bean and starts PaizhaoActivity
 * with request 1, and onActivityResult uses those fields to reload that one position's pictures
 * from the XML store.
 */
package cn.brimetec.chat.app.offlinexf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import cn.brimetec.chat.app.adapter.SuperExpandableListView;
import cn.brimetec.chat.app.utils.JsonUtils;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.utils.JsonFileUtils;
import cn.brimetec.chat.kit.utils.XmlFileUtils;

import com.hsuccess.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XfPaizhao2Activity extends WfcBaseActivity {
    @BindView(R.id.quyuListexpandlv)
    SuperExpandableListView expandableListView;
    @BindView(R.id.checkboxonlayzrwz)
    AppCompatCheckBox checkboxonlayzrwz;

    /**
     * Saved media per work-position id, reread from XmlFileUtils on every initdata.
     */
    Map<String,List<Map<String,String>>> listMap;
    XfPaizhaoAdapter xfPaizhaoAdapter;
    String path="";
    /**
     * The adapter holds this same instance, so initdata clears and refills it in place rather than
     * replacing it.
     */
    List<QuyuBean> quyus=new ArrayList<>();
    String proid="";
    /**
     * One map instance is appended as the last pic_list entry of every position, so all add cells
     * share it.
     */
    Map<String,String> addpicmap=new HashMap<>();   //添加按钮
    List<Map<String,String>> addpiclist=new ArrayList<>(); //添加按钮

    /**
     * Set by paizhao and read by onActivityResult; they index quyus as it stood when paizhao ran.
     */
    private int clickquyu=0; //点击拍照的时候对应的区域
    private int clickwz=0;  //点击拍照对应的工程部位
    private QuyuWzBean clickwzbean; //点击拍照对应工程部位

    @Override
    protected void beforeViews() {
        super.beforeViews();
        addpicmap.put("isaddbtn","1");  //isaddbtn= 1添加按钮
        path=getIntent().getStringExtra("fpath");
    }

    @Override
    protected void afterViews() {

        String jsonstr=JsonFileUtils.readLocalJson(path);
        Log.e("jsonstr",jsonstr);

        // The first load shows every area, matching the checkbox's unchecked state.
        initdata(jsonstr,false);

        initview();

    }


    private void initview() {
            //适配器
            xfPaizhaoAdapter = new XfPaizhaoAdapter(XfPaizhao2Activity.this, quyus);
            expandableListView.setAdapter(xfPaizhaoAdapter);
            checkboxonlayzrwz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Log.e("checkbox", String.valueOf(b));
                    // Each toggle rereads and reparses the file instead of filtering in memory, so
                    // saved pictures are refreshed as well.
                    reloadData(b);
                }
            });
    }
    private void reloadData(boolean onlyzr){
        String jsonstr=JsonFileUtils.readLocalJson(path);
        Log.e("jsonstr",jsonstr);

        initdata(jsonstr,onlyzr);
        // Must follow initdata, after quyus has been refilled, or the list draws stale or cleared
        // data.
        xfPaizhaoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initdata(String jsonstr,boolean onlyzr){
        quyus.clear();
        //当前登录用户
        SharedPreferences preferences = getSharedPreferences("config",MODE_PRIVATE);
        // Falls back to a fixed default number when no user number is stored.
        String uno = preferences.getString("uno","999888777");
        // The top-level JSON's data object is re-serialised and parsed again; it supplies proname,
        // proid and the quyu array.
        Map<String,Object> datamap=JsonUtils.getMapForJson(String.valueOf(JsonUtils.getMapForJson(jsonstr).get("data")));
        String proname=String.valueOf(datamap.get("proname"));
        proid=String.valueOf(datamap.get("proid"));
        XmlFileUtils.createxml(proid);
        listMap=XmlFileUtils.getAllPic(proid);
        setTitle(proname +"-离线拍照");
        //获取 区域列表
        List<Map<String,Object>> quyulist= JsonUtils.getlistForJson(String.valueOf(datamap.get("quyu")));
        for (Map<String,Object> wzmap:quyulist){
           QuyuBean quyuBean=new QuyuBean();
           String quyuname=String.valueOf(wzmap.get("qyname"));
           quyuBean.setQuyuname(quyuname);
           // 获取 工程部位
            List<Map<String,Object>> wzlist= JsonUtils.getlistForJson(String.valueOf(wzmap.get("wz")));

            List<QuyuWzBean> tmpwzlist=new ArrayList<>();
            boolean ishaszr=false;
            for (Map<String,Object> wzchildmap:wzlist){
                QuyuWzBean wzBean=new QuyuWzBean();
                String wzid=String.valueOf(wzchildmap.get("wid"));
                String title=String.valueOf(wzchildmap.get("title"));
                String desc=String.valueOf(wzchildmap.get("desc"));
                // String.valueOf turns a missing key into the text "null", so an absent title
                // shows as null instead of failing.
                String ry_list=String.valueOf(wzchildmap.get("ry_list"));

                wzBean.setWid(wzid);
                wzBean.setTitle(title);
                wzBean.setDesc(desc);
                wzBean.setQuyuname(quyuname);
                wzBean.setRy_list(ry_list);
                // ry_list holds the responsible numbers, separated by commas.
                if (Arrays.asList(ry_list.split(",")).contains(uno)){
                    wzBean.setIszr(true);
                    quyuBean.setCountzrwz(quyuBean.getCountzrwz()+1);
                    ishaszr=true;
                }
                // When a list exists, it is the one held in listMap, so the add button below is
                // appended to that stored list as well.
                List<Map<String,String>> piclist=listMap.get(wzid);  //从保存的图片中加入到工程部位中
                if (piclist==null){
                    piclist=new ArrayList<>();
                }
                piclist.add(addpicmap);  //添加添加按钮
                wzBean.setPic_list(piclist);
                tmpwzlist.add(wzBean);
            }
            quyuBean.setWzBeanList(tmpwzlist);
            //只看自己，ishaszr表示区域中有没有自己负责的工程部位信息
            if (onlyzr&&!ishaszr){
                continue;
            }
            quyus.add(quyuBean);
        }

        Log.e("ddd","aaa");
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_xf_paizhao2;
    }

    //跳转到拍照页面
    public void paizhao(int quyuindex, int indexwz, QuyuWzBean c){
        // Saved for onActivityResult, which gets back only the request code.
        clickquyu=quyuindex;
        clickwzbean=c;
        clickwz=indexwz;
        Intent intent = new Intent(this, PaizhaoActivity.class);
        intent.putExtra("proid",proid);
        intent.putExtra("wzid",clickwzbean.getWid());
        // Request code 1 is the only case onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves every list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    Log.e("a","1111111");
                    addpicmap.put("isaddbtn","1");  //isaddbtn= 1添加按钮

                    //获取某个工程部位对应的拍照信息
                    Map<String,List<Map<String,String>>> listMapweizhi=XmlFileUtils.getAllPicByWzid(proid,clickwzbean.getWid(),true);
                    List<Map<String,String>> tmplist=listMapweizhi.get(clickwzbean.getWid());

                    // An empty or missing list leaves the position's current cells in place.
                    if (tmplist!=null&&tmplist.size()>0){
                        // Replaces only the clicked position's list and then redraws the whole
                        // expandable list.
                        quyus.get(clickquyu).getWzBeanList().get(clickwz).setPic_list(tmplist);
                        xfPaizhaoAdapter.notifyDataSetChanged();  //刷新适配器
                    }

                    break;
                }
            }
        }
    }

}
