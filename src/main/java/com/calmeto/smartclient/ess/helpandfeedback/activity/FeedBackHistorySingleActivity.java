/*
 * Shows one feedback question in detail: its title, time, type, description, attached pictures and
 * the reply thread, and refreshes them from the server every 5 seconds. initData reads the
 * question id and user info from the intent, builds both adapters and shows a progress dialog. It
 * then fetches the detail, directly or after storage permission is granted, and starts a Timer
 * whose task posts to doActionHandler so getHistoryData runs again on the main thread. Each
 * response goes through setValue, which rebuilds the reply list every time but fills the picture
 * strip only once. Sending a reply restarts the timer, and tapping any reply opens a star-rating
 * dialog whose value is posted separately.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.CFBReplyAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.PicAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.FeedBackBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.FeedBackUploadImageBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.ReplyListBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.SingleHistoryBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.EBRatingBar;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.WrapContentLinearLayoutManager;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;

/**
 * initLayout, initData and initImmersionBar are hooks of MyBaseActivity; mContext and baseDialog
 * are used here without being declared, so they come from that base class.
 */
public class FeedBackHistorySingleActivity extends MyBaseActivity {

    TextView titleTv;//标题
    TextView questionTitleTv;//问题的标题
    TextView createTimeTv;//创建时间
    TextView typeTv;//问题的类型
    TextView descTv;//内容的描述
    RecyclerView picRecyclerView;//图片
    RecyclerView recyclerView;//对话列表
    TextView submitTv;//最下面的添加回复按钮
    LinearLayout replyLayout;
    EditText  replyEt;
    TextView sendReply;
    ImageView showBigIv;
    RelativeLayout showBigLayout;
    private QMUISkinManager skinManager;
    /**
     * The same list instance is handed to CFBReplyAdapter; setValue appends server replies to it
     * after calling the adapter's clearAll.
     */
    private List<ReplyListBean> replyList;
    CFBReplyAdapter replyAdapter;
    /**
     * Shared with PicAdapter and read by position in the picture click listener, so its order must
     * match what the strip shows.
     */
    List<FeedBackUploadImageBean> picList;
    PicAdapter picAdapter;
    /**
     * Taken from the "paramVal" extra; while it is null, getHistoryData returns without a request,
     * so the screen stays empty.
     */
    private String questionId = null;
    /**
     * Set in setValue to the usr of the first reply whose replyType is 0.
     */
    private String handlerUsr;
    /**
     * Star count from the rating bar, truncated to int, sent by sendEvaluateData; it starts at 0
     * and keeps the last value between dialogs.
     */
    int evaluateCount = 0;
    /**
     * initData resets it to false; the permission request in setRequestPermission runs only while
     * it is false.
     */
    private boolean isRequestPermission = false;
    private CommonDialog commonDialog;
    private UserInfo userInfo;
    /**
     * Only one periodic task is kept; initTimer cancels this one before scheduling a fresh task on
     * the shared timer.
     */
    private RefreshDataTimerTask timerTask;
    Timer timer = null;
    /**
     * Intent key under which a video URL is handed to CFBVideoPlayerActivity.
     */
    public static final String EXTRA_VIDEO_URL = "extra_video_url";
    private String userPhoto;
    /**
     * Kept in a field because Picasso holds a Target only weakly; a local anonymous Target could
     * be collected before the photo arrives.
     */
    private Target userPhotoTarget;
    /**
     * Both entries are requested together in setRequestPermission, by index 0 and 1.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int initLayout() {
        return R.layout.activity_feedback_history_single_layout;
    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Must run first: every later step uses these views, and it also attaches the click
        // listeners.
        findViewId();
        titleTv.setText(R.string.feed_back_track);
        Intent intent = getIntent();
        isRequestPermission = false;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                questionId = bundle.getString("paramVal");
                userInfo=bundle.getParcelable("USER_FEED_BACK");
            }
        }

        // userPhoto must be set before initAdapter, which starts loading it for the reply adapter.
        if (userInfo!=null){
            userPhoto=userInfo.getPhoto();
        }

        initAdapter();
        // 弹出进度框
        Utils.showDialog(baseDialog);
        setRequestPermission();
        initTimer();
    }

    /**
     * Creates the timer lazily and replaces any running task, so repeated calls (from sendReply)
     * never leave two refresh loops. A new task object is needed each time because a TimerTask
     * cannot be scheduled twice; with delay 0 and period 5000 the first fetch is immediate, then
     * every 5 seconds.
     */
    private void initTimer() {
        if (null == timer) {
            timer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new RefreshDataTimerTask();
        try {
            timer.schedule(timerTask, 0, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * run executes on the timer's background thread, so it only posts a message; the fetch and all
     * view updates then happen on the handler's thread.
     */
    class RefreshDataTimerTask extends TimerTask {

        @Override
        public void run() {
            L.d("feed back history single activity refresh data》》》》》》》》》》》》》》》》》》》》》");
            Message msg = new Message();
            // The handler does not check what, so any message posted to it triggers a refresh.
            msg.what = 1;
            doActionHandler.sendMessage(msg);
        }
    }

    @SuppressLint("CheckResult")
    private void setRequestPermission() {
        // On SDK levels above S the storage permissions are not requested and the detail is
        // fetched straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S){
            getHistoryData();
        }else {
            if (!isRequestPermission) {
                RxPermissions rxPermission = new RxPermissions(this);
                // requestEach emits once per permission, so this subscriber runs twice: each
                // granted permission starts a fetch, and each denial shows the prompt dialog.
                rxPermission.requestEach(permissions[0],permissions[1])
                        .subscribe(permission -> {
                            if (permission.granted) {
                                getHistoryData();
                            }else {
                                // A new dialog is built only when none exists or the current one
                                // is hidden, so two denials in a row show a single dialog.
                                if (commonDialog == null || !commonDialog.isShowing()) {
                                    commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getString(R.string.permission_cfb_write_storage_missing), (dialog, confirm) -> {
                                        if (confirm) {
                                            // Confirming opens the system permission settings
                                            // page; either choice then closes the dialog.
                                            new PermissionPageUtils(mContext).jumpPermissionPage();
                                        }
                                        commonDialog.dismiss();
                                    });
                                }
                                commonDialog.show();
                            }
                        });
            }
        }
    }

    private void initAdapter() {
        picList = new ArrayList<>();
        replyList = new ArrayList<>();
        picAdapter = new PicAdapter(mContext, picList);
        picRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picRecyclerView.setAdapter(picAdapter);
        // Taps are resolved by position in picList, so the list must not change between layout and
        // tap.
        picRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(mContext, picRecyclerView, new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                FeedBackUploadImageBean bean = picList.get(position);

                if (bean != null) {
                    // Video entries open the player activity with the URL; image entries open the
                    // full-screen overlay, which Picasso fills with placeholder, then image or
                    // failure drawable.
                    if (bean.isFromVideo) {
                        Intent intent = new Intent(mContext, CFBVideoPlayerActivity.class);
                        intent.putExtra(EXTRA_VIDEO_URL, bean.url);
                        startActivity(intent);
                    } else {
                        try {
                            String url = bean.url;

                            // An empty URL leaves the overlay hidden instead of showing an empty
                            // viewer.
                            if (!TextUtils.isEmpty(url)) {
                                showBigLayout.setVisibility(View.VISIBLE);
                                L.d("反馈测试》》》bean.path：" + url);
                                Picasso.with(mContext).load(url)
                                        .placeholder(R.drawable.pic_load_before)
                                        .error(R.drawable.pic_load_failed)
                                        .into(showBigIv);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        replyAdapter = new CFBReplyAdapter(replyList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(replyAdapter);
        // Every reply row, whatever its position, opens the same rating dialog.
        replyAdapter.setOnItemClickListener(new CFBReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showEvaluatePop();
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });

        // The user photo loads asynchronously; only on success is it wrapped as a drawable and
        // handed to the reply adapter, and a failed load leaves the adapter without it.
        if (!TextUtils.isEmpty(userPhoto)){
            try {
                Picasso.with(mContext).load(userPhoto).into(userPhotoTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            BitmapDrawable bmpDra = new BitmapDrawable(mContext.getResources(), bitmap);
                            replyAdapter.setUserPhoto(bmpDra);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * All five clickable views route to onClickListener, which tells them apart by view id.
     */
    private void initOnListener() {
        findViewById(R.id.back).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.submit_tv).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.send_reply).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.show_big_iv).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.show_big_layout).setOnClickListener(v -> {
            onClickListener(v);
        });
    }

    private void findViewId() {
        titleTv = findViewById(R.id.title_center_tv);
        questionTitleTv = findViewById(R.id.q_title_tv);
        createTimeTv = findViewById(R.id.q_time_tv);
        typeTv = findViewById(R.id.q_type_tv);
        descTv = findViewById(R.id.q_desc_tv);
        picRecyclerView = findViewById(R.id.pic_recyclerView);
        recyclerView = findViewById(R.id.recyclerView);
        submitTv = findViewById(R.id.submit_tv);
        replyLayout = findViewById(R.id.reply_layout);
        sendReply = findViewById(R.id.send_reply);
        replyEt = findViewById(R.id.reply_et);
        showBigIv = findViewById(R.id.show_big_iv);
        showBigLayout = findViewById(R.id.show_big_layout);
        initOnListener();
    }

    @SuppressLint("NonConstantResourceId")
    private void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            // Swaps the add-reply button for the input row; the send branch below swaps them back.
            case R.id.submit_tv://添加回复

                replyLayout.setVisibility(View.VISIBLE);
                submitTv.setVisibility(View.GONE);

                break;
            case R.id.send_reply://发送回复
                String message = replyEt.getText().toString().trim();

                // The text is trimmed first, so input such as "   " becomes empty and just closes
                // the input row without sending anything.
                if (TextUtils.isEmpty(message)) {
                    replyLayout.setVisibility(View.GONE);
                    submitTv.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the field right after sending is safe because sendReply's onError
                    // writes the message back into it.
                    sendReply(message);
                    replyEt.setText("");
                    replyLayout.setVisibility(View.GONE);
                    submitTv.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.show_big_layout://点击关闭
                showBigLayout.setVisibility(View.GONE);
                break;
            case R.id.show_big_iv://点击关闭
                showBigLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads data.url, saves the bitmap through FileUtils, stores the saved path and a copy resized
     * with the arguments 60 and 80 in the bean, and puts that copy into the holder's image_iv.
     * Loading and failure drawables fill the slot while the load is pending or after it fails.
     */
    private void loadPicFromUrl(final QuickAdapter.VH holder, FeedBackUploadImageBean data) {

        Picasso.with(mContext).load(data.url).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Loaded bitmap is here (bitmap)
                String path = FileUtils.saveBitmap(mContext, bitmap);

                // When saving returns null, the bean and the image view are left untouched.
                if (null != path) {
                    data.path = path;
                    Bitmap bitmap1 = FileUtils.revisionImageSize(path, 60, 80);
                    data.bitmap = bitmap1;
                    BitmapDrawable bmpDra = new BitmapDrawable(getResources(), bitmap1);
                    holder.setImage(R.id.image_iv, bmpDra);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                holder.setImageResources(R.id.image_iv, R.drawable.pic_load_failed);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                holder.setImageResources(R.id.image_iv, R.drawable.pic_load_before);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler doActionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getHistoryData();
        }
    };

    /**
     * Builds the detail URL from the question id, the user's token and client content, and issues
     * a GET. A non-empty body is parsed into SingleHistoryBean and passed to setValue; parse
     * errors are only printed, so the screen keeps its previous values.
     */
    private void getHistoryData() {

        if (questionId == null) {
            return;
        }

        String params = Misc.printf2Str("&action=question/detail&questionId=%s", questionId);

        String url = NetUtils.getCFBUrl(mContext, params, userInfo.getToken(), Utils.getClientContent(userInfo));

        // 只记录参数，不记录带令牌的完整地址
        L.d(params);

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {

                        // An empty body is ignored; the views keep whatever the last good refresh
                        // set.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        try {
                            SingleHistoryBean history = new Gson().fromJson(response, SingleHistoryBean.class);
                            setValue(history);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    // onAfter runs after both success and error, so the progress dialog is closed
                    // even when the request fails.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // 结束进度框
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }

    /**
     * Called on every 5 second refresh: it rebuilds the reply list from scratch, fills the picture
     * strip only the first time, and rewrites the question texts. A response without dat changes
     * nothing.
     */
    private void setValue(SingleHistoryBean history) {

        SingleHistoryBean.DatBean datBean = history.dat;

        if (datBean != null) {
            FeedBackBean question = datBean.question;
            List<ReplyListBean> replyList = datBean.replyList;

            // Cleared even when the server sends no reply list, so repeated refreshes never pile
            // up duplicate rows.
            replyAdapter.clearAll();

            if (replyList != null) {

                // Stops at the first reply with replyType 0 and skips null entries; if none
                // matches, handlerUsr keeps its earlier value.
                for (int i=0;i<replyList.size();i++){
                    ReplyListBean bean=replyList.get(i);
                    if (bean!=null){
                        if (bean.replyType==0){
                            handlerUsr=bean.usr;
                            break;
                        }
                    }
                }

                recyclerView.setVisibility(View.VISIBLE);
                // The local replyList shadows the field, so this. is needed to append to the
                // adapter's list rather than to the parsed one.
                this.replyList.addAll(replyList);
                replyAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
            }

            if (question != null) {

                final String picUrl1 = question.picUrl1;

                final String picUrl2 = question.picUrl2;

                final String picUrl3 = question.picUrl3;

                final String vedioUrl = question.vedioUrl;

                // Filled only while empty, so the periodic refresh does not re-add the same
                // pictures and restart their loads; later URL changes on the server are therefore
                // not shown.
                if (picList != null && picList.size() <= 0) {

                    // Empty URLs are skipped, so if only picUrl1 and picUrl3 are set the list
                    // holds two entries at positions 0 and 1.
                    if (!TextUtils.isEmpty(picUrl1)) {
                        picList.add(new FeedBackUploadImageBean(picUrl1, null, false));
                    }

                    if (!TextUtils.isEmpty(picUrl2)) {
                        picList.add(new FeedBackUploadImageBean(picUrl2, null, false));
                    }

                    if (!TextUtils.isEmpty(picUrl3)) {
                        picList.add(new FeedBackUploadImageBean(picUrl3, null, false));
                    }

                    if (picList != null && picList.size() > 0) {
                        picRecyclerView.setVisibility(View.VISIBLE);
                        picAdapter.notifyDataSetChanged();
                    } else {
                        picRecyclerView.setVisibility(View.GONE);
                    }
                }

                createTimeTv.setText(question.createTime);
                questionTitleTv.setText(question.simpleDesc);
                descTv.setText(question.content);
                // The numeric question type is mapped to a string resource by CFBUtils before
                // being shown.
                typeTv.setText(getStringRes(CFBUtils.getQuestionType(question.questionType)));
            }
        }
    }

    /**
     * Returns when there is no user. Name and message are URL-encoded before going into the query,
     * and replyType is always 1 for replies sent from this screen.
     */
    private void sendReply(String message) {

        if (userInfo == null) return;

        String usr = Utils.getValueUrlEncode(userInfo.getName());

        String content = Utils.getValueUrlEncode(message);

        String params = Misc.printf2Str("&action=question/reply&questionId=%s&content=%s&replyType=%s&usr=%s", questionId, content, 1, usr);

        String url = NetUtils.getCFBUrl(mContext, params, userInfo.getToken(), Utils.getClientContent(userInfo));

        // 只记录参数，不记录带令牌的完整地址
        L.d(params);

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<Rsp>() {
                    @Override
                    public Rsp parseNetworkResponse(Response response, int id) throws Exception {
                        return null;
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Puts the unsent text back into the input so the user can retry without
                        // retyping it.
                        replyEt.setText(message);
                        CustomToast.shortToast(mContext, R.string.reply_failed);
                    }

                    @Override
                    public void onResponse(Rsp rsp, int id) {

                        if (rsp != null) {
                            if (rsp.err == 0) {
                                CustomToast.shortToast(mContext, R.string.reply_succ);
                            } else {
                                CustomToast.shortToast(mContext, R.string.reply_failed);
                            }
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // 显示进度框
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // 结束进度框
                        Utils.dismissDialog(baseDialog);

                        // Restarting the timer with delay 0 fetches the detail at once, so the new
                        // reply appears without waiting for the next 5 second tick.
                        initTimer();
                    }
                });

    }

    /**
     * Replaced by a new dialog on each reply tap; the field points to the latest one.
     */
    private Dialog evaluateDialog;

    private void showEvaluatePop() {

        evaluateDialog = new Dialog(mContext, R.style.MessageDialog);

        View v = null;

        // The dialog layout follows the current skin, with one layout for the skin mode and a
        // daytime layout otherwise.
        if (com.calmeto.smartclient.ess.utils.Utils.isSkin(mContext)) {
            v = View.inflate(mContext, R.layout.evaluate_dialog_layout, null);
        } else {
            v = View.inflate(mContext, R.layout.evaluate_dialog_daytime_layout, null);
        }

        EBRatingBar ebRatingBar = v.findViewById(R.id.ratingBar);

        TextView sureTv = v.findViewById(R.id.sure_tv);

        evaluateDialog.setContentView(v);

        ebRatingBar.OnStarChangeListener((float mark, int checkedCount) -> {
            // The float mark is truncated, so a mark of 3.5 is stored as 3.
            evaluateCount = (int) mark;
        });

        // Sends the current evaluateCount, then closes the dialog without waiting for the server's
        // answer.
        sureTv.setOnClickListener(v1 -> {
            sendEvaluateData();
            Utils.dismissDialog(evaluateDialog);
        });

        evaluateDialog.show();
    }

    /**
     * Posts the star count for the question, using questionId as the id parameter. The body is
     * parsed into Rsp: err 0 shows the success toast, any other err shows the message from
     * Utils.getErrMsg, and an empty or unparsable body ends quietly.
     */
    private void sendEvaluateData() {

        String params = Misc.printf2Str("&action=question/evaluate&id=%s&star=%s", questionId, evaluateCount);

        String url = NetUtils.getCFBUrl(mContext, params, userInfo.getToken(), Utils.getClientContent(userInfo));

        // 只记录参数，不记录带令牌的完整地址
        L.d(params);

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {

                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        Rsp rsp;
                        try {
                            rsp = new Gson().fromJson(response, Rsp.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        if (rsp != null) {
                            if (rsp.err == 0) {
                                CustomToast.shortToast(mContext, R.string.tips_evaluate_succ);
                            } else {
                                CustomToast.shortToast(mContext, Utils.getErrMsg(mContext, rsp));
                            }
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // 显示进度框
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // 结束进度框
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }

    @Override
    public void onBackPressed() {

        // Back first closes the full-screen picture overlay and only leaves the screen when the
        // overlay is already hidden.
        if (showBigLayout.getVisibility() == View.VISIBLE) {
            showBigLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timer stops further refresh ticks once the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory is installed before super.onCreate because a LayoutInflater accepts
        // only one factory and it must be in place before any layout is inflated.
        LayoutInflater inflate = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflate, new QMUISkinLayoutInflaterFactory(this, inflate));
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate and registered in onStart and unregistered in onStop, so
        // skin changes are applied only while the screen is visible.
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
