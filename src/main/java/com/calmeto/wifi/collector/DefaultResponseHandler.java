package com.calmeto.wifi.collector;

import android.os.Handler;

import com.calmeto.wifi.modbus.ModBusMsg;

/**
 * Hands a frame's outcome to a Handler: on success a message with the given what, on an error one
 * with the error what. arg1 is the error code (Collector.ERROR_CODE_*) and obj the reply frame,
 * which may be null.
 */
public class DefaultResponseHandler implements Collector.ResponseHandler {
    private final int what;
    private final int errorWhat;
    private final Handler handler;

    public DefaultResponseHandler(int what, int errorWhat, Handler handler) {
        this.what = what;
        this.errorWhat = errorWhat;
        this.handler = handler;
    }

    @Override
    public void onHandle(ModBusMsg receiveFrame, int errorCode) {
        if (handler != null) {
            handler.obtainMessage(errorCode == Collector.ERROR_CODE_SUCCESS ? what : errorWhat, errorCode, 0,
                    receiveFrame).sendToTarget();
        }
    }
}
