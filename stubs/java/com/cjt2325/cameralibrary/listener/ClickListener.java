/*
 * Stand-in for the cjt2325 camera library's ClickListener (not served by any registry).
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
