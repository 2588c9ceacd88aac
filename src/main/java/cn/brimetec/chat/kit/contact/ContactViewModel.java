package cn.brimetec.chat.kit.contact;

import androidx.lifecycle.ViewModel;

import cn.wildfirechat.remote.ChatManager;

/**
 * The signed-in user's contacts.
 */
public class ContactViewModel extends ViewModel {

    /** True for a friend's user id and for a friend's mobile number (TelnumActivity asks by number). */
    public boolean isFriend(String userIdOrMobile) {
        for (String friend : ChatManager.Instance().getMyFriendList(false)) {
            if (friend.equals(userIdOrMobile) || userIdOrMobile.equals(ChatManager.Instance().getUserInfo(friend, false).mobile)) {
                return true;
            }
        }
        return false;
    }
}
