/*
 * Collects a question form and sends it in two stages. onActivityResult adds each picked picture
 * to picList as a local path plus a thumbnail. On submit, upload walks picList recursively,
 * posting one file at a time and storing each returned link on its bean. When the list is done,
 * save sends the type, both texts and the picUrlN links in one GET. questionType follows tag
 * clicks. The wait dialog opened by submit is closed by failed or by save's onAfter.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.PicAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.FeedBackUploadImageBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.EmoticonsFilter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.WrapContentLinearLayoutManager;
import com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout.FlowLayout;
import com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout.TagAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout.TagFlowLayout;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.utils.L;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Reports a problem to the help desk: its type (1 to 6, as CFBUtils.getQuestionType names them), a
 * short title, the description and up to three pictures from the phone. The pictures are uploaded
 * one after another, then the question is saved with their links (question/save); it then shows in
 * the user's feedback history, which the title's right button opens.
 */
public class FeedbackActivity extends MyBaseActivity {

    /**
     * Request code of the picture picker, checked again in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;
    /**
     * Once picList holds this many pictures, the add button is hidden.
     */
    private static final int MAX_PICTURES = 3;

    TextView titleTv;
    TextView historyTv;
    TagFlowLayout tagFlowLayout;
    EditText titleEt;
    EditText descEt;
    RecyclerView picRecyclerView;
    View selectPicIv;

