/*
 * Inflates its own layout into itself and binds the text field and cancel view with ButterKnife;
 * the cancel handler clears the text.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.hsuccess.uikit.R;

/**
 * A search box: the text field and a cancel that empties it.
 */
public class SearchView extends LinearLayout {
    EditText mEditText;
    View mCancelView;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.search_view, this);
        // Binding must follow inflation, since the views exist only after it.
        ButterKnife.bind(this);
    }

    void onCancelClick() {
        mEditText.setText("");
    }
}
