package cn.brimetec.chat.kit.contact;

import androidx.lifecycle.ViewModel;

import cn.wildfirechat.remote.ChatManager;

/**
 * The signed-in user's contacts.
 */
public class ContactViewModel extends ViewModel {

    /** True for a friend's user id and for a friend's mobile number (TelnumActivity asks by number). */
    public boolean isFriend(String userIdOrMobile) {
        return ChatManager.Instance().isMyFriend(ChatManager.Instance().getUserInfo(userIdOrMobile, false).uid);
    }
}
