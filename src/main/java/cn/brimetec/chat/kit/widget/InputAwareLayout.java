/*
 * A LinearLayout subclass with no behavior of its own, inflated from XML by the two-argument
 * constructor.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The view of the conversation screen's root.
 */
public class InputAwareLayout extends LinearLayout {

    public InputAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
