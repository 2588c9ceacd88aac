/*
 * Checks the user profile screen for a friend with an alias, a friend with chat history, a
 * stranger and the signed-in user. It also checks the screens that edit the own name, an alias and
 * the account name, and the user card message in a chat. Profiles are launched with a UserInfo
 * that carries only an id, so everything shown comes from the chat test data. Each action is
 * checked by the intent it starts, the dialog it shows, or the change it leaves in ChatManager.
 */
package cn.brimetec.chat.kit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.brimetec.chat.app.main.MainActivity;

import cn.brimetec.chat.kit.contact.ContactsTestBase;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.wildfirechat.message.CardMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class UserInfoTest extends ContactsTestBase {

    private static UserInfoActivity show(String userId) {
        // Only uid is set, so the screen has to look up name, alias and portrait itself.
        UserInfo user = new UserInfo();
        user.uid = userId;
        return launch(new Intent().putExtra("userInfo", user), UserInfoActivity.class);
    }

    @Test
    public void userInfoShowsTheUserAndEachActionOpensItsScreen() throws Exception {
        UserInfoActivity friend = show("u1003");
        // For a friend with an alias, the title shows the alias, and the nickname and id get their
        // own labelled lines. The invite button is hidden.
        assertEquals("王工", textOf(friend, R.id.titleTextView));
        assertEquals("昵称：王五", textOf(friend, R.id.displayNameTextView));
        assertEquals("ID：u1003", textOf(friend, R.id.accountTextView));
        assertEquals(View.GONE, friend.findViewById(R.id.inviteButton).getVisibility());
        click(friend, R.id.chatButton);
        assertEquals("u1003", ((Conversation) nextStarted(friend).getParcelableExtra("conversation")).target);
        click(friend, R.id.aliasOptionItemView);
        Intent alias = nextStarted(friend);
        assertEquals(SetAliasActivity.class.getName(), alias.getComponent().getClassName());
        assertEquals("u1003", alias.getStringExtra("userId"));
        click(friend, R.id.momentButton);
        assertEquals("u1003", nextStarted(friend).getStringExtra("userId"));
        click(friend, R.id.qrCodeOptionItemView);
        // The QR code shows in an AlertDialog as a bitmap 240 pixels wide.
        AlertDialog qr = (AlertDialog) ShadowDialog.getLatestDialog();
        ImageView code = qr.findViewById(R.id.imageView);
        assertEquals(240, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());

        UserInfoActivity li = show("u1002");
        click(li, R.id.messagesOptionItemView);
        // The messages option lists this user's message texts in a dialog, and the first item is
        // the text itself.
        AlertDialog messages = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("张三，明天的消防检查资料准备好了吗？", messages.getListView().getItemAtPosition(0));
        // Another user's portrait opens the media preview. The own portrait, tapped further down,
        // opens a content picker instead.
        click(li, R.id.portraitImageView);
        assertEquals(MMPreviewActivity.class.getName(), nextStarted(li).getComponent().getClassName());

        UserInfoActivity stranger = show("u1004");
        // A stranger has no alias row. The invite button opens InviteFriendActivity with the
        // stranger's UserInfo.
        assertEquals(View.GONE, stranger.findViewById(R.id.aliasOptionItemView).getVisibility());
        click(stranger, R.id.inviteButton);
        Intent invite = nextStarted(stranger);
        assertEquals(InviteFriendActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("u1004", ((UserInfo) invite.getParcelableExtra("userInfo")).uid);

        UserInfoActivity me = show("u1001");
        // On the own profile the chat button is hidden. The URI picked through ACTION_GET_CONTENT
        // becomes the own portrait in ChatManager.
        assertEquals(View.GONE, me.findViewById(R.id.chatButton).getVisibility());
        click(me, R.id.portraitImageView);
        Intent pick = nextStarted(me);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", ChatManager.Instance().getUserInfo("u1001", false).portrait);
    }

    @Test
    public void nameAndAliasScreensSaveOnlyWithText() throws Exception {
        // MainActivity is fully set up so that its menu can open the edit screens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChangeMyNameActivity myName = fromMenu(main, R.id.changeMyName, ChangeMyNameActivity.class);
        assertEquals("张三", textOf(myName, R.id.nameEditText));
        // A name of only a space keeps confirm disabled, so a blank name cannot be saved.
        type(myName, R.id.nameEditText, " ");
        assertFalse(confirm(myName).isEnabled());
        type(myName, R.id.nameEditText, "张三丰");
        // Confirming stores the new display name and closes the screen.
        assertTrue(pressConfirm(myName));
        assertEquals("张三丰", ChatManager.Instance().getUserInfo("u1001", false).displayName);
        assertTrue(myName.isFinishing());

        SetAliasActivity alias = launch(new Intent().putExtra("userId", "u1002"), SetAliasActivity.class);
        // With the alias field empty, pressConfirm reports false. Once text is typed it reports
        // true, and the alias becomes the name ChatManager shows for that user.
        assertFalse(pressConfirm(alias));
        type(alias, R.id.aliasEditText, "小李");
        assertTrue(pressConfirm(alias));
        assertEquals("小李", ChatManager.Instance().getUserDisplayName("u1002"));

        SetNameActivity name = fromMenu(main, R.id.setName, SetNameActivity.class);
        // SetNameActivity starts with confirm disabled. The name saved here becomes the ID line of
        // the own profile.
        assertFalse(confirm(name).isEnabled());
        type(name, R.id.nameEditText, "zhangsan");
        assertTrue(pressConfirm(name));
        assertEquals("ID：zhangsan", textOf(show("u1001"), R.id.accountTextView));
    }

    @Test
    public void userCardShowsTheUserAndOpensTheUsersInfo() throws Exception {
        Message message = new Message();
        message.conversation = PEER;
        message.content = new CardMessageContent("u1005", "陈七", null);
        // The card is sent before the chat opens, so it is the last item when the list loads.
        ChatManager.Instance().sendMessage(message);
        ConversationActivity chat = open(PEER);
        RecyclerView.ViewHolder card = holder(chat, adapter(chat).getItemCount() - 1);
        assertEquals("陈七", text(card, R.id.userCardNameTextView));
        assertEquals("u1005", text(card, R.id.userIdTextView));
        // Tapping the card opens the profile with a UserInfo carrying the card's user id.
        tap(card, R.id.contentLayout);
        Intent info = nextStarted(chat);
        assertEquals(UserInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("u1005", ((UserInfo) info.getParcelableExtra("userInfo")).uid);
    }
}
