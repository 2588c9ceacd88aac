package cn.brimetec.chat.app.utils;

import java.util.List;
import java.util.Map;

/**
 * One section of a company's quick-office items: its title and the item maps.
 */
public class KuaijieSortBean {
    private String title;
    private List<Map<String, Object>> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }
}
