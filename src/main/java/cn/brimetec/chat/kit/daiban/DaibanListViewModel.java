package cn.brimetec.chat.kit.daiban;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.wildfirechat.model.DaibanBean;

import java.util.List;

/**
 * Exposes a list of beans through LiveData for observers to watch.
 */
public class DaibanListViewModel extends ViewModel {

    public DaibanListViewModel(String phptoken) {
    }

    public final MutableLiveData<List<DaibanBean>> mUserLiveData = new MutableLiveData<>();

    private void initData(String token) {
    }
}
