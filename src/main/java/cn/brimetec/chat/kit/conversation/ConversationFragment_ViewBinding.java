/*
 * Wires the conversation screen's layout into ConversationFragment. It fills layout, list, input
 * panel and unread badge fields, and routes touches on the message list and content area, and
 * clicks on the unread counter, to fragment methods. The view references stored here exist so
 * unbind can take those listeners off again. Binding must precede any use of the fields, and
 * unbinding may happen once.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.InputAwareLayout;

import com.hsuccess.uikit.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  /**
   * These are the views that carry listeners. They are stored as plain View because unbind only
   * needs to clear listeners on them.
   */
  private View msgRecyclerView;

  private View unreadCountTextView;

  private View contentLayout;

  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", InputAwareLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The message list id is msgRecyclerView but the field is recyclerView, so the list is found
    // once and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.msgRecyclerView, "field 'recyclerView' and method 'onTouch'");
    target.recyclerView = Utils.castView(view, R.id.msgRecyclerView, "field 'recyclerView'", RecyclerView.class);
    msgRecyclerView = view;
    // Whatever target.onTouch returns goes back to the framework. Returning true consumes the
    // touch and keeps it from the list's own scrolling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // The input panel is looked up by a frame layout id but must be a ConversationInputPanel, or
    // the cast check throws.
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanelFrameLayout, "field 'inputPanel'", cn.brimetec.chat.kit.conversation.ConversationInputPanel.class);
    target.multiMessageActionContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.multiMessageActionContainerLinearLayout, "field 'multiMessageActionContainerLinearLayout'", LinearLayout.class);
    target.unreadCountLinearLayout = Utils.findRequiredViewAsType(source, R.id.unreadCountLinearLayout, "field 'unreadCountLinearLayout'", LinearLayout.class);
    // Clicks on the unread count go through the debouncing listener, so a rapid double tap
    // triggers the handler once.
    view = Utils.findRequiredView(source, R.id.unreadCountTextView, "field 'unreadCountTextView' and method 'onUnreadCountTextViewClick'");
    target.unreadCountTextView = Utils.castView(view, R.id.unreadCountTextView, "field 'unreadCountTextView'", TextView.class);
    unreadCountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnreadCountTextViewClick();
      }
    });
    target.unreadMentionCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadMentionCountTextView, "field 'unreadMentionCountTextView'", TextView.class);
    // The content area has no field but shares the same onTouch handler, so one fragment method
    // sees touches from both the list and the content layout.
    view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onTouch'");
    contentLayout = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinearLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.inputPanel = null;
    target.multiMessageActionContainerLinearLayout = null;
    target.unreadCountLinearLayout = null;
    target.unreadCountTextView = null;
    target.unreadMentionCountTextView = null;

    // Touch listeners are cleared as well as click listeners; otherwise the list and content views
    // would keep calling onTouch on an unbound fragment.
    msgRecyclerView.setOnTouchListener(null);
    msgRecyclerView = null;
    unreadCountTextView.setOnClickListener(null);
    unreadCountTextView = null;
    contentLayout.setOnTouchListener(null);
    contentLayout = null;
  }
}
