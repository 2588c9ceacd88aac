/*
 * Offers five ways to filter file records. Each builds an argument bundle and passes it with a
 * title to showRecords, which opens FileRecordFragment in FragmentContainerActivity. The
 * conversation and user choices first ask the user to pick from a dialog.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.ConversationViewModel;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The kinds of file records: all, mine, office documents, a picked conversation's, a picked
 * user's; each opens the records in a FileRecordFragment.
 */
public class FileRecordListActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.file_record_list_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("文件记录");
    }

    void allFiles() {
        // An empty bundle sets no filter, so the fragment lists every file record.
        showRecords("全部文件", new Bundle());
    }

    void myFiles() {
        Bundle args = new Bundle();
        // This filters by the current user's id as sender.
        args.putString("fromUser", ChatManager.Instance().getUserId());
        showRecords("我的文件", args);
    }

    void officeFiles() {
        Bundle args = new Bundle();
        args.putBoolean("office", true);
        showRecords("办公文件", args);
    }

    void convFiles() {
        final List<ConversationInfo> infos = ChatManager.Instance().getConversationList();
        final String[] names = new String[infos.size()];
        for (int i = 0; i < names.length; i++) {
            // names is filled in the same order as infos, so the dialog's which indexes both.
            names[i] = WfcUIKit.getAppScopeViewModel(ConversationViewModel.class).conversationName(infos.get(i).conversation);
        }
        new AlertDialog.Builder(this).setTitle("选择会话").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle args = new Bundle();
                args.putParcelable("conversation", infos.get(which).conversation);
                showRecords(names[which] + "的文件", args);
            }
        }).show();
    }

    void userFiles() {
        final List<String> users = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        // Candidates come from the senders of all file records, so only users who have sent a file
        // appear.
        for (Message message : ChatManager.Instance().getFileRecords(null, null)) {
            // Only the first occurrence of each sender is kept. users and names grow together, so
            // index i of one matches index i of the other.
            if (!users.contains(message.sender)) {
                users.add(message.sender);
                names.add(ChatManager.Instance().getUserInfo(message.sender, false).displayName);
            }
        }
        new AlertDialog.Builder(this).setTitle("选择用户").setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle args = new Bundle();
                // The user id, not the shown name, goes to the fragment as fromUser.
                args.putString("fromUser", users.get(which));
                showRecords(names.get(which) + "的文件", args);
            }
        }).show();
    }

    private void showRecords(String title, Bundle args) {
        // The fragment reads conversation, fromUser and office from args, so the keys set above
        // must match these.
        startActivity(FragmentContainerActivity.buildIntent(this, FileRecordFragment.class, title, args));
    }
}
