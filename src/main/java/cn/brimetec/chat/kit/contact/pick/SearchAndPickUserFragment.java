/*
 * Filters the parent PickUserFragment's candidate ids by a typed keyword and lists the matches,
 * rerunning the filter on every edit of the keyword box. It depends on its parent being a
 * PickUserFragment: the candidates come from it, a pick is handed back to it, and ending the
 * search is done by emptying the parent's searchEditText.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * PickUserFragment's search: candidates whose name or id holds the keyword; picking a result,
 * emptying the box (cancel) or tapping the no-match tip ends the search.
 */
public class SearchAndPickUserFragment extends Fragment {
    RecyclerView contactRecyclerView;
    TextView tipTextView;
    private TextView keywordTextView;
    private UserListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_search_pick_fragment, container, false);
        ButterKnife.bind(this, view);
        // Picking a user reports its uid to the parent and then empties the parent's search box,
        // so every pick also ends the search.
        adapter = new UserListAdapter(this) {
            @Override
            protected void onUserClick(UserInfo user) {
                ((PickUserFragment) getParentFragment()).pick(user.uid);
                onTipTextViewClick();
            }
        };
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contactRecyclerView.setAdapter(adapter);
        keywordTextView = view.findViewById(R.id.editText);
        keywordTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering on every change keeps the list in step with each keystroke, and with
                // the programmatic setText in search.
                filter(s.toString());
            }
        });
        return view;
    }

    /**
     * Drives the search by setting the box's text. The TextWatcher then runs filter, so callers
     * need no separate filter call.
     */
    void search(String keyword) {
        keywordTextView.setText(keyword);
    }

    private void filter(String keyword) {
        // An empty keyword ends the search instead of listing every candidate.
        if (keyword.isEmpty()) {
            onTipTextViewClick();
            return;
        }
        List<String> found = new ArrayList<>();
        for (String id : ((PickUserFragment) getParentFragment()).candidates()) {
            // Matching is a case-sensitive substring test on the id or the display name: the
            // keyword "li" matches the id "uli" but not a user shown as "Lily".
            if (id.contains(keyword) || ChatManager.Instance().getUserDisplayName(id).contains(keyword)) {
                found.add(id);
            }
        }
        adapter.setUsers(found);
        // The tip text is refreshed on every filter but shown only when found is empty.
        tipTextView.setText("没有找到“" + keyword + "”，点此返回");
        tipTextView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void onTipTextViewClick() {
        ((PickUserFragment) getParentFragment()).searchEditText.setText("");
    }
}
