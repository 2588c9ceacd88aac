/*
 * Holds one process-wide static counter of to-do entries, starting at zero.
 */
package cn.brimetec.chat.kit.daiban;

public class DaiBanData {
    // 待办条目
    public static int dbcount = 0;
}
