/*
 * A TextView subclass adding no behavior, created from layout XML through the two-argument
 * constructor.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An option row of a settings-like page: its text, tapped as a whole.
 */
public class OptionVItemView extends TextView {

    public OptionVItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
