/*
 * Holds one area parsed from the project JSON: its name, the work-position entries built for it,
 * and a count of the entries the logged-in user is responsible for. XfPaizhao2Activity.initdata
 * fills it, adding one to countzrwz per matching entry, and later reaches entries by area and
 * position index.
 */
package cn.brimetec.chat.app.offlinexf;

import java.util.List;

/**
 * 用于包装项目区域的实体，其中的wzBeanList里面存放了其对应的工程部位内容
 */
public class QuyuBean {
    private String quyuname;   //防震带或者区域的名称，比如：防震带、交通路局
    private int countwz;       //区域的 工程部位总数量
    private int countzrwz=0;   //其中属于自己的工程部位
    private List<QuyuWzBean> wzBeanList; //工程部位列表
    private boolean isnow=false;

    public int getCountwz() {
        return countwz;
    }

    public void setCountwz(int countwz) {
        this.countwz = countwz;
    }

    public int getCountzrwz() {
        return countzrwz;
    }

    public void setCountzrwz(int countzrwz) {
        this.countzrwz = countzrwz;
    }

    public boolean isIsnow() {
        return isnow;
    }

    public void setIsnow(boolean isnow) {
        this.isnow = isnow;
    }

    public String getQuyuname() {
        return quyuname;
    }

    public void setQuyuname(String quyuname) {
        this.quyuname = quyuname;
    }

    public List<QuyuWzBean> getWzBeanList() {
        return wzBeanList;
    }

    /**
     * Keeps the caller's list itself, so changes made later through getWzBeanList, such as
     * replacing an entry's picture list after a capture, show here.
     */
    public void setWzBeanList(List<QuyuWzBean> wzBeanList) {
        this.wzBeanList = wzBeanList;
    }
}
