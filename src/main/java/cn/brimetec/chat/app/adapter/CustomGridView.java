/*
 * A GridView subclass that adds no behaviour and offers only the constructor used when it is
 * inflated from XML.
 */
package cn.brimetec.chat.app.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public CustomGridView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

}
