/*
 * Stand-in for the IM client library's ChatManager (the library is not served by any registry):
 * a small in-memory replacement with the members this project calls.
 */
package cn.wildfirechat.remote;

import android.content.Context;

public class ChatManager {
    private static ChatManager instance;

    private final Context context;
    private String userId;
    private String token;

    private ChatManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new ChatManager(context);
    }

    public static ChatManager Instance() {
        return instance;
    }

    /**
     * Signs the user in to the IM store; later calls act as this user.
     */
    public boolean connect(String userId, String token) {
        this.userId = userId;
        this.token = token;
        return true;
    }

    public String getUserId() {
        return userId;
    }
}
