/*
 * Reuses QuickIndexBar unchanged; its nested listener type only extends the parent's, so either
 * kind can be registered.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index of the phone contacts list.
 */
public class TelQuickIndexBar extends QuickIndexBar {

    public interface OnLetterUpdateListener extends QuickIndexBar.OnLetterUpdateListener {
    }

    public TelQuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
