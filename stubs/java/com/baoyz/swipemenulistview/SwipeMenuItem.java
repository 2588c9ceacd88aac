/*
 * Stand-in for baoyz SwipeMenuListView's SwipeMenuItem (the library is not served by any
 * registry): how one menu button looks.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {
    int background;
    int titleColor;
    int width;
    int icon;
    int titleSize;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(int resId) {
        background = resId;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIcon(int resId) {
        icon = resId;
    }

    public void setTitleSize(int sp) {
        titleSize = sp;
    }
}
