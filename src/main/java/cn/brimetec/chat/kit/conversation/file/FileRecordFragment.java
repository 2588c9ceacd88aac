/*
 * Loads file messages once in onCreateView from ChatManager, filtered by the fragment's arguments,
 * and shows them in a list whose adapter reads that fixed records list. Either the list or the
 * empty tip is made visible, depending on whether anything matched.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.FileUtils;
import com.hsuccess.uikit.R;

/**
 * File records, newest first, of the arguments' conversation and/or sender (fromUser), or only
 * office documents (office); a tip when there are none.
 */
public class FileRecordFragment extends Fragment {
    /**
     * Entries are compared against lower-cased extensions, so they must stay lower case.
     */
    private static final List<String> OFFICE = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "wps");
    LinearLayout fileRecordLinearLayout;
    RecyclerView fileRecordRecyclerView;
    TextView tipTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_record_fragment, container, false);
        ButterKnife.bind(this, view);
        // Arguments are required. A missing key means no filter of that kind, since getParcelable
        // and getString then give null and getBoolean gives false.
        Bundle args = getArguments();
        final List<Message> records = new ArrayList<>();
        for (Message message : ChatManager.Instance().getFileRecords((Conversation) args.getParcelable("conversation"), args.getString("fromUser"))) {
            // This assumes every file record carries FileMessageContent; another content type
            // would throw a ClassCastException here.
            String name = ((FileMessageContent) message.content).getName();
            // With office unset, every record passes. With it set, e.g. Report.PDF passes as pdf
            // while notes.txt is dropped.
            if (!args.getBoolean("office") || OFFICE.contains(FileUtils.getFileExtension(name).toLowerCase())) {
                records.add(message);
            }
        }
        fileRecordLinearLayout.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        tipTextView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        fileRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // records is built before the adapter and never changed afterwards, so no notify call is
        // needed.
        fileRecordRecyclerView.setAdapter(new RecyclerView.Adapter<FileRecordViewHolder>() {
            @NonNull
            @Override
            public FileRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new FileRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_record_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull FileRecordViewHolder holder, int position) {
                holder.onBind(records.get(position));
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });
        return view;
    }
}
