package cn.brimetec.chat.app.utils;

import java.util.List;
import java.util.Map;

/**
 * A company with its quick items, as PhpUtils.getUserKj reads it.
 */
public class KjResultBean {
    private String logo;
    private String comname;
    private String telnum;
    private List<Map<String, Object>> list;

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setTelnum(String telnum) {
        this.telnum = telnum;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }
}
