/*
 * Draws 27 index letters stacked in equal cells over the view's height and maps touches to them.
 * Down and move report the letter under the finger, while up and cancel report a cancel.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of a user list (A–Z and #): touching a letter reports it, letting
 * go cancels.
 */
public class QuickIndexBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterUpdateListener listener;

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);

        void onLetterCancel();
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is 11 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF666666);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // Adding a third of the text size to the cell centre roughly centres each
            // baseline-drawn letter; at 540 px height each cell is 20 px, so letter 0 sits at 10
            // plus that third.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.5f) + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.onLetterCancel();
            } else {
                // Example at 540 px: y = 105 gives 105 * 27 / 540 = 5, which is F. A finger
                // dragged above or below the bar is clamped to A or #.
                int i = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() * LETTERS.length() / getHeight())));
                listener.onLetterUpdate(LETTERS.substring(i, i + 1));
            }
        }
        // Always consumes the event, even with no listener, so move and up events keep arriving
        // after down.
        return true;
    }
}
