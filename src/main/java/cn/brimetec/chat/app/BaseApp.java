package cn.brimetec.chat.app;

import android.app.Application;
import android.content.Context;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.remote.ChatManager;

public class BaseApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ChatManager.init(this);
        ChatManagerHolder.gChatManager = ChatManager.Instance();
    }

    public static Context getContext() {
        return context;
    }
}
