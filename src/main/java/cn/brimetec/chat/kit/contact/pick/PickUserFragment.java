package cn.brimetec.chat.kit.contact.pick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Picks among the "candidates" argument (else the friends), "checked" ones picked at first; a tap
 * picks or unpicks, the picked show on top, "确定" returns their ids (result extra "userIds").
 */
public class PickUserFragment extends BaseUserListFragment {
    RecyclerView pickedUserRecyclerView;
    EditText searchEditText;
    FrameLayout searchUserFrameLayout;
    View hintView;
    private final ArrayList<String> picked = new ArrayList<>();
    private UserListAdapter pickedAdapter;

    /** The shared host showing this fragment. */
    public static Intent buildIntent(Context context, String title, ArrayList<String> candidates, ArrayList<String> checked) {
        Bundle args = new Bundle();
        args.putStringArrayList("candidates", candidates);
        args.putStringArrayList("checked", checked);
        return FragmentContainerActivity.buildIntent(context, PickUserFragment.class, title, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null && getArguments().getStringArrayList("checked") != null) {
            picked.addAll(getArguments().getStringArrayList("checked"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        pickedAdapter = new UserListAdapter(this) {
            @Override
            protected int userLayout() {
                return R.layout.contact_item_picked_user;
            }

            @Override
            protected void onUserClick(UserInfo user) {
                pick(user.uid);
            }
        };
        pickedAdapter.setUsers(picked);
        pickedUserRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pickedUserRecyclerView.setAdapter(pickedAdapter);
        return view;
    }

    @Override
    protected int contentLayout() {
        return R.layout.contact_pick_user_fragment;
    }

    @Override
    protected UserListAdapter createAdapter() {
        return new UserListAdapter(this) {
            @Override
            protected String desc(UserInfo user) {
                return picked.contains(user.uid) ? "已选择" : null;
            }

            @Override
            protected void onUserClick(UserInfo user) {
                pick(user.uid);
            }
        };
    }

    @Override
    protected void refresh() {
        userListAdapter.setUsers(candidates());
    }

    List<String> candidates() {
        List<String> candidates = getArguments() == null ? null : getArguments().getStringArrayList("candidates");
        return candidates != null ? candidates : ChatManager.Instance().getMyFriendList(false);
    }

    void pick(String userId) {
        if (!picked.remove(userId)) {
            picked.add(userId);
        }
        pickedAdapter.setUsers(picked);
        userListAdapter.notifyDataSetChanged();
    }

    void onSearchEditTextFocusChange(View view, boolean focus) {
        hintView.setVisibility(focus && searchEditText.length() == 0 ? View.VISIBLE : View.GONE);
    }

    void search(Editable keyword) {
        boolean searching = keyword.length() > 0;
        hintView.setVisibility(View.GONE);
        searchUserFrameLayout.setVisibility(searching ? View.VISIBLE : View.GONE);
        if (searching) {
            SearchAndPickUserFragment results = (SearchAndPickUserFragment) getChildFragmentManager().findFragmentById(R.id.searchFrameLayout);
            if (results == null) {
                results = new SearchAndPickUserFragment();
                getChildFragmentManager().beginTransaction().replace(R.id.searchFrameLayout, results).commitNow();
            }
            results.search(keyword.toString());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("userIds", picked));
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
