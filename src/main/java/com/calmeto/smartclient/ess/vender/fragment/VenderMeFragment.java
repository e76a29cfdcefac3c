/*
 * Shows the vendor account's "me" screen: avatar, name, role, current network node, cache size,
 * and rows that lead to settings, scan-to-login, Bluetooth and Wi-Fi setup, feedback and logout.
 * onCreateView only binds the views, so initData runs from onActivityCreated once they exist; it
 * registers with EventBus, creates the permission helper and progress dialog, shows the cache
 * size, starts the user-info and node-info requests and routes every row's clicks to onClick. The
 * fields shared between flows are userBean (filled by getUserInfo, read by the profile, security
 * and feedback flows), key (set from a scan result, sent by isScan) and ToolboxClickSkip (picks
 * which Bluetooth screen opens once permissions are held). onResume, onHiddenChanged and the
 * EventBus subscriber request the data again, and onDestroy unregisters from EventBus and cancels
 * requests tagged with this fragment.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.calmeto.blesdk.activity.BleSdkScanActivity;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;
import com.calmeto.smartclient.ess.bean.UserBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.LocationPermissionDialog;
import com.calmeto.smartclient.ess.custom.component.CircleTransform;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.IFeedBackService;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.NodeInfoJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AboutActivity;
import com.calmeto.smartclient.ess.ui.AdminInfoActivity;
import com.calmeto.smartclient.ess.ui.GPRSRechargeActivity;
import com.calmeto.smartclient.ess.ui.NetworkNodeActivity;
import com.calmeto.smartclient.ess.ui.SecurityActivity;
import com.calmeto.smartclient.ess.ui.SkinChangeActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.ClearCacheUtils;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.PermissionUtils;
import com.calmeto.smartclient.ess.utils.ServerLoaderUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.ConstantAction;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;
import com.calmeto.wifi.activity.FrontPageWiFiActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yiyatech.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements View.OnClickListener so that the single onClick method handles every row that
 * initData wires up.
 */
public class VenderMeFragment extends Fragment implements View.OnClickListener {

	private ImageView meImgIv;
	private TextView meUsernameTv, meUserTypeTv, meFeedbackTv;
	private UserBean userBean;
	private BottomSheetDialog bottomSheetDialog;
	/**
	 * Progress dialog shown around each isScan request, and dismissed after a user-info reload
	 * that startFeedBackActivity triggered.
	 */
	public CustomProgressDialog baseDialog;
	private TextView meCacheSizeTv;
	private TextView meSafetyTv;
	private TextView meAboutTv;
	private TextView meLoginScanTv;
	private TextView meOperationManualTv;
	private TextView meSkinTv;
	private TextView meLoginOutTv;
	private TextView networkNodeNameTv;
	private ImageView scanLoginIv;
	private LinearLayout clearCacheLayout;
	private LinearLayout rechargeLinearLayout;
	private LinearLayout bluetoothcfgLayout;
	private LinearLayout wificfgLLayout;
	private TextView internationalStationTv;
	/**
	 * Extra key that tells NetworkNodeActivity it was opened from the vendor screen; the value
	 * sent is FLAG_NETWORK_NODE_VENDOR.
	 */
	public static final String EXTRA_NETWORK_NODE_VENDOR = "EXTRA_NETWORK_NODE_VENDOR";
	public static final int FLAG_NETWORK_NODE_VENDOR = 1;
	private QBadgeView badgeView;
	private CommonDialog commonDialog;
	/**
	 * Login key taken from the last scanned QR code in onActivityResult and sent by every isScan
	 * request.
	 */
	private String key;
	/**
	 * Request code for CaptureActivity; onActivityResult only handles a result that carries this
	 * code.
	 */
	private static final int REQUEST_SCAN_CODE = 1003;
	/**
	 * Set to the host activity in initData; getStringRes returns an empty string while it is still
	 * null.
	 */
	protected Context mContext;
	private View bottomView;
	/**
	 * Read once, when the instance is created, from the "VENDER_LOGIN_VENDER" preference and never
	 * reassigned here; when true, taps on role, node, skin and avatar only show a toast instead of
	 * opening their screens.
	 */
	private boolean isBack = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");

