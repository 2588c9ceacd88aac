/*
 * A plain data holder for pending items: a count, a company name and logo, and a list of string
 * maps for the entries. The setters store values as given, with no checks or copies.
 */
package cn.brimetec.chat.app.adapter;

import java.util.List;
import java.util.Map;

//未办事项
public class UnWorkBean {
    /**
     * Defaults to 0 until it is set.
     */
    private int unnum;//数量
    private String comname;
    private String comlogo;
    /**
     * Null until it is set. The getter returns the stored list itself, so callers that change it
     * also change this bean.
     */
    private List<Map<String,String>> childmaps;



    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getComlogo() {
        return comlogo;
    }

    public void setComlogo(String comlogo) {
        this.comlogo = comlogo;
    }

    public int getUnnum() {
        return unnum;
    }

    public void setUnnum(int unnum) {
        this.unnum = unnum;
    }

    public List<Map<String, String>> getChildmaps() {
        return childmaps;
    }

    public void setChildmaps(List<Map<String, String>> childmaps) {
        this.childmaps = childmaps;
    }
}
