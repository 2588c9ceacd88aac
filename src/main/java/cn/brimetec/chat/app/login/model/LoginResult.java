package cn.brimetec.chat.app.login.model;

public class LoginResult {
    private String userId;
    private String token;
    private String phptoken;

    public LoginResult(String userId, String token, String phptoken) {
        this.userId = userId;
        this.token = token;
        this.phptoken = phptoken;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getPhptoken() {
        return phptoken;
    }
}