	/**
	 * Updated by onHiddenChanged; while it is true, initData returns at once and sets up no
	 * listeners, dialogs or requests.
	 */
	public boolean isHidden = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Called here rather than in onCreateView because initData dereferences the view fields
		// that onCreateView assigns.
		initData();
	}

	/**
	 * Created in initData and used by the location, storage and camera permission prompts.
	 */
	public RxPermissions rxPermissions;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so layout parameters from the container are not applied to the
		// root view.
		View rootView = inflater.inflate(R.layout.vender_me_fragment_layout, null);
		meImgIv = rootView.findViewById(R.id.me_img_iv);
		meUsernameTv = rootView.findViewById(R.id.me_username_tv);
		meUserTypeTv = rootView.findViewById(R.id.me_user_type_tv);
		meFeedbackTv = rootView.findViewById(R.id.me_feedback_tv);
		meCacheSizeTv = rootView.findViewById(R.id.me_cache_size_tv);
		rechargeLinearLayout=rootView.findViewById(R.id.recharge_management);
		networkNodeNameTv = rootView.findViewById(R.id.tv_node);
		wificfgLLayout=rootView.findViewById(R.id.wifi_cfg);
		bluetoothcfgLayout=rootView.findViewById(R.id.bluetooth_cfg);
		meSafetyTv=rootView.findViewById(R.id.me_safety_tv);
		meAboutTv=rootView.findViewById(R.id.me_about_tv);
		meLoginScanTv=rootView.findViewById(R.id.me_login_scan_tv);
		scanLoginIv=rootView.findViewById(R.id.scan_login_iv);
		clearCacheLayout=rootView.findViewById(R.id.clear_cache_layout);
		meSkinTv=rootView.findViewById(R.id.me_skin_tv);
		meOperationManualTv=rootView.findViewById(R.id.me_operation_manual_tv);
		internationalStationTv=rootView.findViewById(R.id.international_station_tv);
		meLoginOutTv=rootView.findViewById(R.id.me_login_out_btn);
		return rootView;
	}

	/**
	 * Does nothing while the fragment is hidden; otherwise it sets up the shared helpers, fills in
	 * the initial values and wires click handling.
	 */
	private void initData() {
		if (isHidden) {
			return;
		}
		// EventBus throws if the same subscriber registers twice, so registration happens only
		// when this fragment is not registered yet.
		if (!EventBus.getDefault().isRegistered(this)) {        //加上判断
			EventBus.getDefault().register(this);
		}
		mContext=getActivity();
		rxPermissions = new RxPermissions(this);
		baseDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), R.drawable.frame);
		meFeedbackTv.setVisibility(View.VISIBLE);
		rechargeLinearLayout.setVisibility(View.VISIBLE);
		meSkinTv.setVisibility(View.VISIBLE);
		meOperationManualTv.setVisibility(View.VISIBLE);
		// The international store row is hidden when the device language is Chinese and shown for
		// any other language.
		if(Locale.getDefault().getLanguage().equals("zh")){
			internationalStationTv.setVisibility(View.GONE);
		}else{
			internationalStationTv.setVisibility(View.VISIBLE);
		}
		// Kept in totalCache as the formatted size string; clearCache refreshes both the field and
		// the label.
		totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
		meCacheSizeTv.setText(totalCache);
		refreshData();
		badgeView = new QBadgeView(mContext);
		getNodeInfo();
		// Each findViewById is called on a view with its own id, so it returns that same view, and
		// the listener ends up on the field's view.
		wificfgLLayout.findViewById(R.id.wifi_cfg).setOnClickListener(this::onClick);
		bluetoothcfgLayout.findViewById(R.id.bluetooth_cfg).setOnClickListener(this::onClick);
		meSafetyTv.findViewById(R.id.me_safety_tv).setOnClickListener(this::onClick);
		meUsernameTv.findViewById(R.id.me_username_tv).setOnClickListener(this::onClick);
		meUserTypeTv.findViewById(R.id.me_user_type_tv).setOnClickListener(this::onClick);
		meAboutTv.findViewById(R.id.me_about_tv).setOnClickListener(this::onClick);
		meLoginScanTv.findViewById(R.id.me_login_scan_tv).setOnClickListener(this::onClick);
		scanLoginIv.findViewById(R.id.scan_login_iv).setOnClickListener(this::onClick);
		rechargeLinearLayout.findViewById(R.id.recharge_management).setOnClickListener(this::onClick);
		clearCacheLayout.findViewById(R.id.clear_cache_layout).setOnClickListener(this::onClick);
		networkNodeNameTv.findViewById(R.id.tv_node).setOnClickListener(this::onClick);
		meSkinTv.findViewById(R.id.me_skin_tv).setOnClickListener(this::onClick);
		meImgIv.findViewById(R.id.me_img_iv).setOnClickListener(this::onClick);
		meFeedbackTv.findViewById(R.id.me_feedback_tv).setOnClickListener(this::onClick);
		meOperationManualTv.findViewById(R.id.me_operation_manual_tv).setOnClickListener(this::onClick);
		internationalStationTv.findViewById(R.id.international_station_tv).setOnClickListener(this::onClick);
		meLoginOutTv.findViewById(R.id.me_login_out_btn).setOnClickListener(this::onClick);
	}

	@Override
	public void onClick(View v) {
		// Every branch compares the clicked view's id; rows that need location, Bluetooth, storage
		// or camera access go through a permission flow before any screen opens.
		if (v.getId() == R.id.wifi_cfg) {
			accessWifiPermission();
		}
		else if (v.getId() == R.id.bluetooth_cfg) {
			bottomToolBox();
		}
		else if(v.getId() == R.id.me_safety_tv || v.getId() == R.id.me_username_tv){
			// no action for these views
		}
		else if (v.getId() == R.id.me_user_type_tv) {
			// When isBack is set, the user is only shown a toast and the security screen is not
			// opened.
			if (isBack) {
				CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
			} else {
				String typeName = meUserTypeTv.getText().toString().trim();
				Intent intent = new Intent(mContext, SecurityActivity.class);
				// If user info has not loaded yet, the user name is sent as ""; the type code is
				// the role text currently shown, trimmed.
				intent.putExtra("ems_user_name", userBean != null ? userBean.getUsr() : "");
				intent.putExtra("account_type_code", TextUtils.isEmpty(typeName)?"":typeName);
				mContext.startActivity(intent);
			}
		}  else if (v.getId() == R.id.me_about_tv) {
			Utils.startActivity(mContext, AboutActivity.class);
		} else if (v.getId() == R.id.me_login_scan_tv) {
			// no action for this view
		} else if (v.getId() == R.id.scan_login_iv) {
			quickLogin();
		} else if (v.getId() == R.id.recharge_management) {
			Utils.startActivity(mContext, GPRSRechargeActivity.class);
		} else if (v.getId() == R.id.clear_cache_layout) {
			clearCacheFun();
		} else if (v.getId() == R.id.tv_node) {
			if (isBack) {
				CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
			} else {
				Intent intent = new Intent(mContext, NetworkNodeActivity.class);
				intent.putExtra(EXTRA_NETWORK_NODE_VENDOR, FLAG_NETWORK_NODE_VENDOR);
				startActivity(intent);
			}

		} else if (v.getId() == R.id.me_skin_tv) {
			if (isBack) {
				CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
			} else {
				Utils.startActivity(mContext, SkinChangeActivity.class);
			}
		} else if (v.getId() == R.id.me_img_iv) {
			if (isBack) {
				CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
			} else {
				changeUserInfo();
			}
		} else if (v.getId() == R.id.me_feedback_tv) {
			startFeedBackActivity();
		} else if (v.getId() == R.id.me_operation_manual_tv) {
			// If no app can handle ACTION_VIEW for the link, the exception is caught and nothing
			// else happens.
			try {
				Uri uri = Uri.parse("https://manual.example/");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException e) {
				e.getMessage();
			}
		} else if (v.getId() == R.id.international_station_tv) {
			try {
				Uri uri = Uri.parse("https://shop.example/?spm=a2700.shop_plgr.88.3");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException e) {
				e.getMessage();
			}
		} else if(v.getId() == R.id.me_login_out_btn){
			// Confirming logout leads one of two ways, depending on whether the
			// "VENDER_LOGIN_VENDER" preference is set at that moment, not on the cached isBack.
			commonDialog=new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.login_out),
					(dialog, confirm) -> {
						if(confirm){
							Utils.dismissDialog(commonDialog);
							// When the flag is set, the child-login keys are removed, the owner
							// session is logged out, the activity stack is cleared and
							// VenderMainActivity opens again.
							if (SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER")) {
								SharedPreferencesUtils.removeData(mContext, "venderLoginChild");
								SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_VENDER");
								VertifyUtils.venderLogoutOwner(mContext, true);
								AppManager.getInstance().removeAllActivity();
								Utils.startActivity(mContext, VenderMainActivity.class);
							} else {
								// Otherwise automatic login is turned off, all activities are
								// closed and the login screen opens; H5SwitchUtil.getH5Data(13)
								// decides whether that is the H5 or the native login screen.
								SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
								AppManager.getInstance().removeAllActivity();
								if (H5SwitchUtil.getH5Data(13)) {
									Utils.startActivity(mContext, LoginH5Activity.class);
								} else {
									Utils.startActivity(mContext, LoginActivityV3.class);
								}
							}
						}
					});
			commonDialog.show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private void refreshData() {
		// Reloads only the user info, without starting the feedback flow.
		getUserInfo(false);
	}

	/**
	 * Asks the server for its domain list and shows the name of the entry whose URL equals
	 * WapConstant.baseApiHost; on a network or server error the label keeps its previous text.
	 */
	private void getNodeInfo() {
		String data = Misc.printf2Str("&action=queryDomainList");
		String url = VertifyUtils.getHttpUrl(mContext, data);
		L.e(url);
		HttpUtils.httpGet(url, this, new NodeInfoJsonCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onServerRspException(Rsp response, int id) {

			}

			@Override
			public void onServerRspSuccess(List<NodeInfoBean> nodeInfoList, int id) {
				Log.e("node", "node info dat list:" + nodeInfoList);
				String baseApiHost = WapConstant.baseApiHost;
				String nodeName = "";
				// Every entry is checked and a later match overwrites an earlier one, so two
				// entries with the same URL show the second name; with no match the label is set
				// to "".
				for (int i = 0; i < nodeInfoList.size(); i++) {
					NodeInfoBean nodeInfoBean = nodeInfoList.get(i);
					if (nodeInfoBean.getUrl().equals(baseApiHost)) {
						nodeName = nodeInfoBean.getName();
					}
				}
				networkNodeNameTv.setText(nodeName);
			}
		});
	}

	/**
	 * Fetches the vendor account; isStartFeedBack is true only when startFeedBackActivity found no
	 * user, and then onAfter resumes that flow.
	 */
	private void getUserInfo(final boolean isStartFeedBack) {
		String data = Misc.printf2Str("&action=queryAccountInfo", "");
		String url = VertifyUtils.getVendorUrl(mContext, data);
		OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<UserBean>() {

			@Override
			public void onServerRspException(Rsp response, int id) {
				L.e("err:" + response.err + ",desc:" + response.desc);
			}

			@Override
			public void onServerRspSuccess(UserBean userBean, int id) {
				// Stored before the null check, so a null response also clears any earlier user.
				VenderMeFragment.this.userBean = userBean;
				if (userBean != null) {
					// Roles 0, 1, 2 and 5 map to label strings; any other role leaves the previous
					// label text in place.
					switch (userBean.getRole()) {
						case 0:
							meUserTypeTv.setText(R.string.user_role_owner);
							break;

						case 1:
							meUserTypeTv.setText(R.string.user_type_admin);
							break;

						case 2:
							meUserTypeTv.setText(R.string.dealer_account_number);
							break;

						case 5:
							meUserTypeTv.setText(R.string.user_type_browser);
							break;

						default:
							break;
					}
					String photoUrl = userBean.getPhoto();
					// With no photo URL, a default avatar is chosen by skin: the white version for
					// the green daytime skin, the normal one otherwise.
					if (TextUtils.isEmpty(photoUrl) || meImgIv == null) {
						if (Utils.isSkinDaytimeGreen(mContext)) {
							meImgIv.setImageDrawable(getResources().getDrawable(com.selrivia.frame10.R.drawable.ic_default_image_white));
						} else {
							meImgIv.setImageDrawable(getResources().getDrawable(com.selrivia.frame10.R.drawable.ic_default_image));
						}
					} else {
						if (Utils.isSkinDaytimeGreen(mContext)) {
							// Picasso shows the skin's default avatar while loading and if loading
							// fails, then fits the image to the view and crops it to a circle.
							Picasso.with(mContext).load(photoUrl).placeholder(com.selrivia.frame10.R.drawable.ic_default_image_white)
									.error(com.selrivia.frame10.R.drawable.ic_default_image_white).fit().transform(new CircleTransform(mContext)).into(meImgIv);
						} else {
							Picasso.with(mContext).load(photoUrl).placeholder(com.selrivia.frame10.R.drawable.ic_default_image)
									.error(com.selrivia.frame10.R.drawable.ic_default_image).fit().transform(new CircleTransform(mContext)).into(meImgIv);
						}

					}
					// Falls back to the qname when the usr field is empty.
					meUsernameTv.setText(userBean.getUsr().isEmpty()?userBean.getQname() : userBean.getUsr());
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onAfter(int id) {
				super.onAfter(id);
				// onAfter runs after both success and error, so the feedback flow always ends: it
				// opens feedback if the user loaded, or shows a network toast if not.
				if (isStartFeedBack) {
					Utils.dismissDialog(baseDialog);
					if (userBean != null) {
						// This cannot loop, because startFeedBackActivity requests user info again
						// only when userBean is null, and this branch runs only when it is not.
						startFeedBackActivity();
					} else {
						CustomToast.longToast(mContext, R.string.get_user_info_failed_check_net);
					}
				}
			}
		});

	}

	/**
	 * Chooses the vendor URL for scan-login requests when true and the owner URL when false;
	 * nothing in this class changes it.
	 */
	private boolean isvenser=true;

	/**
	 * Opens the QR scanner with login flags in its extras; the scanned text comes back through
	 * onActivityResult under REQUEST_SCAN_CODE.
	 */
	private void scanLogin() {
		Intent intent = new Intent(mContext, CaptureActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("class", getClass().getName());
		bundle.putBoolean("login", true);
		bundle.putBoolean("quick_login", true);
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_SCAN_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled scans and results for other request codes are ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_SCAN_CODE) {
				//扫码结果
				String scanResult = data.getStringExtra("code");
				// The key is the text after the last "=", or the whole text if it has none; for
				// example, "a=b=XYZ" gives "XYZ".
				key= scanResult.substring(scanResult.lastIndexOf("=") + 1);
				// Only a key of exactly 32 characters leads to the confirm dialog; any other
				// length shows the scan-failed toast.
				if (!TextUtils.isEmpty(key) && key.length() == 32) {
					commonDialog=new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.quick_login_title),
							(dialog, confirm) -> {
								if(confirm){
									// Confirming sends the qrConfirm request for the stored key.
									isScan(2);
									commonDialog.dismiss();
								}
							});
					commonDialog.show();
				} else {
					CustomToast.longToast(mContext, R.string.login_scan_failed);
				}
			}
		}
	}

	/**
	 * 按类型查询或确认扫码登录（0、1 查询，2 确认）
	 */
	public void isScan(final int type) {
		String url;
		String data = "";
		// A type other than 0, 1 or 2 leaves data as "" and still sends a request to the chosen
		// base URL.
		if (type == 0) {
			//查询扫码结果
			data = Misc.printf2Str("&action=qrLogin&key=%s", key);
		} else if (type == 1) {
			//查询扫码结果
			data = Misc.printf2Str("&action=qrAccept&key=%s", key);
		} else if (type == 2) {
			//确认登录
			data = Misc.printf2Str("&action=qrConfirm&key=%s", key);
		}
		if(isvenser){
			url = VertifyUtils.getVendorUrl(mContext, data);
		}else{
			url = VertifyUtils.getOwnerUrl(mContext, data);
		}
		OkHttpUtils.get()
				.url(url)
				.tag(this)
				.build().execute(new StringCallback() {
			// The progress dialog is shown in onBefore and dismissed in onAfter, so it closes
			// whether the request succeeds or fails.
			@Override
			public void onBefore(Request request, int id) {
				super.onBefore(request, id);
				Utils.showDialog(baseDialog);
			}

			@Override
			public void onAfter(int id) {
				super.onAfter(id);
				Utils.dismissDialog(baseDialog);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				CustomToast.longToast(mContext, R.string.quick_login_failed);
			}

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject obj = new JSONObject(response);
					// optInt returns 0 when "err" is missing, so a response without that field
					// counts as success.
					int err = obj.optInt("err");
					if (err == 0) {
						if (type == 2) {
							// Only a confirm (type 2) that succeeds shows a toast; successful
							// query requests show nothing.
							CustomToast.longToast(mContext, R.string.authorized_login_successful);
						}
					} else {
						// For a type 0 query, err 1033 sends a type 1 query after 2000 ms, err
						// 1040 sends one at once, and any other code shows the failure toast.
						if (type == 0) {
							if (err == 1033) {
								new Handler().postDelayed(runnable, 2000);
							} else if (err == 1040) {
								isScan(1);
							} else {
								CustomToast.longToast(mContext, R.string.quick_login_failed);
							}
						} else {
							// For types 1 and 2, any non-zero err shows the message that
							// Utils.getErrMsg builds from the response.
							CustomToast.longToast(mContext, Utils.getErrMsg(mContext, obj));
						}
					}
				} catch (JSONException e) {
					// An unparsable body is only logged, and the user sees no toast.
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Delayed step used by isScan: it sends a type 1 query for the current key.
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			isScan(1);
		}
	};

	/**
	 * Records which toolbox row was tapped: 0 opens ScanActivity with CollectorWifi 0 and 1 opens
	 * BleSdkScanActivity; it is read after the permission checks, even when the grant arrives
	 * later in onRequestPermissionsResult.
	 */
	private int ToolboxClickSkip = 0;
	/**
	 * Builds a new bottom sheet on each call, using the layout that Utils.isSkin selects; the
	 * local monitor row is hidden, so only the two Bluetooth rows and cancel are visible.
	 */
	public void bottomToolBox(){
		bottomSheetDialog = new BottomSheetDialog(mContext);
		if(Utils.isSkin(mContext)){
			bottomView = getLayoutInflater().inflate(R.layout.dialog_bottomtoolbox,null);
		}else {
			bottomView = getLayoutInflater().inflate(R.layout.daytime_dialog_bottomtoolbox,null);
		}
		bottomSheetDialog.setContentView(bottomView);
		// Clears the Material bottom-sheet container's background so that only the inflated
		// layout's own background shows.
		bottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
		TextView tv_bluetooth_local_monitor = (TextView) bottomView.findViewById(R.id.tv_bluetooth_local_monitor);
		TextView tv_bluetooth = (TextView) bottomView.findViewById(R.id.tv_bluetooth);
		TextView tv_local_monitor = (TextView) bottomView.findViewById(R.id.tv_local_monitor);
		tv_local_monitor.setVisibility(View.GONE);
		TextView tv_cancel = (TextView) bottomView.findViewById(R.id.tv_cancel);
		// ToolboxClickSkip is set before the permission check starts, because every branch that
		// opens a screen reads it.
		tv_bluetooth_local_monitor.setOnClickListener(v ->{
			ToolboxClickSkip = 0;
			accessAllPermission();
			bottomSheetDialog.cancel();
		});
		tv_bluetooth.setOnClickListener(v ->{
			ToolboxClickSkip = 1;
			accessAllPermission();
			bottomSheetDialog.cancel();
		});
		tv_local_monitor.setOnClickListener(v ->{
			accessWifiPermission();
			bottomSheetDialog.cancel();
		});
		tv_cancel.setOnClickListener(v -> bottomSheetDialog.cancel());
		bottomSheetDialog.show();
	}

	/**
	 * 申请定位权限
	 */
	private void accessWifiPermission() {
		if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
			new LocationPermissionDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, confirm) -> {
				Utils.dismissDialog(dialog);
				if(confirm) {
					checkGPSPermission();
				}else{
					dialog.dismiss();
				}
			}).show();
		}else{
			Utils.startActivity(mContext,FrontPageWiFiActivity.class);
		}
	}

	/**
	 * 检查系统GPS权限
	 */
	private void checkGPSPermission(){
		// RxPermissions emits true only when every permission in WiFiPermissions is granted; if
		// any is refused, a dialog offers the app's system permission page.
		rxPermissions.request(WiFiPermissions).subscribe(granted -> {
			if (granted) {
				Utils.startActivity(mContext, FrontPageWiFiActivity.class);
			} else {
				new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_wifi_no_access),
						(dialog, confirm) -> {
							if(confirm){
								PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
								permissionPageUtils.jumpPermissionPage();
								if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
									dialog.dismiss();
								}
							} else{
								CustomToast.longToast(mContext, R.string.permission_wifi_no_access_toast);
							}
						}).show();
			}
		});
	}

	/**
	 * 申请蓝牙、定位权限
	 */
	String[] WiFiPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE};
	/**
	 * Bluetooth permissions checked below Android 12 (API 31).
	 */
	private String[] permissions = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN
			, Manifest.permission.ACCESS_FINE_LOCATION};
	/**
	 * Runtime Bluetooth permissions checked on Android 12 (API 31) and above, with fine location
	 * added.
	 */
	String[] sPermissions = {Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION};
	/**
	 * Passed with the Bluetooth permission request; onRequestPermissionsResult acts only on this
	 * code.
	 */
	private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
	/**
	 * Shows the location explanation dialog first when fine location is missing, then moves on to
	 * checkBluetoothPermissions in either case once it is confirmed or not needed.
	 */
	private void accessAllPermission() {
		if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
			new LocationPermissionDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, confirm) -> {
				Utils.dismissDialog(dialog);
				if(confirm) {
					checkBluetoothPermissions();
				}else{
					dialog.dismiss();
				}
			}).show();
		}else{
			checkBluetoothPermissions();
		}
	}

	/**
	 * 检查蓝牙权限
	 * 动态权限申请 (-- Android 版本在12以下 --Android 版本在12以上需要区分动态权限的申请 --)
	 */
	private void checkBluetoothPermissions(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			// Android 版本在12以上需要区分动态权限的申请
			boolean permission = PermissionUtils.verifyPermissions(mContext, sPermissions);
			if(permission) {
				if (ToolboxClickSkip == 0) {
					Intent intent = new Intent(mContext, ScanActivity.class);
					intent.putExtra("CollectorWifi", 0);
					mContext.startActivity(intent);
				} else if (ToolboxClickSkip == 1) {
					Utils.startActivity(mContext, BleSdkScanActivity.class);
				}
			} else {
				ActivityCompat.requestPermissions(getActivity(), sPermissions, REQUEST_CODE_PERMISSION_LOCATION);
			}
		}else {
			boolean permission1 = PermissionUtils.verifyPermissions(mContext, permissions);
			if (permission1) {
				if (ToolboxClickSkip == 0) {
					Intent intent = new Intent(mContext, ScanActivity.class);
					intent.putExtra("CollectorWifi", 0);
					mContext.startActivity(intent);
				} else if (ToolboxClickSkip == 1) {
					Utils.startActivity(mContext, BleSdkScanActivity.class);
				}
			} else {
				ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE_PERMISSION_LOCATION);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For request code 2 the screen chosen by ToolboxClickSkip opens once the permissions are held.
		if(requestCode == REQUEST_CODE_PERMISSION_LOCATION && PermissionUtils.verifyPermissions(mContext, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? sPermissions : this.permissions)){
			if (ToolboxClickSkip == 0) {
				Intent intent = new Intent(mContext, ScanActivity.class);
				intent.putExtra("CollectorWifi", 0);
				mContext.startActivity(intent);
			} else if (ToolboxClickSkip == 1) {
				Utils.startActivity(mContext, BleSdkScanActivity.class);
			}
		}
	}

	/**
	 * Kept in a field so that its own confirm callback can dismiss it after opening the system
	 * permission page.
	 */
	private Dialog permissionDialog = null;

	/**
	 * Without loaded user info it only starts a reload, and the user has to tap again once the
	 * data arrives.
	 */
	private void changeUserInfo() {
		Bundle bundle = new Bundle();
		if (userBean != null) {
			bundle.putInt("user_id", userBean.getUid());
			bundle.putString("ems_user_name", userBean.getQname());
			bundle.putString("user_photo", userBean.getPhoto());
			Utils.startActivity(getActivity(), AdminInfoActivity.class, bundle);
		} else {
			getUserInfo(false);
		}

	}

	/**
	 * Above SDK 31 the cache is cleared with no storage check; at or below it, a permission prompt
	 * appears only when both storage permissions are missing.
	 */
	private void clearCacheFun() {
		if(Build.VERSION.SDK_INT > 31) { // Android 12 以上的，不用申请东西了，直接清除
			clearCache();
		}else{
			boolean lacksPermission = PermissionPageUtils.lacksPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
			boolean lacksPermission1 = PermissionPageUtils.lacksPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// The prompt needs both permissions missing; for example, with read granted and write
			// missing, the cache is cleared at once.
			if (lacksPermission && lacksPermission1) {
				new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.app_request_sd_permission), (dialog, confirm) -> {
					Utils.dismissDialog(dialog);
					if (confirm) {
						rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
							if (granted) {
								clearCache();
							} else {
								new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_external_storage_no_open),
										(dialog1, confirm1) -> {
											if(confirm1){
												PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
												permissionPageUtils.jumpPermissionPage();
											} else {
												CustomToast.longToast(mContext, R.string.permission_no_read_write);
											}
										}).show();
							}
						});
					}
				}).show();

			} else {
				clearCache();
			}
		}
	}

	/**
	 * Opens the scanner at once when camera permission is held; otherwise an explanation dialog
	 * leads to the system request, and a refusal offers the system permission page.
	 */
	private void quickLogin(){
			if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA)) {
				new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.scanning_login_permissions), (dialog, confirm) -> {
					Utils.dismissDialog(dialog);
					if (confirm) {
						rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
							if (granted) {
								scanLogin();
							} else {
								permissionDialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_scan_pn),
										(dialogs, confirms) -> {
											if (confirms) {
												PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
												permissionPageUtils.jumpPermissionPage();
												Utils.dismissDialog(permissionDialog);
											} else {
												CustomToast.longToast(mContext, R.string.permission_camera_no_open);
											}
										});
								permissionDialog.show();
							}
						});
					}
				}).show();
			} else {
				scanLogin();
			}
	}

	/**
	 * The feedback screen comes from a service that ServerLoaderUtils loads; if none is found, the
	 * tap does nothing.
	 */
	private void startFeedBackActivity() {
		if (userBean != null) {
			IFeedBackService s = ServerLoaderUtils.load(IFeedBackService.class);
			if (null != s) {
				int colorInt = SkinResUtils.getSkinColor(mContext);
				// The uid is sent as both the first and the fourth argument; type is fixed at 2
				// for this screen.
				int type = 2;
				s.startFeedBackActivity(mContext, String.valueOf(userBean.getUid()), type, String.valueOf(userBean.getUid()), userBean.getUsr(), userBean.getMobile(),
						userBean.getEmail(), userBean.getQname(), colorInt, userBean.getPhoto(), userBean.isEmailAccr(), userBean.isMobileAccr());
			}
		} else {
			//重新获取
			getUserInfo(true);
		}
	}

	/**
	 * Last formatted cache size that was read; "0B" means there is nothing to clear.
	 */
	private String totalCache;
	/**
	 * 清除缓存
	 *
	 */
	private void clearCache() {
		// The size is read before clearing to choose a toast and read again afterwards to update
		// the label; if clearAllCache returns false, no toast is shown.
		totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
		LogUtil.e("ClearCache----------》3","totalCache="+totalCache);
		if ("0B".equals(totalCache)) {
			CustomToast.shortToast(mContext, R.string.about_me_clear_cache_no_need);
		} else {
			boolean isClearSuccess = ClearCacheUtils.clearAllCache(mContext);
			if (isClearSuccess) {
				CustomToast.shortToast(mContext, R.string.clear_cache_tips_succ);
			}
		}
		totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
		meCacheSizeTv.setText(totalCache);
		LogUtil.e("ClearCache----------》4","totalCache="+totalCache);
	}
	@Override
	public void onDestroy() {
		// Unregisters from EventBus and cancels the OkHttpUtils requests tagged with this
		// fragment, as getUserInfo and isScan are, so their callbacks do not reach this fragment
		// after it is destroyed.
		super.onDestroy();
		EventBus.getDefault().unregister(this);//解绑
		OkHttpUtils.getInstance().cancelTag(this);
		badgeView = null;
	}

	@Override
	public void onResume() {
		// Requests node and user info each time the fragment resumes, in addition to the requests
		// made in initData.
		super.onResume();
		getNodeInfo();
		getUserInfo(false);
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Stored for initData to read; becoming visible again reloads the user and node info.
		isHidden = hidden;
		if (!hidden) {
			refreshData();
			getNodeInfo();
		}
	}

	/**
	 * EventBus subscriber with the default thread mode, so it runs on the thread that posted the
	 * event; only the ADMIN_MSG_REFERSH message reloads the user info.
	 */
	@Subscribe
	public void onEventReresh(MessageEvent event) {
		//获取MessageEvent传过来的值
		String message = event.getMessage();
		if (ConstantAction.ADMIN_MSG_REFERSH.equals(message)) {
			getUserInfo(false);
		}
	}

	/**
	 * Returns "" when mContext is not set yet or the resource is missing, so the dialog code that
	 * calls it always gets a non-null string.
	 */
	public String getStringRes(int resId) {
		String string = "";
		if (null == mContext) {
			return string;
		}
		try {
			string = mContext.getResources().getString(resId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return string;
	}
}
