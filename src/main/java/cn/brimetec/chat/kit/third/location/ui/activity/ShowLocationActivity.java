/*
 * Shows one location from the intent extras on a Tencent map. afterViews reads the coordinates and
 * title once, puts them in the toolbar and on a marker, and centres the map. The click listener
 * captures the same final coordinates, so re-centring needs no stored state.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.tencent.tencentmap.mapsdk.map.MapView;

import cn.brimetec.chat.kit.third.location.ui.base.BaseActivity;

import com.hsuccess.uikit.R;

/**
 * A location (extras "latitude", "longitude", "title") marked on the map; the button centres the
 * map on it again.
 */
public class ShowLocationActivity extends BaseActivity {
    Button mBtnToolbarSend;
    RelativeLayout mRlMap;
    MapView mMap;
    ImageButton mIbShowLocation;

    @Override
    protected int contentLayout() {
        return R.layout.location_map;
    }

    @Override
    protected void afterViews() {
        // A missing extra yields 0, so a location sent without coordinates lands at latitude 0,
        // longitude 0.
        final double latitude = getIntent().getDoubleExtra("latitude", 0);
        final double longitude = getIntent().getDoubleExtra("longitude", 0);
        String title = getIntent().getStringExtra("title");
        mToolbarTitle.setText("位置");
        mToolbarSubTitle.setText(title);
        // Hidden because this screen only displays a location.
        mBtnToolbarSend.setVisibility(View.GONE);
        mMap.addMarker(latitude, longitude, title);
        mMap.setCenter(latitude, longitude);
        mIbShowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMap.setCenter(latitude, longitude);
            }
        });
    }
}
