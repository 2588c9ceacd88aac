/*
 * Describes one work position inside an area: its id, title, description, comma-separated
 * responsible-person string, its attached media entries and whether the logged-in user is among
 * the responsible people. XfPaizhao2Activity fills it from JSON and saved pictures, and
 * WzPicItemAdapter reads it to draw one section header plus one cell per pic_list entry.
 */
package cn.brimetec.chat.app.offlinexf;

import java.util.List;
import java.util.Map;

/**
 * 用于保存每一个区域对应的工程部位内容，QuyuBean的wzBeanList用于存放这些工程部位
 */
public class QuyuWzBean {
    private String quyuname;  //区域的名称，比如防震泵，防震带2，区域一
    private String wid;       //工程部位id
    private String title;     //工程部位标题
    private String desc;      //工程部位描述，比如 1F-YW~1F-20
    private String ry_list;   //工程部位对应负责人员
    private List<Map<String,String>> pic_list; //现场或者卡片拍照的照片的列表
    private boolean iszr=false;     //该用户是否属于该工程部位的负责人

    public boolean isIszr() {
        return iszr;
    }

    public void setIszr(boolean iszr) {
        this.iszr = iszr;
    }

    public String getQuyuname() {
        return quyuname;
    }

    public void setQuyuname(String quyuname) {
        this.quyuname = quyuname;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRy_list() {
        return ry_list;
    }

    public void setRy_list(String ry_list) {
        this.ry_list = ry_list;
    }

    public List<Map<String, String>> getPic_list() {
        return pic_list;
    }

    /**
     * Entries are string maps read by WzPicItemAdapter through keys such as isaddbtn, type,
     * mediapath, base64, picid and proid; initdata appends the shared add-button map as the last
     * entry.
     */
    public void setPic_list(List<Map<String, String>> pic_list) {
        this.pic_list = pic_list;
    }
}
