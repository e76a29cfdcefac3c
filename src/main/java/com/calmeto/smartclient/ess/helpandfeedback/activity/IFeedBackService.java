package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Context;

public interface IFeedBackService {
    /**
     * 启动反馈界面
     *
     * @param context
     * @param appId      应用id
     * @param appVersion app版本号
     * @param userId     终端用户id
     * @param userPhone  用户手机号
     * @param userEmail  用户邮箱
     * @param userToken  用户token
     * @param userCompany 公司
     * @param skinType   背景色
     * @param language   所用语言
     * @param isTest     测试服务器
     * @param isLook     直接打开考核选择框
     */
    public void startFeedBackActivity(Context context, String appId, int appVersion,
                                      String userId, String userPhone, String userEmail,String userToken, String userCompany,
                                      int skinType, String language,
                                      boolean isTest, boolean isLook);
}
