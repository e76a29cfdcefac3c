package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;

/**
 * The help and feedback service that the "me" screens load through ServerLoaderUtils
 * (META-INF/services): it opens the help centre for the user.
 */
public class FeedBackService implements IFeedBackService {

    /**
     * The "me" screens pass, in this order, the user's id (the help desk's token), the client (2), the
     * id, the account name, mobile, e-mail, company name, skin colour, photo and whether the e-mail
     * and the mobile are verified, as their getUserInfo builds the UserInfo.
     */
    @Override
    public void startFeedBackActivity(Context context, String token, int clientContent,
                                      String id, String name, String phone, String email, String qName,
                                      int skinResId, String photo,
                                      boolean emailAccr, boolean mobileAccr) {
        UserInfo userInfo = new UserInfo();
        userInfo.setClientContent(clientContent);
        userInfo.setId(id);
        userInfo.setToken(token);
        userInfo.setName(name);
        userInfo.setqName(qName);
        userInfo.setPhone(phone);
        userInfo.setEmill(email);
        userInfo.setPhoto(photo);
        userInfo.setSkinResId(skinResId);
        userInfo.setEmailAccr(emailAccr);
        userInfo.setMobileAccr(mobileAccr);
        Bundle bundle = new Bundle();
        bundle.putParcelable(HelpAndFeedbackActivity.USER, userInfo);
        Intent intent = new Intent(context, HelpAndFeedbackActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
