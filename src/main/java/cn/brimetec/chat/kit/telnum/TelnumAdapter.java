/*
 * Holds the contact list rows and maps each row's type to a holder: 1 for index headers, 2 for
 * TypeJaLxrViewHolder and 3 for TypeLxrViewHolder. The activity fills and changes mList directly
 * through getDatas and addTelUser, and every change redraws the whole list.
 */
package cn.brimetec.chat.kit.telnum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hsuccess.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class TelnumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getDatas returns this live list, so a caller's changes show on the next redraw.
     */
    private List<MyContacts> mList = new ArrayList<MyContacts>();
    private List<MyContacts> allList = new ArrayList<MyContacts>();
    private LayoutInflater mLayoutInflater;

    private Context context;


    public TelnumAdapter(Context context) {
        this.context=context;
        mLayoutInflater = LayoutInflater.from(context);
    }



    public List<MyContacts> getAllList() {
        return allList;
    }

    public void setAllList(List<MyContacts> allList) {
        this.allList = allList;
    }

    public void updateok()
    {
        notifyDataSetChanged();
    }

    public List<MyContacts> getDatas() {
        return mList;
    }

    public void addList(List<MyContacts> list) {
        this.mList.addAll(list);
    }
    public void updatesearchList(List<MyContacts> list) {
        this.mList.clear();
        this.mList.addAll(list);
    }
    /**
     * Inserting at index 1 needs at least one row already present; otherwise add throws
     * IndexOutOfBoundsException.
     */
    public void addOneList(List<MyContacts> list) {
        this.mList.addAll(1,list);
        notifyDataSetChanged();
    }
    public void addJaUser(MyContacts contacts){
        this.mList.add(1,contacts);
        notifyDataSetChanged();
    }

    public void addTelUser(MyContacts contacts)
    {
        this.mList.add(contacts);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType)
        {
            case 1: return new TypeTextViewHolder(mLayoutInflater.inflate(R.layout.layout_telnumview_one,parent,false));//系统 1  A 标题导航
            case 2: return new TypeJaLxrViewHolder(context,mLayoutInflater.inflate(R.layout.layout_telnumview_two,parent,false));
            case 3: return new TypeLxrViewHolder(context,mLayoutInflater.inflate(R.layout.layout_telnumview_three,parent,false));//系统 3 有电话的联系人
        }
        // Any type other than 1, 2 or 3 gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders never return to the pool, so state set in one bind cannot carry over to another
        // row, such as TypeJaLxrViewHolder's grey added style. Every holder must extend
        // TypeAbstractViewHolder for the cast below.
        holder.setIsRecyclable(false);
        ((TypeAbstractViewHolder) holder).bindHolder(mList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
