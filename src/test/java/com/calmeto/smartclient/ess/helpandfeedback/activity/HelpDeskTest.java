package com.calmeto.smartclient.ess.helpandfeedback.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.FeedBackBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.FeedBackListBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The help desk's requests as the help and feedback screens build them with NetUtils, answered by the stand-in
 * help desk (stubs/server/CfbActions).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HelpDeskTest {

    private Context context;
    private UserInfo userInfo;

    @Before
    public void setUp() {
        server.StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        // as the "me" screens build it
        userInfo = new UserInfo();
        userInfo.setClientContent(2);
        userInfo.setToken("1001");
        userInfo.setName("owner one");
    }

    private String send(RequestCall call) throws InterruptedException {
        String[] answer = new String[1];
        call.execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                answer[0] = "error " + e;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer[0];
    }

    private String get(String params) throws InterruptedException {
        return send(OkHttpUtils.get().url(NetUtils.getCFBUrl(context, params, userInfo.getToken(), Utils.getClientContent(userInfo))).build());
    }

    @Test
    public void suggestionIsTakenAndAChangedOneRefused() throws Exception {
        // SuggestionAndTeamWorkActivity.commitSuggestion
        String s = Misc.printf2Str("&action=advice/save&content=%s&usr=%s",
                Utils.getValueUrlEncode("太阳能 & storage: 100%"), Utils.getValueUrlEncode(userInfo.getName()));
        assertEquals(0, new Gson().fromJson(get(s), Rsp.class).err);

        String url = NetUtils.getCFBUrl(context, s, userInfo.getToken(), Utils.getClientContent(userInfo));
        Rsp changed = new Gson().fromJson(send(OkHttpUtils.get().url(url.replace("storage", "st0rage")).build()), Rsp.class);
        assertEquals(4, changed.err);
        assertEquals("Error:4,Description:ERR_SIGN", Utils.getErrMsg(context, changed));
    }

    @Test
    public void questionWithAPhotoIsListedInTheHistory() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        String upload = NetUtils.getCFBUploadUrl(context, "&action=question/upload", userInfo.getToken());
        Rsp uploaded = new Gson().fromJson(send(OkHttpUtils.post().url(upload).addFile("file", photo.getName(), photo).build()), Rsp.class);
        String picUrl = String.valueOf(uploaded.dat);

        String save = Misc.printf2Str("&action=question/save&questionType=%s&simpleDesc=%s&content=%s&usr=%s&picUrl1=%s", 3,
                Utils.getValueUrlEncode("Collector offline"), Utils.getValueUrlEncode("Since the storm"),
                Utils.getValueUrlEncode(userInfo.getName()), Utils.getValueUrlEncode(picUrl));
        assertEquals(0, new Gson().fromJson(get(save), Rsp.class).err);

        // FeedbackHistoryActivity.queryHistoryData
        String list = Misc.printf2Str("&action=question/listPageByUsr&usr=%s&pageNum=%s&pageSize=10", Utils.getValueUrlEncode(userInfo.getName()), 0);
        FeedBackListBean history = new Gson().fromJson(get(list), FeedBackListBean.class);
        FeedBackBean question = history.dat.list.get(0);
        assertEquals("Collector offline", question.simpleDesc);
        assertEquals(3, question.questionType);
        assertEquals(0, question.reply);
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(question.picUrl1).build()).execute().body().bytes();
        assertArrayEquals(bytes, served);
    }
}
