/*
 * Subclasses OptionVItemView without changes; it inherits the TextView row and its two-argument
 * XML constructor.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An option row of a settings page (the same row as OptionVItemView): its text, tapped as a whole.
 */
public class OptionItemView extends OptionVItemView {

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
