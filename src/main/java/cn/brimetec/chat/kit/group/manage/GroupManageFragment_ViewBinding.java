/*
 * Connects a GroupManageFragment to its layout: the constructor looks up five option rows under
 * the given root view, stores two of them in the fragment's fields and routes each row's clicks to
 * a fragment method. The binding keeps its own reference to every clicked view so that unbind,
 * which must run once after the views are no longer used, can detach the listeners and drop its
 * references to the fragment and its views.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.hsuccess.uikit.R;

public class GroupManageFragment_ViewBinding implements Unbinder {
    private GroupManageFragment target;

    /**
     * Held only so unbind can remove the listeners; the manager, mute and permission rows have no
     * matching field in the fragment.
     */
    private View joinOptionView;
    private View searchOptionView;
    private View managerOptionView;
    private View muteOptionView;
    private View permissionOptionView;

    public GroupManageFragment_ViewBinding(final GroupManageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and its message names the
        // field and method that needed it. DebouncingOnClickListener drops a click that arrives
        // while another debounced click is still being handled, so a double tap opens one setting
        // screen.
        view = Utils.findRequiredView(source, R.id.joinOptionItemView, "field 'joinOptionItemView' and method 'showJoinTypeSetting'");
        target.joinOptionItemView = Utils.castView(view, R.id.joinOptionItemView, "field 'joinOptionItemView'", OptionItemView.class);
        joinOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showJoinTypeSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.searchOptionItemView, "field 'searchOptionItemView' and method 'showSearchSetting'");
        target.searchOptionItemView = Utils.castView(view, R.id.searchOptionItemView, "field 'searchOptionItemView'", OptionItemView.class);
        searchOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSearchSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.managerOptionItemView, "method 'showGroupManagerSetting'");
        managerOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showGroupManagerSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.muteOptionItemView, "method 'showGroupMuteSetting'");
        muteOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showGroupMuteSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.permissionOptionItemView, "method 'showMemberPermissionSetting'");
        permissionOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMemberPermissionSetting();
            }
        });

    }

    @Override
    public void unbind() {
        GroupManageFragment target = this.target;
        // A second unbind call fails here instead of touching views already released; clearing
        // target first marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinOptionItemView = null;
        target.searchOptionItemView = null;

        // The listeners are anonymous classes holding the fragment, so they are removed before the
        // view references are dropped.
        joinOptionView.setOnClickListener(null);
        joinOptionView = null;
        searchOptionView.setOnClickListener(null);
        searchOptionView = null;
        managerOptionView.setOnClickListener(null);
        managerOptionView = null;
        muteOptionView.setOnClickListener(null);
        muteOptionView = null;
        permissionOptionView.setOnClickListener(null);
        permissionOptionView = null;
    }
}
