/*
 * Helpers for SMS verification codes: a Google Play services availability check, a listener
 * interface with success and failure callbacks, setters that keep a listener and an Activity, and
 * fetchVerificationCode, which pulls a six-digit code out of message text.
 */
package com.calmeto.smartclient.ess.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    private SmsBroadcastReceiverListener smsBroadcastReceiverListener;
    public static final int REQ_USER_CONSENT = 123;
    public static final String TAG = "SMS_USER_CONSENT";
    private Activity activity;

    public static boolean isGoogleServicesAvailable(Context context) {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS counts as unavailable.
        return result == ConnectionResult.SUCCESS;
    }
    public void registerToSmsBroadcastReceiver(SmsBroadcastReceiver smsBroadcastReceiver) {
    }
    public interface SmsBroadcastReceiverListener{
        void onSuccess(Intent intent);
        void onFailure();
    }
    public static String fetchVerificationCode(String message) {
        // The lookarounds require the six digits not to be part of a longer run of digits.
        // Example: "ref 1234567, code 654321" yields "654321", and text with no match yields "".
        Pattern pattern = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
        Matcher matcher = pattern.matcher(message);
        String code = "";
        if (matcher.find()) {
            code = matcher.group();
        }
        return code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    public void startSmsUserConsent() {
    }

    public void startSMSListener() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSmsBroadcastReceiverListener(SmsBroadcastReceiver.SmsBroadcastReceiverListener smsBroadcastReceiverListener) {
        this.smsBroadcastReceiverListener = smsBroadcastReceiverListener;
    }
}
