/*
 * Tests the discovery tab of MainActivity. The menu answer read from assets is saved in "config"
 * under "jamenu" before the window is built, because the tab builds its news list from that value.
 * The tests cover the news rows, the moments entry, the online and offline pages, and an empty
 * saved answer that leaves the list empty.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.app.offlinexf.OfflinexfActivity;
import cn.brimetec.chat.app.utils.AssetsJsonUtils;

import com.hsuccess.R;

import stubs.moment.FeedActivity;

public class DiscoveryFragmentTest extends AppTestBase {

    @Test
    public void discoveryOpensMomentsNewsAndTheXfPageOnlineOrOffline() throws Exception {
        // commit writes at once, so the value is saved before MainActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("jamenu", AssetsJsonUtils.getKeyMenus(RuntimeEnvironment.getApplication())).commit();
        MainActivity main = GongzuotaiFragmentTest.main("发现");
        assertEquals("发现", main.getSupportActionBar().getTitle());

        ListView news = main.findViewById(R.id.zixunlv);
        // Lets the list lay out its rows before their views are counted.
        idleFor(100);
        // getChildCount counts the rows laid out, which is two for the saved menu.
        assertEquals(2, news.getChildCount());
        assertEquals("行业资讯", ((TextView) news.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("每日行业新闻", ((TextView) news.getChildAt(0).findViewById(R.id.descTextView)).getText().toString());
        // The second row opens its web page with the row's title.
        news.getChildAt(1).performClick();
        GongzuotaiFragmentTest.assertPage(nextStarted(main), "政策法规", "https://www.app.example/platform/policy.html");

        click(main, R.id.momentOptionItemView);
        assertEquals(FeedActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.online);
        GongzuotaiFragmentTest.assertPage(nextStarted(main), "消防查验", "https://www.app.example/platform/xfcy.html");
        // Offline opens OfflinexfActivity instead of a web page.
        click(main, R.id.offline);
        assertEquals(OfflinexfActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void anEmptySavedMenuAnswerShowsNoNews() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("jamenu", "").commit();
        // An empty saved answer leaves the news list with no rows at all.
        assertEquals(0, ((ListView) GongzuotaiFragmentTest.main("发现").findViewById(R.id.zixunlv)).getCount());
    }
}
