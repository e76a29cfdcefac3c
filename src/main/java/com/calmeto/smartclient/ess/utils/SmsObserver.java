/*
 * Watches SMS content changes and, on each change, reads the newest inbox message and pulls a
 * six-digit code from its body. The code is posted to the handler given at construction as a
 * message with what 1 and the code as obj.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {
    Context context;
    Handler handler;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Changes reported on the raw URI are ignored; any other URI triggers the inbox query.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        Uri uriSMS = Uri.parse("content://sms/inbox");
        Cursor cursor = context.getContentResolver().query(uriSMS, null, null, null, "date desc");
        if (cursor != null && cursor.moveToFirst()) {

            int indexAddress = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            // getColumnIndex returns -1 for a missing column; clamping it to 0 reads the first
            // column instead of failing on -1.
            indexAddress = Math.max(indexAddress, 0);
            bodyIndex = Math.max(bodyIndex, 0);
            String smsAddress = cursor.getString(indexAddress);
            String smsBody = cursor.getString(bodyIndex);
            Log.i("AAA", "address:" + smsAddress);
            Log.i("body", "body:" + smsAddress);
            // Unlike fetchVerificationCode this pattern has no lookarounds, so "1234567" yields
            // "123456".
            String regExp = "(\\d{6})";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(smsBody);
            if (m.find()) {
                String patternCode = m.group(0);
                Log.i("AAA", "code found");
                handler.obtainMessage(1, patternCode).sendToTarget();
            }

        }
        // The cursor is closed whether or not a row or a code was found.
        if (cursor != null) {
            cursor.close();
        }
    }
}
