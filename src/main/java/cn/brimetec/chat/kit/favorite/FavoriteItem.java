/*
 * Plain data holder for one favorite, as returned by ChatManager.getFavorites and read by the
 * favorite row holders; which fields are filled depends on favType.
 */
package cn.brimetec.chat.kit.favorite;

/**
 * A saved (favorite) message: its kind (the message's content type: 1 text, 2 voice, 3 image,
 * 5 file, 6 video, 11 composite), its sender and time, and what it holds: the text, a title (of a
 * composite message, or the file name), the media or file URL, a video's thumbnail, a file's size
 * and a voice clip's length in seconds.
 */
public class FavoriteItem {
    public int favType;
    public String sender;
    public long timestamp;
    public String title;
    public String content;
    public String url;
    public String thumbUrl;
    public long size;
    public int duration;
}
