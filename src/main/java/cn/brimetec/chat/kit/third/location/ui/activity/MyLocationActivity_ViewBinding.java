/*
 * Finds the location picker's views inside a given root view and stores them in the matching
 * MyLocationActivity fields, then clears them again on unbind. The base binding runs first on bind
 * and last on unbind, so its fields are set before these and cleared after them. Each lookup
 * requires the id to exist with the stated type, and the quoted field name appears in the error
 * raised when it does not.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.third.location.ui.base.BaseActivity_ViewBinding;

import com.hsuccess.uikit.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class MyLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyLocationActivity target;

    /**
     * Uses the activity's decor view as the search root, so this form works only after the layout
     * has been placed in the window.
     */
    public MyLocationActivity_ViewBinding(MyLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyLocationActivity_ViewBinding(MyLocationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mBtnToolbarSend = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'mBtnToolbarSend'", Button.class);
        target.mRlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'mRlMap'", RelativeLayout.class);
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
        target.mIbShowLocation = Utils.findRequiredViewAsType(source, R.id.ibShowLocation, "field 'mIbShowLocation'", ImageButton.class);
        target.mRvPOI = Utils.findRequiredViewAsType(source, R.id.rvPOI, "field 'mRvPOI'", RecyclerView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.wordSearch = Utils.findRequiredViewAsType(source, R.id.wordsearch, "field 'wordSearch'", SearchView.class);
    }

    @Override
    public void unbind() {
        MyLocationActivity target = this.target;
        // The target reference doubles as the bound flag: unbind may run once, and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnToolbarSend = null;
        target.mRlMap = null;
        target.mMap = null;
        target.mIbShowLocation = null;
        target.mRvPOI = null;
        target.mPb = null;
        target.wordSearch = null;

        // The base class is cleared last, the reverse of the constructor order.
        super.unbind();
    }
}
