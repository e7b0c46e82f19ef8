// Stand-in for vivo's union SDK: the account answers of the vivo app.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String name, String openId, String token);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
