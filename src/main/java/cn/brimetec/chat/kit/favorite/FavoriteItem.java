package cn.brimetec.chat.kit.favorite;

/**
 * A saved (favorite) message: its sender and time, and what it holds: the text, a title (of a
 * composite message, or the file name), the media or file URL, a video's thumbnail, a file's size
 * and a voice clip's length in seconds.
 */
public class FavoriteItem {
    public String sender;
    public long timestamp;
    public String title;
    public String content;
    public String url;
    public String thumbUrl;
    public long size;
    public int duration;
}
