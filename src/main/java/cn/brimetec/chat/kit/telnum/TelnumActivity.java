/*
 * Reads the device contacts, lists them grouped by pinyin index, and asks a server which of their
 * numbers are registered. The upload button runs doupload, which reads and sorts the contacts.
 * showresult then fills TelnumAdapter with header and contact rows and starts fenxitelnums. On a
 * worker thread, fenxitelnums sends the numbers in batches through apiphptelnums and waits on
 * batchAnswered for each reply. Registered mobiles collect in reglist, and after the last batch
 * updatestatus marks the matching rows and copies them into oldlist, which search later filters.
 */
package cn.brimetec.chat.kit.telnum;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.ContactViewModel;
import cn.brimetec.chat.kit.net.JsonUtils;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.widget.TelQuickIndexBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.hsuccess.uikit.R;
import com.hsuccess.uikit.R2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class TelnumActivity extends WfcBaseActivity implements TelQuickIndexBar.OnLetterUpdateListener{
    @BindView(R2.id.telquickIndexBar)
    TelQuickIndexBar telquickIndexBar;
    @BindView(R2.id.indexLetterTextView)
    TextView indexLetterTextView;

    TelnumAdapter adapter;

    List<MyContacts> list = new ArrayList<>();

    /**
     * Holds the mobiles the server reported as registered. Each batch's success callback appends
     * to it, and updatestatus reads it once every batch is answered.
     */
    List<String> reglist = new ArrayList<>();
    /** Counted down when the batch last sent has its answer: the next batch and the marking wait for it. */
    private volatile CountDownLatch batchAnswered = new CountDownLatch(0);
    /**
     * Holds a copy of every adapter row after marking, filled only in updatestatus. search filters
     * it, and an empty query restores it.
     */
    List<MyContacts> oldlist = new ArrayList<>();

    ContactViewModel contactViewModel;

    private RecyclerView recyclerView;
    private FrameLayout containerFrameLayout;
    private LinearLayout oprlayout;
    private TextView telnum;
    @BindView(R2.id.searchview)
    SearchView searchview;

    /**
     * Cannot be cancelled, so it stays up until the last batch or updatestatus dismisses it.
     */
    MaterialDialog dialog;

    private Button uploadbtn;


    private  LinearLayoutManager linearLayoutManager;

    @Override
    protected int contentLayout() {
        return R.layout.activity_telnum;
    }

    /**
     * Searches the view tree depth-first and returns the first EditText, or null when there is
     * none. afterViews uses it to reach the text field inside the SearchView so that typing can be
     * watched.
     */
    private EditText getEditText(Context context, View v)
    {
        try
        {
            if (v instanceof ViewGroup)
            {
                ViewGroup vg = (ViewGroup) v;
                for (int i=0; i<vg.getChildCount(); i++)
                {
                    View child = vg.getChildAt(i);
                    EditText mEditText = getEditText(context, child);
                    if (mEditText instanceof EditText)
                        return mEditText;
                }
            }
            else if (v instanceof EditText)
            {
                return (EditText) v;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void afterViews() {

        linearLayoutManager = new LinearLayoutManager(this);


        telquickIndexBar.setOnLetterUpdateListener(this);

        contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);

        dialog = new MaterialDialog.Builder(this)
                .content("分析中...")
                .progress(true, 100)
                .cancelable(false)
                .build();
        uploadbtn = findViewById(R.id.uploadbtn);
        oprlayout = findViewById(R.id.oprlayout);


        telnum = findViewById(R.id.telnum);
        String uno = getSharedPreferences("config", MODE_PRIVATE).getString("uno","");
        String xinguno =uno;

        // Masks the account number, keeping the first three characters and everything from the
        // eighth on, so "12345678901" shows as "123****8901". A value shorter than seven
        // characters makes substring throw, and the unmasked value is shown instead.
        try
        {
            xinguno =uno.substring(0, 3) + "****" + uno.substring(7, uno.length());
        }catch (Exception e)
        {

        }


        telnum.setText("账号关联手机号:"+xinguno);
        containerFrameLayout = findViewById(R.id.containerFrameLayout);
        recyclerView = findViewById(R.id.recyclerview222);

        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new TelnumAdapter(this);
        recyclerView.setAdapter(adapter);





        uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doupload();
            }
        });


        EditText et = getEditText(getBaseContext(),searchview);
        if (et !=null)
        {
            // Every change runs search on the current text. Clearing the field also hits
            // afterTextChanged, so an empty query is searched twice.
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("text chaged:",String.valueOf(s));
                    search(String.valueOf(s));
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s))
                    {
                        search("");
                        Log.e("text chaged:","search key is null");
                    }
                }
            });
        }

    }

    /**
     * Reads the contacts only when READ_CONTACTS is granted. Otherwise it requests the permission
     * with code 100, and onRequestPermissionsResult calls this method again after a grant. Below
     * Android M nothing happens.
     */
    private void doupload() {


        boolean hasContactsPermission = checkPermission(Manifest.permission.READ_CONTACTS);
        if (hasContactsPermission)
        {
            dialog.show();
            list = ContactUtils.quickreadAllContacts(this,"");
            // Sorting places equal indices next to each other, which showresult needs in order to
            // emit one header per index.
            Collections.sort(list, new Comparator<MyContacts>() {
                public int compare(MyContacts o1, MyContacts o2) {
                    return o1.getPyindex().compareTo(o2.getPyindex());
                }

            });

            showresult(list,TelnumActivity.this);
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 100);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100){
            for (int resultCode : grantResults) {
                if (resultCode != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, "需要相关权限才能正常使用", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }
            doupload();
        }
    }

    private void addlxr(MyContacts info)
    {
        adapter.addTelUser(info);
    }

    /**
     * Fills the adapter in order. When a contact's index differs from the one before, the contact
     * itself becomes a type 1 header titled with that index, and a type 3 copy follows as its row;
     * otherwise the contact is a type 3 row. For example, indices A, A, B give header A, row, row,
     * header B, row.
     */
    private void showresult(List<MyContacts> list,Context context) {

        String oldindex = "";
        oprlayout.setVisibility(View.INVISIBLE);
        containerFrameLayout.setVisibility(View.VISIBLE);
        for (int i=0;i<list.size();i++)
        {
            MyContacts c = list.get(i);

            Log.e("pyindex:",c.getPyindex());

            if (!oldindex.equals(c.getPyindex()))
            {
                c.setType(1);
                c.setTitle(c.getPyindex());
                addlxr(c);

                // The header object keeps its phone too, so updatestatus marks headers as well as
                // rows.
                MyContacts tmp = new MyContacts();
                tmp.setName(c.getName());
                tmp.setPhone(c.getPhone());
                tmp.setPyindex(c.getPyindex());
                tmp.setType(3);

                addlxr(tmp);
            }
            else {
                c.setType(3);
                addlxr(c);
            }
            oldindex = c.getPyindex();
        }
        fenxitelnums(list);

    }

    /**
     * Runs on its own thread so the latch waits never block the UI thread. A batch is sent when i
     * is a multiple of 50 or is the last index. So i=0 sends the first number alone, i=50 sends
     * indices 1 to 50, and so on.
     */
    private void fenxitelnums(List<MyContacts> tmplist) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String telnums="";
                String telnames="";
                // phone numbers are sent to the server in batches of about 50
                for (int i=0;i<tmplist.size();i++)
                {
                    if (!StringUtils.isEmpty(tmplist.get(i).getPhone()))
                    {
                        telnums=telnums+tmplist.get(i).getPhone()+",";
                        telnames=telnames+tmplist.get(i).getName()+",";
                    }
                    if (i%50==0 ||i==tmplist.size()-1)
                    {
                        // apiphptelnums replaces batchAnswered before it returns, so the await
                        // waits for this batch's reply. An empty batch returns without a new
                        // latch, and the await passes at once on the previous latch, which is
                        // already counted down.
                        apiphptelnums(telnums,telnames,false);
                        try{
                            batchAnswered.await();
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        telnums="";
                        telnames="";
                        if (i==(tmplist.size()-1))
                        {
                            dialog.dismiss();
                        }
                    }

                }
                updatestatus();
            }
        }).start();

    }

    /**
     * Sets isadd to "1" when a row's phone is in reglist, and raises it to "2" when
     * contactViewModel also reports a friend. Every row is appended to oldlist. The list is
     * changed on the worker thread, and the redraw is posted to the UI thread.
     */
    private void updatestatus() {
        List<MyContacts> data = adapter.getDatas();
        if (data == null || data.isEmpty()) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            MyContacts friend = data.get(i);

            if (reglist.contains(friend.getPhone()))
            {
                data.get(i).setIsadd("1");

                if (contactViewModel.isFriend(friend.getPhone()))
                {
                    data.get(i).setIsadd("2");
                }
            }
            oldlist.add(data.get(i))  ;
        }



        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateok();
            }
        });

        dialog.dismiss();


    }

    /**
     * Sends one batch as a comma-separated telnums field, with a trailing comma. A fresh one-count
     * latch is stored before the request thread starts, so the waiting worker sees it. Both
     * callbacks count it down, so a failed batch still lets the next one go.
     */
    private void apiphptelnums(String telnums, String telnames, boolean isend) {
        if (StringUtils.isEmpty(telnums))
        {
            return;
        }
        Map<String,Object> params=new HashMap<>();
        params.put("telnums",telnums);
        final CountDownLatch answered = new CountDownLatch(1);
        batchAnswered = answered;


        new Thread(new Runnable() {
            @Override
            public void run() {
                OKHttpHelper.post("https://api.example/jkapphelper/jkapphelper/getreguser",params,
                        new SimpleCallback<String>() {
                    @Override
                    public void onUiSuccess(String rsresult) {
                        Log.e("a",rsresult);

                        Map<String, Object> map = JsonUtils.getMapForJson(rsresult);
                       // Only a result of "1" adds mobiles to reglist; any other result counts
                       // down with nothing added.
                       if ("1".equals(String.valueOf(map.get("result"))))
                       {
                           List<Map<String, Object>> regusers = JsonUtils.getlistForJson(String.valueOf(map.get("data")));
                           if (regusers!=null && regusers.size()>0)
                           {
                               for (Map<String,Object> reguser:regusers)
                               {
                                   reglist.add(String.valueOf(reguser.get("mobile")));
                               }
                           }
                       }
                       answered.countDown();
                    }

                    @Override
                    public void onUiFailure(int code, String msg) {
                        Toast.makeText(TelnumActivity.this, "查询注册状态失败:" + msg, Toast.LENGTH_SHORT).show();
                        answered.countDown();
                    }
                });
            }
        }).start();
    }

    private void addsjlxr() {

    }

    @Override
    public void onLetterUpdate(String letter) {
        indexLetterTextView.setVisibility(View.VISIBLE);
        indexLetterTextView.setText(letter);

        List<MyContacts> data = adapter.getDatas();

        if (data == null || data.isEmpty()) {
            return;
        }
        if (!"#".equalsIgnoreCase(letter)) {
            for (int i = 0; i < data.size(); i++) {
                MyContacts friend = data.get(i);

                if (friend.getPyindex().compareTo(letter) >= 0) {
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        } else {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
    /**
     * Keeps the oldlist rows whose name or phone contains the word, matching case-sensitively, and
     * makes them the adapter's rows. Before updatestatus has filled oldlist, a non-empty word
     * changes nothing, and an empty one empties the list.
     */
    private void search(String word) {
        Log.e("查询字符串为:",word);
        List<MyContacts> rsdata = new ArrayList<>();
        List<MyContacts> data = oldlist;
        if (StringUtils.isEmpty(word)) {
            adapter.updatesearchList(oldlist);
            adapter.notifyDataSetChanged();
            return;
        }

        if (data == null || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            MyContacts friend = data.get(i);
            if (friend.getName().contains(word) || friend.getPhone().contains(word)) {
                rsdata.add(friend);
            }
        }
        adapter.updatesearchList(rsdata);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLetterCancel() {
        indexLetterTextView.setVisibility(View.GONE);
    }
}
