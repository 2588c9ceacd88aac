/*
 * Reads a text file whose path comes from the "filepath" intent extra and turns it into a chapter
 * reader. The file is split into records, and each record's Base64 title and HTML body are decoded
 * into two parallel lists. A list of titles opens one chapter in the main WebView, and buttons
 * step backward and forward through the chapters. When the toggle is on, a second WebView shows
 * the next later record that has the same title. Both lists are filled once in formatdata before
 * the title adapter is built, and index i in one always pairs with index i in the other.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.brimetec.chat.kit.WfcBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hsuccess.uikit.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class GuifanReadActivity extends WfcBaseActivity {

    private ListView titlelistview;

    private WebView webView;
    private WebView webView2;

    private LinearLayout layoutbottom, layoutsyz, layoutxyz, layoutml;
    private LinearLayout layoutlist, layoutdetail;
    private LinearLayout layouttw;

    private TextView twtitle;

    private ArrayAdapter arrayAdapter;

    /**
     * Parallel to htmlList: the title at index i belongs to the HTML at index i, and both are
     * appended together in formatdata.
     */
    private List<String> titleList = new ArrayList<>();
    private List<String> htmlList = new ArrayList<>();

    private String fpath = "";

    /**
     * Index into both lists of the chapter shown in webView. loadview2 uses it as the starting
     * point of its search.
     */
    private int nowindex = 0;
    /**
     * When true, loadview2 shows webView2 with the matching later record, otherwise it hides it.
     */
    private boolean showtw = false;

    @Override
    protected void afterViews() {
        // Must be read before initview, because formatdata runs inside initview and reads the file
        // from fpath.
        fpath = getIntent().getStringExtra("filepath");

        initview();
    }

    @Override
    protected int contentLayout() {
        return R.layout.guifanread;
    }

    private void initview() {
        layoutbottom = findViewById(R.id.layoutbottom);

        layoutsyz = findViewById(R.id.layoutsyz);
        layoutsyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the first chapter, so a tap there does nothing.
                if (nowindex != 0) {
                    nowindex--;
                    // The charset is given in the MIME type and the encoding argument is null.
                    // loadview2 runs afterwards so webView2 follows the new index.
                    webView.loadData(htmlList.get(nowindex), "text/html; charset=UTF-8", null);
                    loadview2();
                }
            }
        });

        twtitle = findViewById(R.id.twtitle);
        layouttw = findViewById(R.id.layouttw);
        layouttw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips showtw and switches the label between an unchecked and a checked box
                // marker. loadview2 then shows or hides webView2 for the current chapter right
                // away.
                if (showtw) {
                    showtw = false;
                    twtitle.setText("□显示条文");
                } else {
                    twtitle.setText("☑显示条文");
                    showtw = true;
                }
                loadview2();
            }
        });

        layoutml = findViewById(R.id.layoutml);
        layoutml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the title list. INVISIBLE keeps the detail layout's space while
                // hiding it, and GONE removes the bottom bar from layout.
                layoutbottom.setVisibility(View.GONE);
                layoutdetail.setVisibility(View.INVISIBLE);
                layoutlist.setVisibility(View.VISIBLE);
            }
        });

        layoutxyz = findViewById(R.id.layoutxyz);
        layoutxyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last title; titleList.size() - 1 is the last valid index of both
                // lists.
                if (nowindex != titleList.size() - 1) {
                    nowindex++;
                    webView.loadData(htmlList.get(nowindex), "text/html; charset=UTF-8", null);
                    loadview2();
                }
            }
        });

        layoutdetail = findViewById(R.id.layoutdetail);
        layoutlist = findViewById(R.id.layoutlist);
        titlelistview = findViewById(R.id.titlelistview);

        webView = findViewById(R.id.webview);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView2 = findViewById(R.id.webview2);
        webView2.setBackgroundColor(Color.GRAY);
        webView2.getSettings().setDefaultTextEncodingName("UTF-8");

        // Must run before the adapter is created, because the adapter receives a snapshot array
        // from titleList.toArray(). Titles added later would not appear in the list.
        formatdata();

        arrayAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.forward_item_category, R.id.categoryTextView, titleList.toArray());
        titlelistview.setAdapter(arrayAdapter);
        titlelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                layoutbottom.setVisibility(View.VISIBLE);
                layoutlist.setVisibility(View.INVISIBLE);
                layoutdetail.setVisibility(View.VISIBLE);

                // The list position is used directly as an htmlList index, which holds because
                // both lists were filled in the same order.
                webView.loadData(htmlList.get(position), "text/html; charset=UTF-8", null);

                nowindex = position;
                loadview2();
            }
        });
    }

    /**
     * Searches only the entries after nowindex for an equal title and shows the first match. For
     * example, with titles [A, B, A] at index 0, webView2 loads the HTML of index 2. At index 2
     * nothing follows, so webView2 is hidden and a toast is shown.
     */
    private void loadview2() {
        if (showtw) {
            webView2.setVisibility(View.VISIBLE);
            String nowtitle = titleList.get(nowindex);
            boolean ishas = false;

            for (int i = nowindex + 1; i < titleList.size(); i++) {
                if (nowtitle.equals(titleList.get(i))) {
                    webView2.loadData(htmlList.get(i), "text/html; charset=UTF-8", null);
                    ishas = true;
                    break;
                }
            }

            if (!ishas){
                webView2.setVisibility(View.GONE);
                ToastUtils.showShort("本章节无条文说明");
            }
        } else {
            webView2.setVisibility(View.GONE);
        }
    }

    /**
     * Records are separated by ten '|' characters and fields within a record by ten '*'
     * characters. Only field 0 (the title) and field 3 (the HTML) are used, so each record needs
     * at least four fields or the index throws. If the file cannot be read, the lists stay empty
     * and only a toast is shown.
     */
    private void formatdata() {
        String filedata = readTxt(fpath);
        if (filedata == null) {
            ToastUtils.showShort("文件读取失败");
            return;
        }
        String[] records = filedata.split("\\|\\|\\|\\|\\|\\|\\|\\|\\|\\|");

        for (int t = 0; t < records.length; t++) {
            String[] fields = records[t].split("\\*\\*\\*\\*\\*\\*\\*\\*\\*\\*");
            titleList.add(new String(Base64.decode(fields[0], Base64.DEFAULT)));

            // Decoded with the platform default charset. Every literal "(kkkk)nbsp;" is then
            // removed along with all CR and LF characters before the HTML is stored.
            String html = new String(Base64.decode(fields[3], Base64.DEFAULT)).replaceAll("\\(kkkk\\)nbsp;", "").replaceAll("\\r", "").replaceAll("\\n", "");

            htmlList.add(html);
        }
        Log.e("123", "111");
    }

    /**
     * Reads the file line by line and concatenates the lines without separators, so all line
     * breaks are dropped. Returns null when the path is not an existing regular file or when
     * reading throws.
     */
    public static String readTxt(String txtPath) {
        File file = new File(txtPath);
        if (file.isFile() && file.exists()) { //判断文件是否存在
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                String text;
                StringBuffer sb = new StringBuffer();
                while ((text = bufferedReader.readLine()) != null) {
                    sb.append(text);
                }
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
