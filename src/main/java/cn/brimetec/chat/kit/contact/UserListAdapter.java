package cn.brimetec.chat.kit.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.brimetec.chat.kit.contact.viewholder.UserViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Header rows, then users sorted by the initial of their shown name (pinyin for Chinese, # for
 * the rest) with a letter title on the first user of each letter. Hosts override the clicks.
 */
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Fragment fragment;
    private final List<Class<? extends HeaderViewHolder>> headerClasses = new ArrayList<>();
    private final List<Integer> headerLayouts = new ArrayList<>();
    private final List<Object> headerValues = new ArrayList<>();
    private final List<UserInfo> users = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();

    public UserListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void addHeader(Class<? extends HeaderViewHolder> holder, int layout, Object value) {
        headerClasses.add(holder);
        headerLayouts.add(layout);
        headerValues.add(value);
    }

    public void setHeaderValue(int index, Object value) {
        headerValues.set(index, value);
        notifyItemChanged(index);
    }

    public void setUsers(List<String> userIds) {
        users.clear();
        for (String id : userIds) {
            users.add(ChatManager.Instance().getUserInfo(id, false));
        }
        Collections.sort(users, new Comparator<UserInfo>() {
            @Override
            public int compare(UserInfo a, UserInfo b) {
                return key(a).compareTo(key(b));
            }
        });
        letters.clear();
        for (UserInfo user : users) {
            letters.add(letter(ChatManager.Instance().getUserDisplayName(user.uid)));
        }
        notifyDataSetChanged();
    }

    /** The position of the first user of the letter, or -1. */
    public int positionOf(String letter) {
        int i = letters.indexOf(letter);
        return i < 0 ? -1 : headerClasses.size() + i;
    }

    /** The letter (# after Z), then the name. */
    private static String key(UserInfo user) {
        String name = ChatManager.Instance().getUserDisplayName(user.uid);
        return letter(name).replace('#', '{') + name;
    }

    public static String letter(String name) {
        char c = name == null || name.isEmpty() ? '#' : name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        c = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** The note shown under a user's name (none by default). */
    protected String desc(UserInfo user) {
        return null;
    }

    /** The layout of a user row (with the ids UserViewHolder binds). */
    protected int userLayout() {
        return R.layout.contact_item_user;
    }

    protected void onHeaderClick(int index) {
    }

    protected void onUserClick(UserInfo user) {
    }

    @Override
    public int getItemViewType(int position) {
        return Math.min(position, headerClasses.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean header = viewType < headerClasses.size();
        View view = LayoutInflater.from(parent.getContext()).inflate(header ? headerLayouts.get(viewType) : userLayout(), parent, false);
        final RecyclerView.ViewHolder holder;
        try {
            holder = header ? headerClasses.get(viewType).getConstructor(Fragment.class, UserListAdapter.class, View.class).newInstance(fragment, this, view)
                    : new UserViewHolder(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position < headerClasses.size()) {
                    onHeaderClick(position);
                } else {
                    onUserClick(users.get(position - headerClasses.size()));
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headerClasses.size()) {
            ((HeaderViewHolder<Object>) holder).onBind(headerValues.get(position));
        } else {
            int i = position - headerClasses.size();
            ((UserViewHolder) holder).onBind(users.get(i), i == 0 || !letters.get(i).equals(letters.get(i - 1)) ? letters.get(i) : null, desc(users.get(i)));
        }
    }

    @Override
    public int getItemCount() {
        return headerClasses.size() + users.size();
    }
}
