/*
 * Holds one company entry as filled by PhpUtils.getUserNewKuaijie, with each value stored as text:
 * comname from "com_name", lxr from "name", telnum from "mobile", dbid from "dbid" and logo from
 * "logo".
 */
package cn.brimetec.chat.app.utils;

import java.util.List;

public class KuaijieBean {
    private String comname;
    private String dbid;
    private String logo;
    private String telnum;
    private String lxr;
    /**
     * Holds one KuaijieSortBean per element of the entry's nested "data" array, each carrying a
     * title and its parsed "office" list.
     */
    private List<KuaijieSortBean> list;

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

    public List<KuaijieSortBean> getList() {
        return list;
    }

    public void setList(List<KuaijieSortBean> list) {
        this.list = list;
    }

}
