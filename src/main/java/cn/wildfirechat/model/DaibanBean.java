/*
 * Holds one company's to-do summary as plain mutable state: each field is written through its
 * setter with no checks, so nulls pass straight through, and the items are DaibanBeanItem entries.
 */
package cn.wildfirechat.model;

import java.util.List;

/**
 * A company's to-dos: its key, logo, name and phone, the total count, the actions as one text and
 * the items.
 */
public class DaibanBean {
    private String key;
    private String logo;
    private String comname;
    private String telnum;
    /**
     * Stays 0 until setComcount is called, since an int field has no null.
     */
    private int comcount;
    private String renwudesc;
    /**
     * setList keeps the caller's list itself, so later changes to that list show up here too.
     */
    private List<DaibanBeanItem> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setTelnum(String telnum) {
        this.telnum = telnum;
    }

    public int getComcount() {
        return comcount;
    }

    public void setComcount(int comcount) {
        this.comcount = comcount;
    }

    public String getRenwudesc() {
        return renwudesc;
    }

    public void setRenwudesc(String renwudesc) {
        this.renwudesc = renwudesc;
    }

    public void setList(List<DaibanBeanItem> list) {
        this.list = list;
    }
}
