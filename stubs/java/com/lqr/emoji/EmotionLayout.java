/*
 * Stand-in for LQREmojiLibrary's EmotionLayout (not served by any registry): a small emoji panel;
 * a tapped emoji is inserted at the cursor of the attached EditText.
 */
package com.lqr.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

public class EmotionLayout extends GridLayout {
    /**
     * A fixed set of 16 Unicode emoji in one grid, where the library pages through its own set of
     * emoji images.
     */
    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😘", "😭", "😡", "😱",
            "👍", "👎", "👏", "🙏", "💪", "🌹", "🎉", "❤"};
    private EditText editText;

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(8);
        for (final String emoji : EMOJI) {
            TextView view = new TextView(context);
            view.setText(emoji);
            view.setTextSize(24);
            view.setPadding(12, 12, 12, 12);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Editable text = editText.getText();
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    text.replace(Math.min(start, end), Math.max(start, end), emoji);
                }
            });
            addView(view);
        }
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
    }
}
