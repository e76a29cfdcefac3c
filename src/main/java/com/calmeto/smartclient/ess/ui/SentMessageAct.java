/*
 * Shows whether system notifications are allowed for the app and keeps the push service and the
 * stored "isPushOpen" flag in step with that setting. Tapping the switch opens the system
 * notification settings for this app. When that screen returns with request code 1001,
 * checkNotificationPermission reads the setting again, redraws the switch, starts or stops push
 * and reports the state to PushManage. pushAction is a separate server query whose reply arrives
 * in the handler, matched by the hash code of its URL. The tap count in isChanged is reported on
 * back press and again in onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.push.PushManage;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.HttpNetworkUtil;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.json.JSONObject;

public class SentMessageAct extends BaseActivity implements View.OnClickListener {

	private ImageView back;
	private TextView title_text;
	private Context context;
	private Button yunxuphone;
	private QMUISkinManager skinManager;
	
	private int isChanged = 0; 	//注意判断推送是否打开	isChanged是否改变的参数
	private boolean isClick = false;
	private String pushStausUrl = "";
	/**
	 * -1 before any server query, 0 while pushAction's request is pending, 1 when the server
	 * reports push as open, 3 when the reply's desc is not ERR_NONE.
	 */
	private int pushStatus = -1;
	
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {

			// Only messages whose what equals the hash code of the URL last stored by pushAction
			// are handled; all others fall through untouched.
			if(msg.what ==pushStausUrl.hashCode()) {
			try {
				JSONObject jsonObj = new JSONObject(msg.obj.toString());
				if(jsonObj.optString("desc").equals("ERR_NONE")) {
					JSONObject dat = jsonObj.optJSONObject("dat");
					
					dat.optString ("uid");
					String open = dat.optString ("open");
					SharedPreferencesUtils.setData(context, "isPushOpen", open);
					
					// Boolean.parseBoolean yields true only for "true" in any letter case, so any
					// other open value leaves the switch drawable and pushStatus unchanged.
					if(Boolean.parseBoolean(open)) {
						pushStatus = 1;
						yunxuphone.setBackgroundResource(R.drawable.kaiguan_kai);
					}

				}else{
					pushStatus = 3; 
					SharedPreferencesUtils.setData(context, "isPushOpen", null);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
			// Returning false lets the Handler's own handleMessage run as well.
			return false;
		}
	});
	
	
	@Override
	protected int initLayout() {
		return R.layout.activity_message_push;
	}
	
	@Override
	protected void initData() {
		
		initview();
	}

	private void initview() {
		context = this;
		back = (ImageView) findViewById(R.id.title_finish);
		yunxuphone = (Button) findViewById(R.id.yunxuphone);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(R.string.me_msg_push);	

		setoncillister();
		checkNotificationPermission();
	}

	private void setoncillister() {
		back.setOnClickListener(this);
		yunxuphone.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_finish:
			finish();
			break;
		case R.id.yunxuphone:
				// Counts taps on the switch; the total is later passed to
				// PushManage.updatePushStatus.
				isChanged ++;
				// isClick makes checkNotificationPermission show a toast; on the first check from
				// initview it is still false, so no toast appears when the screen opens.
				isClick = true;
				Intent intent = new Intent();
				// Both the app_package/app_uid pair and the platform's APP_PACKAGE extra are set,
				// so the notification settings screen can identify this app on both older and
				// newer Android releases.
				intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
				intent.putExtra("app_package", getApplicationContext().getPackageName());
				intent.putExtra("app_uid", getApplicationContext().getApplicationInfo().uid);
				intent.putExtra("android.provider.extra.APP_PACKAGE", getApplicationContext().getPackageName());
				startActivityForResult(intent, 1001);
			break;
		default:
			break;
		
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001) {
			checkNotificationPermission();
		}
	}

	private void checkNotificationPermission(){
		// 检查通知权限是否开启
		boolean isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
		int showText = R.string.push_is_off;
		if (isNotificationEnabled) {
			yunxuphone.setBackgroundDrawable(getResources().getDrawable(R.drawable.kaiguan_kai));
			showText = R.string.push_is_enabled;
			PushManage.startPush(context);
		}else{
			yunxuphone.setBackgroundDrawable(getResources().getDrawable(R.drawable.kaiguan_guan));
			showText = R.string.push_is_off;
			PushManage.stopPush();
		}
		if (isClick) {
			CustomToast.longToast(context, showText);
		}
		// Stores the flag as the text "true" or "false".
		SharedPreferencesUtils.setData(context, "isPushOpen", isNotificationEnabled + "");
		PushManage.updatePushStatus(context,isNotificationEnabled);
	}

	public void pushAction() {
		int type = SharedPreferencesUtils.getsum(context, "type");
		// The stored flag stays cleared until the server reply sets it again in the handler.
		SharedPreferencesUtils.setData(context, "isPushOpen", null);
		String app_addedUrl = Misc.printf2Str("&action=webQueryUsrMessageOpenStatus");
		
		if(type == 0) {
			pushStausUrl = VertifyUtils.getHttpUrl(context, app_addedUrl);
		}else {
			pushStausUrl = VertifyUtils.getHttpUrl(context, app_addedUrl);
		}
		pushStatus = 0;
		HttpNetworkUtil.getInstance().startMultiHttpRequestWithParams(context, handler, pushStausUrl, false,"");
	
	}

	@Override
	public void onBackPressed() {
		// Reports the tap count before closing; onStop reports it again each time the activity
		// stops.
		PushManage.updatePushStatus(context,isChanged);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		LayoutInflaterCompat.setFactory2(layoutInflater,
				new QMUISkinLayoutInflaterFactory(this, layoutInflater));
		super.onCreate(savedInstanceState);
		skinManager = QMUISkinManager.defaultInstance(this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (skinManager != null) skinManager.register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		PushManage.updatePushStatus(context,isChanged);
		if (skinManager != null) skinManager.unRegister(this);
	}

}
