// Stand-in for Umeng push's com.umeng.message.IUmengRegisterCallback (see PushAgent).
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
