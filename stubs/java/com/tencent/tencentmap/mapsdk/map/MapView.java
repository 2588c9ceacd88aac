/*
 * Stand-in for the Tencent map SDK's MapView (not served by any registry): a plain view that keeps
 * the map's centre and markers and shows them as text instead of map tiles.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapView extends TextView {
    private final List<String> markers = new ArrayList<>();
    private String center = "";

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenter(double latitude, double longitude) {
        center = point(latitude, longitude);
        show();
    }

    public void addMarker(double latitude, double longitude, String title) {
        markers.add("● " + title + " " + point(latitude, longitude));
        show();
    }

    public void clearMarkers() {
        markers.clear();
        show();
    }

    private static String point(double latitude, double longitude) {
        return String.format(Locale.US, "(%.5f, %.5f)", latitude, longitude);
    }

    private void show() {
        setText("中心 " + center + "\n" + String.join("\n", markers));
    }
}
