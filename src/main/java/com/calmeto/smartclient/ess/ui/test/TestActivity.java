/*
 * A debug screen that looks up accounts by name and lists them. initData binds the views and gives
 * a QueryUserAdaper the users list. The search button runs queryUsers, which sends a GET request;
 * on success it refills that list and notifies the adapter. The status view is shown while a
 * request runs, and each of the three callbacks hides it again.
 */
package com.calmeto.smartclient.ess.ui.test;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 登入管理员调试：以管理员身份按账号名查询用户，列出账号与类型
 */
public class TestActivity extends BaseActivity {
    EditText userInput;
    View statusView;
    RecyclerView userRecyclerView;
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place,
     * never replaced.
     */
    private final List<AdminQueryUserRsp.DatBean.UsersBean> users = new ArrayList<>();
    private QueryUserAdaper adapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_test_layout;
    }

    @Override
    protected void initData() {
        userInput = findViewById(R.id.test_user_input);
        statusView = findViewById(R.id.test_status);
        userRecyclerView = findViewById(R.id.userRecyclerView);
        adapter = new QueryUserAdaper(this, users);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userRecyclerView.setAdapter(adapter);
        findViewById(R.id.test_search_btn).setOnClickListener(v -> queryUsers());
    }

    private void queryUsers() {
        // The trimmed input goes through Utils.getValueUrlEncode before it is put into the query
        // string.
        String usr = Utils.getValueUrlEncode(userInput.getText().toString().trim());
        // Asks for the first page (page=0) of at most 50 accounts.
        String url = VertifyUtils.getHttpUrl(this, Misc.printf2Str("&action=adminQueryUsrAccount&usr=%s&page=0&pagesize=50", usr));
        statusView.setVisibility(View.VISIBLE);
        OkHttpUtils.get().url(url).tag(this).build().execute(new TestJsonGenericsCallback<AdminQueryUserRsp>() {
            @Override
            public void onServerRspSuccess(AdminQueryUserRsp data) {
                statusView.setVisibility(View.GONE);
                users.clear();
                // A reply without dat or users leaves the list empty, so an earlier result does
                // not linger on screen.
                if (data != null && data.dat != null && data.dat.users != null) {
                    users.addAll(data.dat.users);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onServerRspException(Rsp rsp) {
                statusView.setVisibility(View.GONE);
                // Server errors show the message Utils.getErrMsg builds from rsp; transport
                // failures in onError show a fixed network message.
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                statusView.setVisibility(View.GONE);
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });
    }
}
