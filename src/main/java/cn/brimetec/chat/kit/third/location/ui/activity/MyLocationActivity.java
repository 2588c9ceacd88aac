/*
 * Flow: afterViews wires the toolbar, list and search box, then asks for location permission. Once
 * it is granted, locate() takes the last known GPS or network fix, or waits for one GPS update.
 * onLocated stores it and loads the unfiltered list. Each successful load rebuilds points, putting
 * a current-location entry first when not searching, and calls select(0) to mark the map and tick
 * the row. Send returns the selected point. The fields current, points and selected are shared by
 * these steps, and all of them run on the main thread.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tencentmap.mapsdk.map.MapView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.third.location.ui.base.BaseActivity;

import com.hsuccess.uikit.R;

/**
 * Picks a location to send: the current one (Android's LocationManager) and the places near it
 * (the backend's "nearby" list, searched by a word); a tap on one marks it on the map, send
 * returns it (result extras "latitude", "longitude", "title").
 */
public class MyLocationActivity extends BaseActivity {
    /**
     * Requests to this endpoint go through OKHttpHelper.url, so the app.server property can send
     * them to another server.
     */
    private static final String NEARBY = "https://www.app.example/jkapphelper/jkapphelper/nearby";
    Button mBtnToolbarSend;
    RelativeLayout mRlMap;
    MapView mMap;
    ImageButton mIbShowLocation;
    RecyclerView mRvPOI;
    ProgressBar mPb;
    SearchView wordSearch;
    /**
     * Stays null until the first fix. loadPoints does nothing while it is null, so no list appears
     * and send stays disabled.
     */
    private Location current;
    /**
     * The adapter, the send button and select() all read this one list; it is rebuilt in place on
     * each successful load.
     */
    private final List<Poi> points = new ArrayList<>();
    /**
     * Index into points of the ticked row. Each successful load resets it to 0.
     */
    private int selected;

    /**
     * One selectable row, either the current location or a place from the backend.
     */
    private static class Poi {
        String title;
        String desc;
        double latitude;
        double longitude;
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The selected row's title is prefixed with a tick mark; select() redraws the whole
            // list so the mark moves.
            Poi poi = points.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText((position == selected ? "✓ " : "") + poi.title);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(poi.desc);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, not when it was bound, so a row
                    // recycled after a reload still selects the right entry.
                    select(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return points.size();
        }
    };

    @Override
    protected int contentLayout() {
        return R.layout.location_my_activity;
    }

    @Override
    protected void afterViews() {
        mToolbarTitle.setText("位置");
        // Disabled until a load produces at least one point, so points.get(selected) has a row to
        // return.
        mBtnToolbarSend.setEnabled(false);
        mBtnToolbarSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Poi poi = points.get(selected);
                // The result carries latitude and longitude as doubles and the title as a String.
                setResult(RESULT_OK, new Intent().putExtra("latitude", poi.latitude).putExtra("longitude", poi.longitude).putExtra("title", poi.title));
                finish();
            }
        });
        mIbShowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first fix there is nothing to center on, so the tap does nothing.
                if (current != null) {
                    mMap.setCenter(current.getLatitude(), current.getLongitude());
                }
            }
        });
        mRvPOI.setLayoutManager(new LinearLayoutManager(this));
        mRvPOI.setAdapter(adapter);
        wordSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A trimmed search replaces the list with matching places only, without the
                // current-location entry.
                loadPoints(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box reloads the unfiltered list. Returning false leaves
                // SearchView's own default handling in place.
                if (newText.isEmpty()) {
                    loadPoints("");
                }
                return false;
            }
        });
        // If permission is already granted, locating starts now; otherwise it starts from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. A denial leaves current null, so the list stays empty
        // and send stays disabled.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    /** The last known location, else the next fix. */
    @SuppressLint("MissingPermission")
    private void locate() {
        mPb.setVisibility(View.VISIBLE);
        final LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The GPS fix is tried first and the network fix second; either may be null on a device
        // that has not located recently.
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (last != null) {
            onLocated(last);
            return;
        }
        // Minimum time and distance of 0 ask for the next fix as soon as possible. Updates are
        // delivered on the main looper, so onLocated runs on the UI thread.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The listener removes itself first, so only the first fix is used and later fixes
                // cannot trigger more loads.
                manager.removeUpdates(this);
                onLocated(location);
            }
        }, Looper.getMainLooper());
    }

    private void onLocated(Location location) {
        current = location;
        loadPoints("");
    }

    /** The current location (unless searching) and the nearby places whose name or address holds the keyword. */
    private void loadPoints(final String keyword) {
        // A search submitted before the first fix is dropped, not queued.
        if (current == null) {
            return;
        }
        // The spinner covers the request and is hidden again in both callbacks.
        mPb.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(current.getLatitude()));
        params.put("lng", String.valueOf(current.getLongitude()));
        // An empty keyword is sent as is, which is how the unfiltered load is requested.
        params.put("keyword", keyword);
        OKHttpHelper.get(NEARBY, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String body) {
                mPb.setVisibility(View.GONE);
                // The list is cleared only after a successful response, so a failed request keeps
                // the previous rows.
                points.clear();
                // The current-location entry is added only on unfiltered loads, and always at
                // index 0, so select(0) picks it by default.
                if (keyword.isEmpty()) {
                    Poi here = new Poi();
                    here.title = "当前位置";
                    // Locale.US keeps a dot as the decimal separator. For example, 31.2304 and
                    // 121.4737 are shown as "31.23040, 121.47370".
                    here.desc = String.format(Locale.US, "%.5f, %.5f", current.getLatitude(), current.getLongitude());
                    here.latitude = current.getLatitude();
                    here.longitude = current.getLongitude();
                    points.add(here);
                }
                try {
                    // The response is expected to hold a "data" array of objects with title,
                    // address, distance, lat and lng.
                    JSONArray places = new JSONObject(body).getJSONArray("data");
                    for (int i = 0; i < places.length(); i++) {
                        JSONObject place = places.getJSONObject(i);
                        Poi poi = new Poi();
                        poi.title = place.getString("title");
                        // The distance is read as an int and shown after the address, so address
                        // "A" at distance 120 reads "A · 120米".
                        poi.desc = place.getString("address") + " · " + place.getInt("distance") + "米";
                        poi.latitude = place.getDouble("lat");
                        poi.longitude = place.getDouble("lng");
                        points.add(poi);
                    }
                } catch (JSONException e) {
                    // On a parse error the rows read so far stay and a toast is shown; the button
                    // and the selection below are still updated.
                    onUiFailure(0, e.getMessage());
                }
                // send is enabled whenever at least one row exists, including the current-location
                // row alone.
                mBtnToolbarSend.setEnabled(!points.isEmpty());
                select(0);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                mPb.setVisibility(View.GONE);
                Toast.makeText(MyLocationActivity.this, "附近地点加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Marks the point on the map (with the user's location) and ticks it in the list. */
    private void select(int position) {
        selected = position;
        // Markers are cleared each time, so the map shows only the user's marker and the selected
        // point.
        mMap.clearMarkers();
        mMap.addMarker(current.getLatitude(), current.getLongitude(), "我的位置");
        mMap.setCenter(current.getLatitude(), current.getLongitude());
        // With an empty list only the user's marker is drawn, and the map stays centered on it.
        if (!points.isEmpty()) {
            Poi poi = points.get(position);
            mMap.addMarker(poi.latitude, poi.longitude, poi.title);
            // This second setCenter replaces the first, so the map ends up centered on the chosen
            // place.
            mMap.setCenter(poi.latitude, poi.longitude);
        }
        adapter.notifyDataSetChanged();
    }
}
