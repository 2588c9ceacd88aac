/*
 * Binds DiscoveryFragment's views from a root view supplied by the caller. The moment item becomes
 * both a field and a click target, zixunlv is stored as a ListView, and the online and offline
 * views only forward clicks to onlineclick and offlineclick. unbind reverses this exactly once,
 * nulling the fragment's fields and detaching all three listeners.
 */
package cn.brimetec.chat.app.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionVItemView;

import com.hsuccess.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    private DiscoveryFragment target;

    private View momentView;
    private View onlineView;
    private View offlineView;

    /**
     * There is no one-argument constructor, so the caller must pass the fragment's inflated root
     * as source, and every id must be found under it.
     */
    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.momentOptionItemView, "field 'momentOptionItemView' and method 'moment'");
        // castView throws if the view with this id is not an OptionVItemView.
        target.momentOptionItemView = Utils.castView(view, R.id.momentOptionItemView, "field 'momentOptionItemView'", OptionVItemView.class);
        momentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moment();
            }
        });
        target.zixunlv = Utils.findRequiredViewAsType(source, R.id.zixunlv, "field 'zixunlv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.online, "method 'onlineclick'");
        onlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlineclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.offline, "method 'offlineclick'");
        offlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.offlineclick();
            }
        });
    }

    @Override
    public void unbind() {
        DiscoveryFragment target = this.target;
        // target was cleared by the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.momentOptionItemView = null;
        target.zixunlv = null;

        // Each stored view loses its listener so it no longer holds the fragment after unbinding.
        momentView.setOnClickListener(null);
        momentView = null;
        onlineView.setOnClickListener(null);
        onlineView = null;
        offlineView.setOnClickListener(null);
        offlineView = null;
    }
}
