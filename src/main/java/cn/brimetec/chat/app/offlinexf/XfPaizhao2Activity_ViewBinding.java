/*
 * Butter Knife binding for XfPaizhao2Activity: the constructor looks up the expandable list and
 * the checkbox in the given root view and writes them into the activity's fields, failing if
 * either is missing or of the wrong type. unbind clears those fields and may run only once per
 * binding.
 */
package cn.brimetec.chat.app.offlinexf;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import cn.brimetec.chat.app.adapter.SuperExpandableListView;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.R;

public class XfPaizhao2Activity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private XfPaizhao2Activity target;

  public XfPaizhao2Activity_ViewBinding(XfPaizhao2Activity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public XfPaizhao2Activity_ViewBinding(XfPaizhao2Activity target, View source) {
    super(target, source);
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.quyuListexpandlv, "field 'expandableListView'", SuperExpandableListView.class);
    target.checkboxonlayzrwz = Utils.findRequiredViewAsType(source, R.id.checkboxonlayzrwz, "field 'checkboxonlayzrwz'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    XfPaizhao2Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.checkboxonlayzrwz = null;

    super.unbind();
  }
}
