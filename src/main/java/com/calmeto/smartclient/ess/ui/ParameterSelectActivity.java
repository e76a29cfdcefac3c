/*
 * Lets the user pick parameters from a Parcelable list passed in under "parameterList", then
 * returns the edited list under the same key. Each tap checks the selection rules against the
 * list's current flags: at most two distinct units, and at least one and at most four items
 * selected. A refused tap shows a toast and either leaves the flag alone or puts it back. The
 * adapter holds the same list objects, so changing a Popbean and notifying the adapter is what
 * redraws the row.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.ParameterSelectionAdapter;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.ble.util.MyUtil;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ParameterSelectActivity extends BaseActivity implements View.OnClickListener {

    ConstraintLayout rootLayout;
    TextView ivArrowsLeft;
    RecyclerView mRecyclerView;
    TextView tvYes;
    /**
     * Replaced in initData by the list from the Intent; the adapter and the returned result both
     * use that same list.
     */
    private List<Popbean> paramList = new ArrayList<>();
    private ParameterSelectionAdapter adapter;
    private int index = 0;
    private boolean isVisiable = false;
    private QMUISkinManager skinManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_param_select;
    }

    @Override
    protected void initData() {
        findViewId();
        ivArrowsLeft.setOnClickListener(this::onClick);
        tvYes.setOnClickListener(this::onClick);
        rootLayout.setOnClickListener(this::onClick);
        paramList = getIntent().getParcelableArrayListExtra("parameterList");
        adapter = new ParameterSelectionAdapter(R.layout.item_device_parameter_selection, paramList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Collects the selected items' units in insertion order and counts them before this
            // tap changes anything, so selectedCount is the count before the tap.
            LinkedHashSet<String> unitSet = new LinkedHashSet<>();
            int selectedCount = 0;
            for (int i = 0; i < paramList.size(); i++) {
                Popbean bean = paramList.get(i);
                if (bean.isSelect()) {
                    unitSet.add(bean.getUnit());
                    selectedCount++;
                }
            }
            /**
             * 已选择的单位种类数>2
             * 点击的单位在已选单位中不存在且单位多数量>1
             * */
            if (unitSet.size() > 2 || (!unitSet.contains(paramList.get(position).getUnit()) && unitSet.size() > 1)) {
                MyUtil.showToast(getResources().getString(R.string.important_param_count_unit_max));
            } else {
                // Toggles the tapped item and redraws only that row.
                boolean isSelect = paramList.get(position).isSelect();
                paramList.get(position).setSelect(!isSelect);
                baseQuickAdapter.notifyItemChanged(position);
            }
            index = position;
            Popbean bean;
            if (index < paramList.size()) {
                bean = paramList.get(index);
            } else {
                bean = null;
            }
            // The undo rules use the count from before the tap. If one item was selected and the
            // tap cleared it, it is selected again with the minimum tip. If four were selected and
            // the tap added a fifth, that fifth is cleared again with the four-item tip. Both
            // cases redraw the whole list.
            if (bean != null) {
                isVisiable = bean.isSelect();
                if (selectedCount == 1) {
                    if (!bean.isSelect()) {
                        bean.setSelect(!isVisiable);
                        CustomToast.shortToast(mContext, R.string.important_param_count_tips_min);
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                } else if (selectedCount == 4) {
                    if (bean.isSelect()) {
                        bean.setSelect(!isVisiable);
                        CustomToast.shortToast(mContext, R.string.important_param_count_tips_four);
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (bean.isSelect()) {
                    }
                }
            }
        });
    }

    private void findViewId() {
        ivArrowsLeft = findViewById(R.id.title_left_iv);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvYes = findViewById(R.id.tv_yes);
        rootLayout = findViewById(R.id.root_layout);
    }

    @Override
    public void onClick(View view) {
        // tv_yes hands the selection back under "parameterList"; it, the root layout and title_left_iv close the screen.
        if (view.getId() == R.id.tv_yes) {
            // The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
            // ArrayList; the Popbean objects themselves are the same ones.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("parameterList", new ArrayList<>(paramList)));
            finish();
        } else if (view.getId() == R.id.root_layout || view.getId() == R.id.title_left_iv) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin inflater factory is installed before super.onCreate, since an inflater accepts
        // a factory only once.
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        // The skin manager is registered only while the screen is started and is released again in
        // onStop.
        super.onStart();
        if (skinManager != null)
            skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);
    }
}
