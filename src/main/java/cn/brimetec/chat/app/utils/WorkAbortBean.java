/*
 * Holds one company entry as filled by PhpUtils.getUserDb, with the entry's nested "data" array
 * kept as raw key-value maps rather than typed beans.
 */
package cn.brimetec.chat.app.utils;

import java.util.List;
import java.util.Map;

public class WorkAbortBean {
    private String comname;
    private String dbid;
    private String logo;
    private String telnum;
    private String lxr;
    /**
     * getUserDb sets neither renwudesc nor comcount, so they stay null and 0 until their setters
     * are called.
     */
    private String renwudesc;
    private int comcount;
    /**
     * Stores whatever list JsonUtils.getlistForJson returned as given, and getList hands out that
     * same reference.
     */
    private List<Map<String, Object>> list;

    public String getDbid() {
        return dbid;
    }

    public void setDbid(String dbid) {
        this.dbid = dbid;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTelnum() {
        return telnum;
    }

    public void setTelnum(String telnum) {
        this.telnum = telnum;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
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
}
