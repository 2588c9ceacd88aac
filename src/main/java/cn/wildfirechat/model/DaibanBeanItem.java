/*
 * Mutable holder for one entry of a DaibanBean list; only title can be read back, and count stays
 * 0 until set.
 */
package cn.wildfirechat.model;

/**
 * One to-do of a company: its count, title (the action) and page.
 */
public class DaibanBeanItem {
    private int count;
    private String title;
    private String url;

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
