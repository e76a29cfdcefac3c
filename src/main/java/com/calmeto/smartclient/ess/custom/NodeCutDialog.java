/*
 * Shows a bottom-anchored, non-cancelable list of NodeInfoBean entries in a RecyclerView. When an
 * entry is tapped, it hands that entry's URL to Utils.updateBaseUrl and posts a sticky
 * MessageEvent carrying its name. The constructor only stores the titles, the list and the cancel
 * callback. onCreate inflates the layout, then initView looks up the views and initEvent themes
 * them and wires the adapter, so initView must run first. A row tap comes back through
 * onClick(int), which marks the choice in the adapter and calls save. save dismisses the dialog on
 * both of its branches, while the cancel button only notifies the OnCancelListener and leaves
 * dismissing to it.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.NodeCutListAdapter;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NodeCutDialog extends Dialog implements View.OnClickListener, NodeCutListAdapter.OnSelectedListener {

    private Context mContext;
    private String title;
    private String title1;
    private OnCancelListener onCancelListener;
    /**
     * The initial empty list is replaced by the list given to the constructor, and the adapter is
     * built on that list in initEvent.
     */
    private List<NodeInfoBean> nodeInfoBeans = new ArrayList<>();
    private NodeCutListAdapter nodeCutAdapter = null;
    private TextView tvTitle, tvTitle1, cancelTxt;
    RecyclerView recyclerView;

    public NodeCutDialog(Context context, int themeResId, String title, String title1, List<NodeInfoBean> nodeInfoBeans, OnCancelListener onCancelListener){
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.title1 = title1;
        this.nodeInfoBeans = nodeInfoBeans;
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_node_cut);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (lp != null){
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            getWindow().setAttributes(lp);
        }
        // With both flags off, the back key and outside touches do nothing, so the dialog closes
        // only through save or through a cancel listener that dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView(){
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle1 = (TextView) findViewById(R.id.title1);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void initEvent(){
        // Utils.isSkin picks one of two background sets for the title, subtitle, list and cancel
        // button, so each view gets a matching top, middle or bottom shape in either theme.
        if (Utils.isSkin(mContext)){
            tvTitle.setBackgroundResource(R.drawable.dialog_node_top_bg);
            tvTitle1.setBackgroundResource(R.color.theme_black_background);
            recyclerView.setBackgroundResource(R.drawable.dialog_node_bottom_bg);
            cancelTxt.setBackgroundResource(R.drawable.bg_round_black);
        }else {
            tvTitle.setBackgroundResource(R.drawable.daytime_dialog_node_top_bg);
            tvTitle1.setBackgroundResource(R.color.theme_text);
            recyclerView.setBackgroundResource(R.drawable.daytime_dialog_node_bottom_bg);
            cancelTxt.setBackgroundResource(R.drawable.bg_round_white);
        }
        tvTitle.setText(title);
        tvTitle1.setText(title1);
        cancelTxt.setOnClickListener(this);
        nodeCutAdapter = new NodeCutListAdapter(nodeInfoBeans, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(nodeCutAdapter);
        nodeCutAdapter.setOnSelectedListener(this);
        nodeCutAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel){
            // Nothing here dismisses the dialog. With a null listener the cancel button does
            // nothing, and since the dialog is not cancelable the user can then leave only by
            // picking a node.
            if (onCancelListener != null) {
                onCancelListener.onClick(this);
            }
        }
    }

    @Override
    public void onClick(int position) {
        // The choice must be stored in the adapter first because save reads it back through
        // getChoiceBean.
        nodeCutAdapter.setChoiceIndex(position);
        save();
    }

    /**
     * 保存
     */
    public void save(){
        NodeInfoBean bean = nodeCutAdapter.getChoiceBean();
        // A null choice reports failure with a toast and still closes the dialog, so the base URL
        // is left unchanged.
        if (bean == null) {
            CustomToast.shortToast(mContext, R.string.edit_failed);
            dismiss();
        }else {
            Utils.updateBaseUrl(bean.getUrl());
            // postSticky keeps this event, so subscribers that register later still receive the
            // newly chosen node name.
            EventBus.getDefault().postSticky(new MessageEvent(bean.getName()));
            CustomToast.shortToast(mContext, R.string.edit_succ);
            dismiss();
        }
    }

    public interface OnCancelListener{
        void onClick(Dialog dialog);
    }
}