    private UserInfo userInfo;
    /**
     * One-based, matching tag position 0, which is preselected.
     */
    private int questionType = 1;
    /**
     * Shared with the adapter and with upload. Each bean's url stays null until its file has been
     * uploaded.
     */
    private final List<FeedBackUploadImageBean> picList = new ArrayList<>();
    private PicAdapter picAdapter;
    private QMUISkinManager skinManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_feedback_layout;
    }

    @Override
    protected void initData() {
        titleTv = findViewById(R.id.title_center_tv);
        historyTv = findViewById(R.id.right_tv);
        tagFlowLayout = findViewById(R.id.flowlayout);
        titleEt = findViewById(R.id.q_title_et);
        descEt = findViewById(R.id.question_desc_et);
        picRecyclerView = findViewById(R.id.pic_recyclerView);
        selectPicIv = findViewById(R.id.select_pic);
        findViewById(R.id.back).setOnClickListener(this::onClickListener);
        historyTv.setOnClickListener(this::onClickListener);
        selectPicIv.setOnClickListener(this::onClickListener);
        findViewById(R.id.submit_tv).setOnClickListener(this::onClickListener);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            userInfo = intent.getExtras().getParcelable(HelpAndFeedbackActivity.USER);
        }
        titleTv.setText(R.string.cfb_feedback);
        historyTv.setVisibility(View.VISIBLE);
        historyTv.setText(R.string.my_feedback);
        titleEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        descEt.setFilters(new InputFilter[]{new EmoticonsFilter()});

        List<String> types = new ArrayList<>();
        // Types are added as 1 to 6 in order, so tag position p is type p + 1. The click listener
        // below depends on that.
        for (int i = 1; i <= 6; i++) {
            types.add(getStringRes(CFBUtils.getQuestionType(i)));
        }
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(types) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.flow_item_layout, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        // Preselects position 0, which matches questionType's starting value of 1.
        tagAdapter.setSelectedList(0);
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // For example, tapping the third tag (position 2) sets type 3.
            questionType = position + 1;
            return false;
        });

        picAdapter = new PicAdapter(mContext, picList);
        picRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picRecyclerView.setAdapter(picAdapter);
    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    private void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.right_tv) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(HelpAndFeedbackActivity.USER, userInfo);
            // Hands the user on so the history screen has the token for its requests.
            startActivity(FeedbackHistoryActivity.class, bundle);
        } else if (id == R.id.select_pic) {
            // The picker may return a content link, which getImageAbsolutePath turns into a cached
            // file.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICTURE);
        } else if (id == R.id.submit_tv) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and results with no data.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = getImageAbsolutePath(mContext, data.getData());
        Bitmap thumbnail = path == null ? null : FileUtils.revisionImageSize(path, 60, 80);
        // A link that can't be copied or an image that can't be decoded lands here; nothing is
        // added to the list.
        if (thumbnail == null) {
            CustomToast.shortToast(mContext, R.string.upload_failed);
            return;
        }
        // The bean starts with no link. Its path is what upload later sends.
        FeedBackUploadImageBean bean = new FeedBackUploadImageBean(null, thumbnail, false);
        bean.path = path;
        picList.add(bean);
        picAdapter.notifyDataSetChanged();
        // For example, after the third picture the size is 3, which is not below 3, so the add
        // button goes.
        selectPicIv.setVisibility(picList.size() < MAX_PICTURES ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        String simpleDesc = titleEt.getText().toString().trim();
        String content = descEt.getText().toString().trim();
        // Both texts are required after trimming, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(simpleDesc) || TextUtils.isEmpty(content)) {
            CustomToast.shortToast(mContext, R.string.cfb_advisory_content_empty);
            return;
        }
        // The token and the name sent with the question come from userInfo, so without it nothing
        // is sent.
        if (userInfo == null) {
            CustomToast.longToast(mContext, R.string.cfb_user_name_empty_request_again);
            return;
        }
        // The dialog stays up through every picture upload and the save.
        Utils.showDialog(baseDialog);
        upload(0, simpleDesc, content);
    }

    /**
     * Uploads the pictures from index on that have no link yet (one that went up on an earlier try
     * keeps its link), then saves the question.
     */
    private void upload(final int index, final String simpleDesc, final String content) {
        // Past the last picture, or at once when there are none (index 0 of an empty list), the
        // question is saved.
        if (index >= picList.size()) {
            save(simpleDesc, content);
            return;
        }
        final FeedBackUploadImageBean bean = picList.get(index);
        // A picture that already got a link is skipped. If picture 1 went up and picture 2 failed,
        // a new submit sends only pictures 2 and 3.
        if (!TextUtils.isEmpty(bean.url)) {
            upload(index + 1, simpleDesc, content);
            return;
        }
        File file = new File(bean.path);
        String url = NetUtils.getCFBUploadUrl(mContext, "&action=question/upload", userInfo.getToken());
        // The next upload starts only from this callback, so files go strictly one after another,
        // and any failure stops the chain before save.
        OkHttpUtils.post().url(url).addFile("file", file.getName(), file).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Rsp rsp = parse(response);
                // Success needs err 0 and a dat. The string form of dat becomes the picture's
                // link.
                if (rsp != null && rsp.err == 0 && rsp.dat != null) {
                    bean.url = String.valueOf(rsp.dat);
                    upload(index + 1, simpleDesc, content);
                } else {
                    // A reply with err 0 but no dat also lands here; failed shows the generic
                    // message for it.
                    failed(rsp);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                failed(null);
            }
        });
    }

    private void save(String simpleDesc, String content) {
        // The texts and the user name are URL-encoded because they are sent in the query string.
        String s = Misc.printf2Str("&action=question/save&questionType=%s&simpleDesc=%s&content=%s&usr=%s", questionType,
                Utils.getValueUrlEncode(simpleDesc), Utils.getValueUrlEncode(content), Utils.getValueUrlEncode(userInfo.getName()));
        for (int i = 0; i < picList.size(); i++) {
            // Links are numbered from 1: with two pictures this appends "&picUrl1=…&picUrl2=…".
            s += Misc.printf2Str("&picUrl%s=%s", i + 1, Utils.getValueUrlEncode(picList.get(i).url));
        }
        String url = NetUtils.getCFBUrl(mContext, s, userInfo.getToken(), Utils.getClientContent(userInfo));
        // Logs only the action and the form values; the token is added to the URL separately.
        L.d(s);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The dialog is already up from submit. onAfter closes it whether the request
                // succeeded or failed.
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onResponse(String response, int id) {
                Rsp rsp = parse(response);
                if (rsp != null && rsp.err == 0) {
                    CustomToast.shortToast(mContext, R.string.submit_succ);
                    // Only a successful save closes the screen.
                    finish();
                } else {
                    // An unreadable reply gets the generic message; otherwise the message for its
                    // error is shown.
                    CustomToast.shortToast(mContext, rsp == null ? getString(R.string.upload_failed) : Utils.getErrMsg(mContext, rsp));
                }
            }

            // a network error keeps the screen and what was typed, to try again
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.shortToast(mContext, R.string.upload_failed);
            }
        });
    }

    private void failed(Rsp rsp) {
        Utils.dismissDialog(baseDialog);
        // Shows the generic message both for no reply and for err 0, which here means the link was
        // missing.
        CustomToast.shortToast(mContext, rsp == null || rsp.err == 0 ? getString(R.string.upload_failed) : Utils.getErrMsg(mContext, rsp));
    }

    private static Rsp parse(String response) {
        try {
            // A reply that isn't valid JSON for Rsp gives null, which every caller treats as
            // failure.
            return new Gson().fromJson(response, Rsp.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The file of a chosen picture: a file link's own path, or for a content link (the system's
     * picker) a copy in the app's cache. null when it can't be read.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A file link already names a readable path, so no copy is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The time and the link's hash make the name of each copy distinct, so a new pick does not
        // overwrite an earlier one.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null; that counts as unreadable, like an exception.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB blocks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // the skin factory goes in before super.onCreate inflates the layout
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }
}
