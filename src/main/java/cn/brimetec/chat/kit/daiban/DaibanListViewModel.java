/*
 * Loads the to-do summary once, when the view model is built, and never reloads it. The
 * constructor issues a GET with the token on a new thread and passes the response to
 * PhpUtils.getUserDb, and the result is published to mDaibanLiveData.
 */
package cn.brimetec.chat.kit.daiban;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.PhpUtils;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.DaibanBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes the to-dos of the phptoken, one bean per company, through LiveData for observers to
 * watch.
 */
public class DaibanListViewModel extends ViewModel {

    /**
     * The request starts as soon as the object is built, so observers may attach before or after
     * the value arrives.
     */
    public DaibanListViewModel(String phptoken) {
        initData(phptoken);
    }

    /**
     * Remains unset if the request fails, so observers get no value in that case.
     */
    public final MutableLiveData<List<DaibanBean>> mDaibanLiveData = new MutableLiveData<>();

    private void initData(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        new Thread(
                new Runnable() {
                    public void run() {
                        OKHttpHelper.get("https://www.app.example/jkapphelper/jkapphelper/swtx", params, new SimpleCallback<String>() {
                            @Override
                            public void onUiSuccess(String rsresult) {
                                // setValue is legal only on the main thread, so this depends on
                                // onUiSuccess being delivered there.
                                mDaibanLiveData.setValue(PhpUtils.getUserDb(rsresult));
                            }

                            // A failure is ignored and the LiveData keeps whatever value it had.
                            @Override
                            public void onUiFailure(int code, String msg) {
                            }
                        });
                    }
                }).start();
    }
}
