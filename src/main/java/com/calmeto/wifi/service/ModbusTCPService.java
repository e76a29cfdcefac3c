package com.calmeto.wifi.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.calmeto.wifi.collector.Collector;
import com.calmeto.wifi.modbus.ModBusMsg;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The phone's end of the collector link, bound by the Wi-Fi setup screens. It listens on TCP port
 * 8899 for the collector that a Collector's UDP command asks to connect back, and drives that
 * Collector's state machine on a worker thread.
 */
public class ModbusTCPService extends Service {
    private static final String TAG = "ModbusTCPService";
    public static final int SERVER_PORT = 8899;
    private static final long WORK_INTERVAL = 20;

    private final IBinder binder = new LocalBinder();
    private volatile Collector collector;
    private String collectorKey;
    private volatile boolean running;
    private volatile ServerSocket serverSocket;

    public class LocalBinder extends Binder {
        public ModbusTCPService getService() {
            return ModbusTCPService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        new Thread(this::work, TAG).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Links to the collector at serverIp, which is to connect back to ip. The same SSID and
     * addresses keep the link there is; others replace it. Call it on a thread with a Looper.
     */
    public void initCollector(String ssid, String ip, String serverIp) {
        String key = ssid + "|" + ip + "|" + serverIp;
        synchronized (this) {
            if (key.equals(collectorKey)) {
                return;
            }
            release();
            collectorKey = key;
            collector = new Collector(ssid, ip, serverIp);
        }
    }

    /**
     * -2: no collector to link to; -1: waiting for the collector to connect back; 0: linked and
     * ready for a frame; 1: linked, a frame under way.
     */
    public int isCollectorConnection() {
        Collector current = collector;
        if (current == null) {
            return -2;
        }
        switch (current.getCurrentState()) {
            case Collector.STATE_FRAME_SEND:
            case Collector.STATE_FRAME_RECEIVED:
                return 0;
            case Collector.STATE_FRAME_SENDED:
            case Collector.STATE_FRAME_RECEIVE:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Queues a frame for the collector; false when no collector is linked. The handler gets the
     * reply, or the error (busy, timeout, broken link).
     */
    public boolean writeFrame(ModBusMsg frame, Collector.ResponseHandler handler) {
        Collector current = collector;
        if (current == null || isCollectorConnection() < 0) {
            return false;
        }
        return current.writeFrame(frame, handler);
    }

    private void work() {
        try {
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(SERVER_PORT));
            if (!running) {
                serverSocket.close();
                return;
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot listen on port " + SERVER_PORT, e);
            return;
        }
        new Thread(this::accept, TAG + "-accept").start();
        while (running) {
            Collector current = collector;
            if (current != null) {
                // Under the collector's lock, so writeFrame and doWork see each other's frame.
                synchronized (current) {
                    current.doWork();
                }
            }
            try {
                Thread.sleep(WORK_INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void accept() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                Collector current = collector;
                if (current != null) {
                    current.setSocket(socket);
                } else {
                    socket.close();
                }
            } catch (IOException e) {
                if (running) {
                    Log.e(TAG, "accept failed", e);
                }
            }
        }
    }

    private void release() {
        Collector current = collector;
        collector = null;
        if (current != null) {
            try {
                current.release();
            } catch (IOException e) {
                Log.e(TAG, "release failed", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        synchronized (this) {
            release();
            collectorKey = null;
        }
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close failed", e);
        }
        super.onDestroy();
    }
}
