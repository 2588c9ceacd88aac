package cn.brimetec.chat.kit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import cn.wildfirechat.remote.ChatManager;

/**
 * View models shared by the whole app while one IM client (ChatManager) is in use.
 */
public class WfcUIKit {
    private static ViewModelStore viewModelStore;
    private static ChatManager chatManager;

    public static <T extends ViewModel> T getAppScopeViewModel(Class<T> modelClass) {
        if (chatManager != ChatManager.Instance()) {
            if (viewModelStore != null) {
                viewModelStore.clear();
            }
            viewModelStore = new ViewModelStore();
            chatManager = ChatManager.Instance();
        }
        return new ViewModelProvider(viewModelStore, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }
}
