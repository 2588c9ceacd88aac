package cn.brimetec.chat.app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import cn.brimetec.chat.app.login.model.LoginResult;
import cn.brimetec.chat.app.utils.JsonUtils;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

/**
 * The app's backend calls. Answers are JSON objects with "code" ("1" = done) and "errmsg".
 */
public class AppService {
    private static final String BASE = "https://app.example/apphelper/apphelper/";
    private static AppService instance = new AppService();

    public interface LoginCallback {
        void onUiSuccess(LoginResult loginResult);

        void onUiFailure(int code, String msg);
    }

    public interface DbCallback {
        void onUiSuccess(String json);

        void onUiFailure(int code, String msg);
    }

    public static AppService Instance() {
        return instance;
    }

    public void smsLogin(String phone, String password, LoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        OKHttpHelper.post(BASE + "login", params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String json) {
                Map<String, Object> result = JsonUtils.getMapForJson(json);
                if (result == null) {
                    callback.onUiFailure(-1, json);
                } else if ("1".equals(String.valueOf(result.get("code")))) {
                    Map<String, Object> data = JsonUtils.getMapForJson(String.valueOf(result.get("data")));
                    callback.onUiSuccess(new LoginResult(String.valueOf(data.get("userId")),
                            String.valueOf(data.get("token")), String.valueOf(data.get("phptoken"))));
                } else {
                    callback.onUiFailure(Integer.parseInt(String.valueOf(result.get("code"))), String.valueOf(result.get("errmsg")));
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    public void doreg(String telnum, String realname, String pwd1, String pwd2, String code, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telnum);
        params.put("realname", realname);
        params.put("pwd1", pwd1);
        params.put("pwd2", pwd2);
        params.put("code", code);
        OKHttpHelper.post(BASE + "reg", params, callback);
    }

    public void updatepwd(String telnum, String pwd1, String pwd2, String code, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telnum);
        params.put("pwd1", pwd1);
        params.put("pwd2", pwd2);
        params.put("code", code);
        OKHttpHelper.post(BASE + "update_pwd", params, callback);
    }

    public void getYzCode(String phone, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        OKHttpHelper.post(BASE + "get_yzcode", params, callback);
    }

    /**
     * Asks the server for a session; the call does not block, so it may be made on any thread.
     */
    public void createsession(String uno, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("id", uno);
        params.put("pwd", pwd);
        OKHttpHelper.get(BASE + "create_session", params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String json) {
                Log.d("createsession", json);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("createsession", code + " " + msg);
            }
        });
    }

    /**
     * Blocking: call it from a worker thread.
     */
    public String getMenusAllways(String flag) throws Exception {
        return OKHttpHelper.getSync(BASE + "get_menus?flag=" + flag);
    }

    public void getGuanggao(SimpleCallback<String> callback) {
        OKHttpHelper.get(BASE + "get_guanggao", null, callback);
    }

    public void getKuaijie(String phptoken, DbCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", phptoken);
        OKHttpHelper.get(BASE + "get_kuaijie", params, db(callback));
    }

    public void delComkuaijie(String dbid, String uno, DbCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("dbid", dbid);
        params.put("uno", uno);
        OKHttpHelper.post(BASE + "del_comkuaijie", params, db(callback));
    }

    public void delkuaijieitem(String id, String uno, DbCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uno", uno);
        OKHttpHelper.post(BASE + "del_kuaijieitem", params, db(callback));
    }

    private static SimpleCallback<String> db(DbCallback callback) {
        return new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String json) {
                callback.onUiSuccess(json);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        };
    }
}
