// Stand-in for Umeng push's com.umeng.message.IUmengCallback (see PushAgent).
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String code, String description);
}
