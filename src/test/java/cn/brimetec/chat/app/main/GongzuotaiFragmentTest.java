/*
 * Tests the 工作台 tab of MainActivity. Before each test the menu answer from assets is saved under
 * "jamenu"; signedIn also saves tokens and a phone, so login-guarded items and the company list
 * load from the BackendServer. main builds the window and taps the named tab, tapCell taps a grid
 * cell as the user would, and assertPage checks an AgentWebViewActivity intent. The tests cover an
 * empty menu, the guarded item, the permission flow of the xf choice, and the company list with
 * its dial, items, config and delete.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.app.login.SMSLoginActivity;
import cn.brimetec.chat.app.offlinexf.OfflinexfActivity;
import cn.brimetec.chat.app.utils.AssetsJsonUtils;
import cn.brimetec.chat.app.utils.KuaijieBean;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.hsuccess.R;

public class GongzuotaiFragmentTest extends AppTestBase {
    /**
     * Holds the app's "config" preferences, shared by the helpers and the tests.
     */
    private SharedPreferences config;

    @Before
    public void savedMenus() {
        config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        config.edit().putString("jamenu", AssetsJsonUtils.getKeyMenus(RuntimeEnvironment.getApplication())).commit();
    }

    private MainActivity signedIn() {
        // These tokens and this phone must match a user of the BackendServer; the window is built
        // only after they are committed.
        config.edit().putString("token", "token-u1001").putString("phptoken", "php-u1001").putString("uno", "13800000001").commit();
        return main("工作台");
    }

    /** The main window showing the tab of this title. */
    public static MainActivity main(String tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.mainTabBar);
        // Every tab whose text matches is clicked; an unknown title clicks nothing and leaves the
        // default tab.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (tab.contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        // Lets the chosen tab lay out its views before the caller looks at them.
        idleFor(100);
        return main;
    }

    /** Taps a grid cell as the user would: through the grid's item click. */
    static void tapCell(MainActivity main, int grid, int position) {
        AdapterView<?> view = main.findViewById(grid);
        // The position is passed as the id too, so listeners reading either see the same index.
        view.performItemClick(view.getChildAt(position), position, position);
    }

    static void assertPage(Intent intent, String title, String url) {
        assertEquals(AgentWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void anEmptySavedMenuAnswerLeavesTheGridsEmpty() {
        // An empty answer leaves the first grid with no adapter at all, not an empty one.
        config.edit().putString("jamenu", "").commit();
        MainActivity main = main("工作台");
        assertEquals(null, ((AdapterView<?>) main.findViewById(R.id.gridview1)).getAdapter());
    }

    @Test
    public void gridsShowTheSavedMenusAndLoginGuardedItemAsksToSignIn() throws Exception {
        MainActivity main = main("工作台");
        AdapterView<?> grid1 = main.findViewById(R.id.gridview1);
        AdapterView<?> grid2 = main.findViewById(R.id.gridview2);
        // Counts the cells laid out in the first grid.
        assertEquals(2, grid1.getChildCount());
        assertEquals("我的审批", ((TextView) grid1.getChildAt(1).findViewById(R.id.menuTitle)).getText().toString());
        assertEquals("消防查验", ((TextView) grid2.getChildAt(1).findViewById(R.id.menuTitle)).getText().toString());

        tapCell(main, R.id.gridview1, 0);
        assertPage(nextStarted(main), "通知公告", "https://www.app.example/platform/notice.html");

        // Without a saved token this item asks the user to sign in instead of opening its page.
        tapCell(main, R.id.gridview1, 1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("操作需要登录？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(SMSLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Agreeing opens the login screen and finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void xfChoiceOpensOnlinePageOrOfflineProjectsAndAsksForMissingPermissions() throws Exception {
        MainActivity main = signedIn();
        // The second cell of the second grid opens a choice dialog.
        tapCell(main, R.id.gridview2, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.pzopr).performClick();
        // Without the four permissions the tap asks for them and leaves the dialog open.
        assertEquals(4, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        assertTrue(dialog.isShowing());
        // Robolectric records the permission request as a started activity; taking it here keeps
        // it out of the nextStarted call below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // With all four granted, the same button opens OfflinexfActivity and closes the dialog.
        dialog.findViewById(R.id.pzopr).performClick();
        assertEquals(OfflinexfActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // A fresh tap opens a new dialog, since the last one was closed.
        tapCell(main, R.id.gridview2, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.indexopr).performClick();
        assertPage(nextStarted(main), "消防查验", "https://www.app.example/platform/xfcy.html");
    }

    @Test
    public void quickOfficeListsCompaniesOpensItemsDialsAndDeletesACompany() throws Exception {
        MainActivity main = signedIn();
        ExpandableListView list = main.findViewById(R.id.expandableListView1);
        // The companies load in the background; the server returns two for this token.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        idleFor(100);
        View company = list.getChildAt(0);
        assertEquals("第一建设公司", ((TextView) company.findViewById(R.id.parent_textview_id)).getText().toString());

        // The phone field starts a dial intent carrying the company's number.
        company.findViewById(R.id.parent_textview_lxrdh).performClick();
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        list.expandGroup(0);
        idleFor(100);
        // The child row of an expanded group sits right after its group view at index 1, and its
        // RecyclerView holds every section and item of the company.
        RecyclerView sections = list.getChildAt(1).findViewById(R.id.child_gv);
        // 行政办公: 请假, 用车; 工程管理: 日报
        assertEquals(5, sections.getChildCount());
        // The first section takes indexes 0 to 2, so index 3 is the second section's header and 4
        // is its only item.
        assertEquals("工程管理", ((TextView) sections.getChildAt(3)).getText().toString());
        TextView daily = sections.getChildAt(4).findViewById(R.id.item_tv_title);
        assertEquals("▪ 日报", daily.getText().toString());
        daily.performClick();
        // The item's page is built from the company key and the item's own values.
        assertPage(nextStarted(main), "快捷办公", "https://portal.example/Apphelper/apphelper/bg?key=c1&ps=daily&ppid=21");

        click(main, R.id.configkjbg);
        assertPage(nextStarted(main), "快捷办公配置", "https://www.service.example/index.php/apphelper/apphelper/new_swcl?type=1");

        // Calls the long-click listener directly, with the company view and position 0.
        list.getOnItemLongClickListener().onItemLongClick(list, company, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes the company on the server and the list loads again with one company
        // left.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("第二监理公司", ((KuaijieBean) list.getExpandableListAdapter().getGroup(0)).getComname());
        assertFalse(backend.data().getJSONObject("kuaijie").getJSONObject("php-u1001").has("c1"));
    }

    @Test
    public void childClickOpensTheFirstItemOfTheCompany() throws Exception {
        MainActivity main = signedIn();
        ExpandableListView list = main.findViewById(R.id.expandableListView1);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        list.expandGroup(0);
        idleFor(100);
        // Clicking the child row opens the company's first item, not the one under the tap.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertPage(nextStarted(main), "快捷办公", "https://www.service.example/Apphelper/apphelper/bg?key=c1&ps=leave&ppid=11");
    }
}
