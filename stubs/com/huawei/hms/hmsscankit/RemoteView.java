// Stand-in for Huawei ScanKit's com.huawei.hms.hmsscankit.RemoteView (ScanKit is not served, and
// there is no camera here): the camera view of a live scan. Its camera is a setting of this
// stand-in: the system property "hms.scan.camera" names the image file that the camera sees. Each
// time the view resumes it decodes that image (ScanUtil) and hands a code it finds to the result
// callback.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RemoteView extends FrameLayout {

    public static final String CAMERA_PROPERTY = "hms.scan.camera";

    private OnResultCallback callback;
    private boolean light;
    private boolean resumed;

    private RemoteView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            // the whole camera image is decoded, the frame drawn on it aside
            return this;
        }

        public Builder setFormat(int format, int... more) {
            // every format that ScanUtil decodes is looked for
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        post(() -> {
            String image = System.getProperty(CAMERA_PROPERTY);
            if (resumed && callback != null && image != null) {
                // read as a stream: decodeFile's own file handling needs java.io opened to reflection
                try (InputStream in = new FileInputStream(image)) {
                    HmsScan[] result = ScanUtil.decodeWithBitmap(getContext(), BitmapFactory.decodeStream(in), null);
                    if (result.length > 0) {
                        callback.onResult(result);
                    }
                } catch (IOException e) {
                    // no image: the camera sees nothing
                }
            }
        });
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        callback = null;
    }
}
