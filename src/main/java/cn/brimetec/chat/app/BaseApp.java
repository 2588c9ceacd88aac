package cn.brimetec.chat.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.voip.CallActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.remote.ChatManager;

public class BaseApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ChatManager.init(this);
        ChatManagerHolder.gChatManager = ChatManager.Instance();
        // a call that arrives opens its screen
        AVEngineKit.init(session -> CallActivity.open(this, session));
        // a saved sign-in connects again at start
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        String id = sp.getString("id", null);
        String token = sp.getString("token", null);
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
            ChatManagerHolder.gChatManager.connect(id, token);
        }
    }

    public static Context getContext() {
        return context;
    }
}
