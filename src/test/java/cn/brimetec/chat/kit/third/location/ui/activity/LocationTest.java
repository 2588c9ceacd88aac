/*
 * Drives the location picker as a chat opens it, with permission and a location fix set up through
 * Robolectric shadows before the screen starts. The first test walks the whole path. The nearby
 * points load, picking a row moves the check mark and the map text, and a search narrows the list.
 * Confirming returns a title and coordinates as the activity result, and handing that result back
 * to the chat produces a location message that opens a view-only map. The second test starts with
 * no permission and no fix, and checks that the screen asks, stays empty, then fills once a fix
 * arrives.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.brimetec.chat.kit.voip.CallTestBase;

import com.hsuccess.R;

public class LocationTest extends CallTestBase {

    /**
     * Builds a GPS-provider fix at the given coordinates, stamped with the current wall-clock
     * time.
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Scrolls first and lets the main thread run for 100 ms, because a RecyclerView keeps holders
     * only for laid-out positions. For a row off screen, findViewHolderForAdapterPosition would
     * return null and reading itemView would throw.
     */
    private static View rowView(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvPOI);
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The two lines of a row of the points list. */
    private static String row(Activity activity, int position) {
        // Joining the two lines with "|" lets one assertion check both.
        View row = rowView(activity, position);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + "|" + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    private static int points(Activity activity) {
        // Counts adapter items rather than child views, so rows not yet laid out still count.
        return ((RecyclerView) activity.findViewById(R.id.rvPOI)).getAdapter().getItemCount();
    }

    /** MyLocationActivity opened from the chat's ext 位置. */
    private static MyLocationActivity pick(Activity chat) throws Exception {
        tapExt(chat, "位置");
        return startedFrom(chat, MyLocationActivity.class);
    }

    @Test
    public void myLocationListsTheNearbyPointsSearchesThemAndSendsTheChosenOneIntoTheChat() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(30.2741, 120.1551));
        Activity chat = open(PEER);
        MyLocationActivity pick = pick(chat);
        // The fix at 30.2741, 120.1551 yields four rows. Row 0 is the current position, already
        // checked and printed with five decimals, so 30.2741 shows as 30.27410. The map text
        // starts with the same centre.
        waitUntil(() -> points(pick) == 4);
        assertEquals("位置", textOf(pick, R.id.titleTextView));
        assertEquals("✓ 当前位置|30.27410, 120.15510", row(pick, 0));
        assertEquals("武林广场|杭州市拱墅区武林广场1号 · 677米", row(pick, 1));
        assertEquals("浙江大学玉泉校区|杭州市西湖区浙大路38号 · 3314米", row(pick, 3));
        assertTrue(textOf(pick, R.id.map).startsWith("中心 (30.27410, 120.15510)"));

        // Selecting row 1 moves the check mark from row 0 to it. The map recentres on that point
        // and keeps a marker for the own position.
        rowView(pick, 1).performClick();
        assertEquals("✓ 武林广场|杭州市拱墅区武林广场1号 · 677米", row(pick, 1));
        assertEquals("中心 (30.27220, 120.16180)\n● 我的位置 (30.27410, 120.15510)\n● 武林广场 (30.27220, 120.16180)", textOf(pick, R.id.map));

        ((SearchView) pick.findViewById(R.id.wordsearch)).setQuery("文化", true);
        // Submitting the query replaces the list with the matches. The single match arrives
        // already checked, and that is the point confirm sends.
        waitUntil(() -> points(pick) == 1);
        assertEquals("✓ 西湖文化广场|杭州市拱墅区中山北路 · 979米", row(pick, 0));
        click(pick, R.id.confirmButton);
        assertTrue(pick.isFinishing());
        // The result carries the chosen title and its raw coordinates, which are compared as
        // doubles within 1e-9.
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("西湖文化广场", result.getStringExtra("title"));
        assertEquals(30.2775, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(120.1645, result.getDoubleExtra("longitude", 0), 1e-9);

        // Hands the picker's result to the chat as if Android returned it, so the chat sends a
        // location message. Idling lets the list show it as the last item.
        shadowOf(chat).receiveResult(pick.getIntent(), Activity.RESULT_OK, result);
        idleFor(100);
        assertEquals("西湖文化广场", text(last(chat), R.id.locationTitleTextView));
        tap(last(chat), R.id.locationLinearLayout);
        // The shown screen is view-only: one marker at the sent point, and the confirm button is
        // gone.
        ShowLocationActivity show = startedFrom(chat, ShowLocationActivity.class);
        assertEquals("西湖文化广场", textOf(show, R.id.subTitleTextView));
        assertEquals("中心 (30.27750, 120.16450)\n● 西湖文化广场 (30.27750, 120.16450)", textOf(show, R.id.map));
        assertEquals(View.GONE, show.findViewById(R.id.confirmButton).getVisibility());
        click(show, R.id.backImageView);
        assertTrue(show.isFinishing());
    }

    @Test
    public void withoutPermissionOrAFixItAsksThenWaitsForTheNextFix() throws Exception {
        MyLocationActivity pick = pick(open(PEER));
        // Without the permission the picker asks for fine location at once and keeps confirm
        // disabled.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(pick).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(!pick.findViewById(R.id.confirmButton).isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Calls the result callback by hand after granting, because Robolectric answers no
        // permission request by itself.
        pick.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // No last-known location was set, so the list stays empty until a fix comes in.
        assertEquals(0, points(pick));
        shadowOf(locationManager()).simulateLocation(at(31.2304, 121.4737));
        // A fix with no nearby points still gives the checked current-location row, and that alone
        // enables confirm.
        waitUntil(() -> points(pick) == 1);
        assertEquals("✓ 当前位置|31.23040, 121.47370", row(pick, 0));
        assertTrue(pick.findViewById(R.id.confirmButton).isEnabled());
    }
}
