/*
 * Android screen that sends a raw debug command to one device behind a collector and shows the
 * reply. initData reads the collector number, serial and default address from a "#"-separated
 * "message" extra. When an address-list extra is present, the address field is filled from a
 * deduplicated dropdown instead. Tapping send checks the collector number, address and command,
 * URL-encodes the command and issues a GET with action sendCmdToDevice; the callbacks write the
 * reply or a mapped error into the result field. Skin registration follows onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DeviceCmdBean;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class DataDebugActivity extends BaseActivity{
	ImageView titleLeftIv;
	TextView titleTv;
	EditText devAddressEt;
	EditText debugDataEt;
	TextView sendTv;
	TextView clearTv;
	EditText debugResultEt;
	
	/**
	 * Filled from the "message" extra; devPn must be non-empty before a command can be sent.
	 */
	private String devSn = "", devPn;
	private int devCode = 0;
	private String devAddr = "";
	private boolean devType = false;
	private QMUISkinManager skinManager; // 换肤管理类

	private SpinnerPopwindow spinnerPopwindow;
	/**
	 * Backs the address dropdown; entries are appended in addressDeal.
	 */
	List<Popbean> list = new ArrayList<>();

	private void initOnListener() {
		findViewById(R.id.title_left_iv).setOnClickListener(this::onClickListener);
		findViewById(R.id.debug_send_tv).setOnClickListener(this::onClickListener);
		findViewById(R.id.debug_clear_tv).setOnClickListener(this::onClickListener);
	}
	/**
	 * Binds the views and then wires the click handlers; it runs first in initData because titleTv
	 * and devAddressEt are used right after.
	 */
	private void findViewId() {
		titleLeftIv = findViewById(R.id.title_left_iv);
		titleTv = findViewById(R.id.title_center_title_tv);
		devAddressEt = findViewById(R.id.debug_dev_addr);
		debugDataEt = findViewById(R.id.debug_data_et);
		sendTv = findViewById(R.id.debug_send_tv);
		clearTv = findViewById(R.id.debug_clear_tv);
		debugResultEt = findViewById(R.id.debug_result_et);
		initOnListener();
	}

	@Override
	protected int initLayout() {
		return R.layout.activity_data_debug;
	}

	@Override
	protected void initData() {
		findViewId();
		titleTv.setText(R.string.setting_data_debug);
		titleLeftIv.setVisibility(View.VISIBLE);

		Intent intent = getIntent();
		if (intent != null) {
			String message = null;
			String allDevAddress = null;
			Bundle bundleExtras = intent.getExtras();
			if (bundleExtras != null) {
				message = bundleExtras.getString("message");
				devType = bundleExtras.getBoolean("deviceType");
				allDevAddress = bundleExtras.getString("device_child_dev_address_list");
			}

			String[] msgTmp = null;
			// A one-character message is ignored, so devPn stays null and send shows the
			// empty-collector toast. Example: "PN1#SN2#3" gives devPn "PN1", devSn "SN2" and
			// devAddr "3".
			if (message != null && message.length() > 1) {
				try {
					msgTmp = message.split("#");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (msgTmp != null) {
				// With a single part only devPn is set, and devSn and devAddr keep their ""
				// defaults.
				if (msgTmp.length == 1) {
					devPn = msgTmp[0];
				} else if (msgTmp.length > 1) {
					devPn = msgTmp[0];
					devSn = msgTmp[1];
					if (msgTmp.length > 2) {
						devAddr = msgTmp[2];
					}
				}
			}

			if (!TextUtils.isEmpty(allDevAddress)) {
				addressDeal(allDevAddress);
			} else {
				// Without an address list the field accepts digits only and is prefilled with
				// devAddr, except that "-1" is shown as empty.
				devAddressEt.setInputType(InputType.TYPE_CLASS_NUMBER);
				devAddressEt.setText(devAddr.equals("-1") ? "" : devAddr);
			}
		}

	}
	/**
	 * Example: "5#7#5" is split and deduplicated to ["5","7"], "5" is shown, and the field stops
	 * taking focus so a tap opens the dropdown instead. With one entry the field stays editable,
	 * and a one-character list is used as is without splitting.
	 */
	private void addressDeal(String allDevAddress) {
		String[] msgDev = null;
		if (allDevAddress.length() > 1) {
			msgDev = dataRepeatDeal(allDevAddress);
		} else {
			msgDev = new String[]{allDevAddress};
		}
		if (msgDev != null) {
			for (String address : msgDev) {
				list.add(new Popbean(address));
			}
		}
		initPopupWindow();
		if (list.size() > 0) {
			devAddressEt.setText(list.get(0).getName());
		}
		if (list.size() > 1) {
			devAddressEt.setFocusable(false);
			devAddressEt.setOnClickListener(v -> {
				// Closes any open dropdown before showing it again under the field.
				spinnerPopwindow.dismiss();
				showPopupWindow();
			});
		}
	}
	/**
	 * Keeps each address once, in order of first appearance. String.split drops trailing empty
	 * parts, so "5#7#" gives ["5","7"], but "5##7" keeps "" as an entry. Returns null only when
	 * the split throws.
	 */
	private String[] dataRepeatDeal(String allDevAddress) {
		String[] msgTmp = null;
		try {
			msgTmp = allDevAddress.split("#");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		List<String> devAddressRemoveRepeat = new ArrayList<>();
		for (String dev : msgTmp) {
			if (!devAddressRemoveRepeat.contains(dev)) {
				devAddressRemoveRepeat.add(dev);
			}
		}
		String[] test = new String[devAddressRemoveRepeat.size()];
		return devAddressRemoveRepeat.toArray(test);
	}

	/**
	 * Back closes the keyboard and finishes, clear empties both text fields, and send starts the
	 * request.
	 */
	private void onClickListener(View v) {
		if (v.getId() == R.id.title_left_iv) {
			InputMethodUtils.closeKeyboard(DataDebugActivity.this);
			this.finish();
		} else if (v.getId() == R.id.debug_clear_tv) {
			debugDataEt.setText("");
			debugResultEt.setText("");
		} else if (v.getId() == R.id.debug_send_tv) {
			sendDebugOrder();
		}
	}

	private void sendDebugOrder() {
		// Reads the field rather than the devAddr field, so a typed or dropdown-chosen address
		// overrides the one from the extra.
		String devAddr = devAddressEt.getText().toString().trim();
		if (TextUtils.isEmpty(devPn)) {
			CustomToast.longToast(mContext, R.string.debug_collector_number_empty_tips);
			return;
		}
		if (TextUtils.isEmpty(devAddr)) {
			CustomToast.longToast(mContext, R.string.debug_device_address_empty_tips);
			return;
		}
		String cmd = debugDataEt.getText().toString();
		if (TextUtils.isEmpty(cmd)) {
			CustomToast.longToast(mContext, R.string.debug_order_empty_tips);
			return;
		}

		// If encoding fails, the command is sent unencoded.
		try {
			cmd = URLEncoder.encode(cmd, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String params = Misc.printf2Str("&action=%s&pn=%s&devaddr=%s&cmd=%s", 
				"sendCmdToDevice", devPn, devAddr, cmd);
		// The query string is handed to VertifyUtils.getHttpUrl to build the request URL.
		String httpUrl = VertifyUtils.getHttpUrl(mContext, params);

		// The request is tagged with this activity.
		OkHttpUtils.get().url(httpUrl)
				.tag(this)
				.build()
				.execute(new ServerJsonGenericsCallback<DeviceCmdBean>() {
					@Override
					public void onServerRspSuccess(DeviceCmdBean rspCmd, int id) {
						// A null bean is treated as an invalid instruction.
						if (rspCmd != null) {
							debugResultEt.setText(rspCmd.dat);
						} else {
							debugResultEt.setText(getStringRes(R.string.debug_invalid_instruction));
						}
					}
					@Override
					public void onServerRspException(Rsp rspEntity, int id) {
						// Listed error codes map to message strings in the result field. Code 11
						// shows a toast instead, and any other code leaves the field as onBefore
						// cleared it.
						switch (rspEntity.err) {
						case 257:
							debugResultEt.setText(getStringRes(R.string.debug_collector_not_found));
							break;
						case 262:
							debugResultEt.setText(getStringRes(R.string.debug_tips_dev_offline));
							break;
						case 2:
							debugResultEt.setText(getStringRes(R.string.debug_device_no_response));
							break;
						case 6:
							debugResultEt.setText(getStringRes(R.string.debug_tips_param_error));
							break;
						case 1:
							debugResultEt.setText(getStringRes(R.string.failed));
							break;
						case 11:
							CustomToast.longToast(mContext, R.string.account_no_permission);
							break;
						default:
							break;
						}
					}
					@Override
					public void onError(Call call, Exception e, int id) {
						debugResultEt.setText(getStringRes(R.string.failed));
					}
					@Override
					public void onBefore(Request request, int id) {
						super.onBefore(request, id);
						debugResultEt.setText("");
						Utils.showDialog(baseDialog);
					}
					@Override
					public void onAfter(int id) {
						super.onAfter(id);
						Utils.dismissDialog(baseDialog);
					}
				});
	}

	private void showPopupWindow() {
		spinnerPopwindow.showAsDropDown(devAddressEt);
	}
	/**
	 * Creates the dropdown only once. Choosing a row copies that entry's name into the address
	 * field, and the catch guards the list lookup.
	 */
	private void initPopupWindow() {
		if (spinnerPopwindow == null) {
			spinnerPopwindow = new SpinnerPopwindow(this, list, (parent, view, position, id) -> {
				try {
					devAddressEt.setText(list.get(position).getName());
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		}
		spinnerPopwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹窗的宽
		spinnerPopwindow.setOnDismissListener(() -> spinnerPopwindow.dismiss());
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The skin factory is installed before super.onCreate so that views inflated afterwards
		// get skin support; an inflater accepts a factory only once.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
		super.onCreate(savedInstanceState);

		// Obtained after super.onCreate; onStart and onStop check it for null before registering
		// and unregistering.
		skinManager = QMUISkinManager.defaultInstance(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (skinManager != null) {
			skinManager.register(this); // 把当前窗口加入到换肤管理中
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (skinManager != null) {
			//把当前窗口从换肤管理中移除
			skinManager.unRegister(this);
		}
	}

}
