/*
 * Receives Umeng push payloads and posts its own notification for each one. The "body" extra is
 * parsed with Gson into a PushMessageBean. Its body supplies the title and text, and its extra
 * type chooses the screen opened on tap: RechargeHistoryAct for type 0 while the app is running,
 * VenderAlarmFragment otherwise. String resources supply the title and text when the body is
 * missing.
 */
package com.calmeto.smartclient.ess.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.ExtraInfoBean;
import com.calmeto.smartclient.ess.bean.PushMessageBean;
import com.calmeto.smartclient.ess.ui.RechargeHistoryAct;
import com.calmeto.smartclient.ess.utils.DeviceUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.vender.fragment.VenderAlarmFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.message.UmengMessageService;

public class UmengNotificationService extends UmengMessageService{
	/**
	 * Fixed channel id, used both to create the channel on Android O and later and to set the
	 * builder's channel.
	 */
	private static final String NOTIFICATION_CHANNEL_ID = "8888";

	@Override
	public void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra("body");
		PushMessageBean pushMessageBean = null;
		ExtraInfoBean extraInfoBean = null;
		PushMessageBean.BodyBean body = null;
		PushMessageBean.ExtraBean extra = null;
		// Stays 1 when the payload or its extra is missing or cannot be parsed. A non-numeric type
		// throws NumberFormatException, caught below, before extraInfo is read.
		int type = 1;
		try {
			Gson gson = new Gson();
			pushMessageBean = gson.fromJson(message, PushMessageBean.class);
			if (pushMessageBean != null) {
				extra = pushMessageBean.getExtra();
				body = pushMessageBean.getBody();
			}
			if (extra != null) {
				type = Integer.parseInt(extra.getType());
				extraInfoBean = gson.fromJson(extra.getExtraInfo(), ExtraInfoBean.class);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Class targetActivity = VenderAlarmFragment.class;
		boolean isAppRunning = DeviceUtils.isAppRunning(context);
		if (isAppRunning) {
			if (type == 0) {
				targetActivity = RechargeHistoryAct.class;
			}
		}
		Intent mIntent = new Intent(context, targetActivity);
		mIntent.putExtra("isPush", true);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent;
		// From Android 12 (API S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
		// passed there; older versions get no flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getActivity(context, 0, mIntent, 0);
		}

		L.e("接收到自定义通知》》》》》》》"+ type);
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Notifications on Android O and later need a channel. It is created with high
			// importance on every message, and creating a channel whose id already exists does not
			// add a second one.
			NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
					getResources().getString(R.string.channel_name_alarm_push),
					NotificationManager.IMPORTANCE_HIGH);
			//创建channel对象，（）管道ID，管道渠道名字(通过注册创建)
			if (mNotificationManager != null) {
				mNotificationManager.createNotificationChannel(channel);
			}
			builder.setChannelId(NOTIFICATION_CHANNEL_ID);
		}
		String title = getResources().getString(R.string.status_gaojin);
		String text = getResources().getString(R.string.push_notification_content);
		// The payload's title and text replace the resource defaults only when the payload had a
		// body.
		if (body != null) {
			title = body.getTitle();
			text = body.getText();
		}
		builder.setSmallIcon(R.drawable.app_logo)
				.setContentText(text)
				.setContentTitle(title)
				.setAutoCancel(true)
				.setWhen(System.currentTimeMillis())
				.setContentIntent(pendingIntent);
		if (mNotificationManager != null) {
			// Because the id is always 1, each new push replaces the previous notification from
			// this service instead of stacking.
			mNotificationManager.notify(1, builder.build());
		}
	}
}
