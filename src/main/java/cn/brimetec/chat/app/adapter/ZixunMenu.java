package cn.brimetec.chat.app.adapter;

/**
 * One news entry of the discovery tab.
 */
public class ZixunMenu {
    private final String title;
    private final String des;
    private final String logourl;
    private final String url;

    public ZixunMenu(String title, String des, String logourl, String url) {
        this.title = title;
        this.des = des;
        this.logourl = logourl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getLogourl() {
        return logourl;
    }

    public String getUrl() {
        return url;
    }
}
