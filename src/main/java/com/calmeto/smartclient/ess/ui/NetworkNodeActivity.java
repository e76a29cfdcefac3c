/*
 * Lists the server nodes returned by the server, highlights the one matching the current base API
 * host, and switches to the selected node. initData loads the saved user name and password, binds
 * the adapter to a shared list, and enables pull-to-refresh; both startup and refresh run
 * getNodeInfo. save picks one of two login URLs depending on the chosen node and logs in silently
 * with the saved credentials. Only a successful login calls Utils.updateBaseUrl before closing; a
 * failed one shows a toast and closes with the base URL unchanged. onCreate installs the QMUI skin
 * inflater factory before super, and onStart/onStop register and unregister the skin manager.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.NodeListAdapter;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.NodeInfoJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.calmeto.smartclient.ess.utils.KeyBoardUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.xlistview.XListView;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class NetworkNodeActivity extends BaseActivity {

    XListView nodesLv;

    private String password;
    private String userName;
    public RelativeLayout backLayout;
    private NodeListAdapter nodeListAdapter;

    /**
     * Backing list owned by this activity and handed to the adapter; it is changed in place so the
     * adapter sees every refresh.
     */
    private List<NodeInfoBean> nodeInfoBeans = new ArrayList<>();
    /**
     * True only when EXTRA_NETWORK_NODE_VENDOR is 1; a missing extra gives -1 and so false.
     */
    private boolean vendorRequestFlag;

    private void findViewId() {
        backLayout = findViewById(R.id.backlay);
        nodesLv = findViewById(R.id.lv_nodes);
    }

    @Override
    protected int initLayout() {
        return R.layout.network_node_main;
    }

    @Override
    public void initData() {
        findViewId();
        // Credentials are read once here and reused by both login methods in save.
        userName = SharedPreferencesUtils.get(mContext, "ems_user_name");
        password = SharedPreferencesUtils.get(mContext, "ems_password");

        Intent intent = getIntent();
        int vFlag = intent.getIntExtra("EXTRA_NETWORK_NODE_VENDOR", -1);
        vendorRequestFlag = vFlag == 1;

        nodeListAdapter = new NodeListAdapter(nodeInfoBeans,
                NetworkNodeActivity.this);
        nodesLv.setAdapter(nodeListAdapter);
        // Pull refresh calls refreshData again; load-more does nothing because the node list comes
        // in one piece.
        nodesLv.setPullRefreshEnable(true);
        nodesLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        initListener();
        // Initial load; the adapter is already bound, so the results appear without further
        // wiring.
        refreshData();

    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        getNodeInfo();
    }

    /**
     * 获取到所有的节点
     */
    private void getNodeInfo() {

        // Only the action parameter is set; VertifyUtils.getHttpUrl produces the request URL from
        // it.
        String url = Misc.printf2Str("&action=queryDomainList");
        String httpUrl = VertifyUtils.getHttpUrl(NetworkNodeActivity.this, url);
        L.e(httpUrl);
        HttpUtils.httpGet(httpUrl, NetworkNodeActivity.this, new NodeInfoJsonCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Every outcome calls stopRefresh so the pull header does not stay in its loading
                // state.
                nodesLv.stopRefresh();
            }

            @Override
            public void onServerRspSuccess(List<NodeInfoBean> infoBeanlist, int id) {

                Log.e("devlog", "node info dat list:" + infoBeanlist);
                // Cleared first so that a refresh replaces the list instead of appending
                // duplicates.
                nodeInfoBeans.clear();
                String url = WapConstant.baseApiHost;
                for (int i = 0; i < infoBeanlist.size(); i++) {
                    NodeInfoBean bean = infoBeanlist.get(i);
                    nodeInfoBeans.add(bean);
                    // 选中当前正在使用的节点
                    if (bean.getUrl().equals(url)) {
                        nodeListAdapter.setChoiceIndex(i);
                    }
                }
                nodeListAdapter.notifyDataSetChanged();
                nodesLv.stopRefresh();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                nodesLv.stopRefresh();

            }
        });
    }

    public void save(View view) {
        // With no selection the screen closes and nothing changes.
        NodeInfoBean bean = nodeListAdapter.getChoiceBean();
        if (bean == null) {
            finish();
            return;
        }
        // That one node uses the overseas login URL; every other node uses the default login, and
        // both get the node URL to apply after success.
        if (bean.getUrl().equals("node1.monitor.example")) {
            // 静默登录到这边
            String baseUrl = bean.getUrl();
            overseasLogin(baseUrl);
        } else {
            // 静默登录到这边
            String baseUrl = bean.getUrl();
            defaultLogin(baseUrl);
        }
    }

    private void overseasLogin(String url) {
        String httpUrl = VertifyUtils.getSourceLoginUrlAndroid1(mContext, userName, password);
        OkHttpUtils.get().url(httpUrl).tag(this).build()
                .execute(new ServerJsonGenericsCallback<LoginDataBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onServerRspSuccess(LoginDataBean response, int id) {
                        // The base URL switches only after the login succeeds, so the app is never
                        // left pointing at a node the account cannot use.
                        Utils.updateBaseUrl(url);
                        CustomToast.shortToast(mContext, R.string.edit_succ);
                        KeyBoardUtils.closeKeyboard(NetworkNodeActivity.this);
                        NetworkNodeActivity.this.finish();
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        // A failure means the account does not exist on that side; the screen
                        // closes and the old base URL stays.
                        CustomToast.shortToast(mContext, R.string.no_overseas_account);
                        finish();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                });
    }

    private void defaultLogin(String url) {
        String httpUrl = VertifyUtils.getSourceLoginUrlAndroid(mContext, userName, password);
        OkHttpUtils.get().url(httpUrl).tag(this).build()
                .execute(new ServerJsonGenericsCallback<LoginDataBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onServerRspSuccess(LoginDataBean response, int id) {
                        // Same switch as the overseas path: update the base URL, confirm with a
                        // toast, hide the keyboard, then close.
                        Utils.updateBaseUrl(url);
                        CustomToast.shortToast(mContext, R.string.edit_succ);
                        KeyBoardUtils.closeKeyboard(NetworkNodeActivity.this);
                        NetworkNodeActivity.this.finish();
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        // Failure reports a missing domestic account and closes without changing
                        // the base URL.
                        CustomToast.shortToast(mContext, R.string.no_domestic_account);
                        finish();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                });
    }


    private void initListener() {
        // The back area hides the keyboard before finishing so it does not stay open over the
        // previous screen.
        backLayout.setOnClickListener(view -> {
            KeyBoardUtils.closeKeyboard(NetworkNodeActivity.this);
            NetworkNodeActivity.this.finish();
        });
    }

    private QMUISkinManager skinManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //动态加载皮肤属性
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The factory has to be set before super.onCreate inflates anything, since a
        // LayoutInflater accepts only one factory, and only before it is used.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this,layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // The skin manager is registered only while the activity is started and is removed
            // again in onStop.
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
