/*
 * Drives one Wi-Fi collector through a state machine in which each doWork call advances
 * currentState under mInnerLock. From INIT it sends a UDP command that names the address the
 * device should connect to. It then waits for setSocket to hand over the accepted TCP socket, and
 * after that it cycles send, sent, receive and received for one frame at a time. writeFrame sets
 * the single pending frame and its ResponseHandler; when nothing is pending and no data has
 * arrived for 30 seconds, a heartbeat frame is queued in the same way. Responses are matched by
 * transaction id, timeouts and I/O errors reach the handler as error codes, and repeated timeouts
 * or failures return the machine to INIT.
 */
package com.calmeto.wifi.collector;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.ModBus;
import com.calmeto.wifi.modbus.ModBusMsg;
import com.calmeto.wifi.net.UDPSender;
import com.calmeto.wifi.util.L;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 采集器
 */
public class Collector {
    private static final String TAG = "Collector";
    public final static int STATE_INIT = 0;
    final public static int STATE_UDP_SENDED = 1;
    /**
     * Only setSocket moves the machine into this state.
     */
    final private static int STATE_SOCKET_ACCEPT = 2;
    final public static int STATE_FRAME_SEND = 3;
    final public static int STATE_FRAME_SENDED = 4;
    final public static int STATE_FRAME_RECEIVE = 5;
    final public static int STATE_FRAME_RECEIVED = 6;

    /**
     * If no socket arrives within this time after the UDP send, doWork returns to INIT and the UDP
     * command is sent again.
     */
    private final static long UDP_RECEIVE_TIMEOUT_MAX = 6 * 1000;// 6 seconds
    private final static long FRAME_RECEIVE_TIMEOUT_MAX = 5000;
    /**
     * countFailedTime lets two timeouts pass; the third in a row sends the machine back to INIT.
     */
    private final static int MAX_RECEIVE_FAILED_TIME = 2;

    private int receiveFailedTime;

    /**
     * A single read takes at most 2048 bytes, and decoding always starts at offset 0.
     */
    private byte[] buff = new byte[2048];

    private ModBusMsg receiveMsg;
    private long receiveStartTime;

    private String ipString = "";
    private String serverIpString = "";

    private Socket socket;
    private InputStream receiveStream;
    private OutputStream sendStream;
    private String ssidString;
    private boolean isConnected;
    private Object mInnerLock = new Object();

    private int currentState;
    private long udpStartTime;
    private final static int HEART_BEAT_REQUEST_INTERVAL_TIME = 30 * 1000;
    private final static int HEART_BEAT_RESPONSE_WHAT = 10210;
    private final static int HEART_BEAT_RESPONSE_ERROR_WHAT = 10220;
    /**
     * Starting at -1 makes the first idle pass send a heartbeat once the boot-relative clock
     * exceeds 30 seconds.
     */
    private long lastTimestamp = -1;
    private ModBusMsg mCurrentFrame;
    protected ResponseHandler handler;
    public final static int ERROR_CODE_COLLECTOR_BUSY = 3;
    public final static int ERROR_CODE_RECEIVE_TIMEOUT = 1;
    public final static int ERROR_CODE_RECEIVE_EXCEPTION = 2;
    public final static int ERROR_CODE_SUCCESS = 0;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the Collector. It only
     * logs msg.arg1 as an error code, and returning false lets Handler.handleMessage run as well.
     */
    private Handler heartBeatHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.arg1) {
                case ERROR_CODE_SUCCESS: {
                    L.d("Heart Beat callback success");
                }
                break;
                case ERROR_CODE_RECEIVE_TIMEOUT: {
                    L.d("Heart Beat callback, receive data time out, error code: " + msg.arg1);
                }
                break;
                case ERROR_CODE_RECEIVE_EXCEPTION: {
                    L.d("Heart Beat callback,receive data exception, error code: " + msg.arg1);
                }
                break;
                case ERROR_CODE_COLLECTOR_BUSY: {
                    L.d("Heart Beat callback,the collector is busy, error code: " + msg.arg1);
                }
                break;
                default: {
                    L.d("Heart Beat callback unexpected, error code: " + msg.arg1);
                }
                break;

            }
            return false;
        }
    });

    /**
     * Frames queued together with their response callbacks.
     */
    private BlockingQueue<Map<ModBusMsg, ResponseHandler>> modbusQueue = new LinkedBlockingQueue<>();

    public Collector(String ssid, String ip, String telnetIp) {
        ipString = ip;
        serverIpString = telnetIp;
        ssidString = ssid;
        this.currentState = STATE_INIT;
    }

    @Override
    public String toString() {
        return ">>>ssid :" + ssidString + "...server ip: " + serverIpString + "...ip: " + ipString;
    }

    public void doWork() {
        synchronized (mInnerLock) {
            switch (currentState) {
                // The state moves to UDP_SENDED before sending, so even a failed send is retried
                // after the 6-second timeout.
                case STATE_INIT:
                    try {
                        udpStartTime = SystemClock.elapsedRealtime();
                        currentState = STATE_UDP_SENDED;
                        Log.e(TAG, "ready to send udp to collector:" + toString());
                        sendUDP(ipString, serverIpString);
                    } catch (Exception e) {
                        Log.e(TAG, "send udp failed", e);
                    }
                    break;
                case STATE_SOCKET_ACCEPT:
                    // A new connection clears the timeout count and starts with the send step.
                    resetCollector();
                    setConnectState(true);
                    this.currentState = STATE_FRAME_SEND;
                    break;
                case STATE_UDP_SENDED:
                    if (SystemClock.elapsedRealtime() - udpStartTime > UDP_RECEIVE_TIMEOUT_MAX) {
                        Log.e(TAG, "udp sent but tcp receive timeout...ssidString=" + ssidString + "..." + toString());
                        this.currentState = STATE_INIT;
                    }
                    break;
                case STATE_FRAME_RECEIVED:
                    // Going back to FRAME_SEND takes one more call, so the next frame or heartbeat
                    // is handled on the following pass.
                    this.currentState = STATE_FRAME_SEND;
                    break;
                case STATE_FRAME_SEND:
                    if (mCurrentFrame != null) {
                        try {
                            sendFrame(mCurrentFrame);
                            currentState = STATE_FRAME_SENDED;
                        } catch (Exception e) {
                            // A write failure drops the connection and the pending frame, and the
                            // handler receives a null message with ERROR_CODE_RECEIVE_EXCEPTION.
                            currentState = STATE_INIT;
                            setConnectState(false);
                            if (handler != null) {
                                receiveMsg = null;
                                handler.onHandle(receiveMsg, ERROR_CODE_RECEIVE_EXCEPTION);
                                handler = null;
                            }
                            Log.e(TAG, "udp send frame failed", e);
                            mCurrentFrame = null;
                        }
                    } else {
                        // The heartbeat only fills mCurrentFrame; it is written on the next pass
                        // through this case.
                        sendHeartBeatData();
                    }
                    break;
                case STATE_FRAME_SENDED:
                    // Starts the receive timeout clock and clears any previous response before
                    // polling.
                    receiveStartTime = SystemClock.elapsedRealtime();
                    currentState = STATE_FRAME_RECEIVE;
                    receiveMsg = null;
                    break;
                case STATE_FRAME_RECEIVE:
                    try {
                        receiveFrame();
                    } catch (Exception e) {
                        currentState = STATE_INIT;
                        setConnectState(false);
                        if (handler != null) {
                            handler.onHandle(receiveMsg, ERROR_CODE_RECEIVE_EXCEPTION);
                            handler = null;
                        }
                        Log.e(TAG, "tcp receive frame failed", e);
                        mCurrentFrame = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void sendHeartBeatData() {
        // Guards against a heartbeat overwriting state while a frame exchange is in progress.
        if (currentState != STATE_FRAME_SEND) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - lastTimestamp;
        if (elapsed > HEART_BEAT_REQUEST_INTERVAL_TIME) {
            ModBusMsg modbusMsg = getHeartBeat();
            DefaultResponseHandler handler =
                    new DefaultResponseHandler(HEART_BEAT_RESPONSE_WHAT, HEART_BEAT_RESPONSE_ERROR_WHAT, heartBeatHandler);
            if (!writeFrame(modbusMsg, handler)) {
                L.d("send heart beat failed ,seems it's busy now.");
            }
        }
    }

    private void resetCollector() {
        receiveFailedTime = 0;
    }

    private ModBusMsg getHeartBeat() {
        // The request is encoded and then decoded to obtain a ModBusMsg; writeFrame replaces its
        // tid anyway.
        byte[] msg = ModBus.encodeHeartBeatReq((short) 0xBEEF, (short) 1, (byte) 0xFF, (short) 300);
        return ModBus.decodeHeartBeatReq(msg, 0, msg.length);
    }

    public interface ResponseHandler {
        void onHandle(ModBusMsg receiveFrame, int errorCode);
    }

    /**
     * Queues a frame together with its response handler.
     */
    public void addFrame(ModBusMsg frame, ResponseHandler responseHandler) {
        // Each queue entry is a single-pair map; offer on an unbounded LinkedBlockingQueue does
        // not block.
        Map<ModBusMsg, ResponseHandler> map = new HashMap<>();
        map.put(frame, responseHandler);
        modbusQueue.offer(map);
    }

    /**
     * Sets the frame to be sent next. While another frame is still pending,
     * the handler is told that the collector is busy.
     */
    public synchronized boolean writeFrame(ModBusMsg modBusMsg, ResponseHandler responseHandler) {
        L.e("ready to write frame2222222 :" + modBusMsg);
        // Only a null handler gives false; the busy case also returns true, so the result does not
        // show whether the frame was taken.
        if (responseHandler == null) {
            return false;
        }

        if (mCurrentFrame != null) {
            responseHandler.onHandle(null, ERROR_CODE_COLLECTOR_BUSY);
            L.e("write frame busy now, current frame :" + mCurrentFrame);
            return true;
        }

        mCurrentFrame = modBusMsg;
        // The fresh tid overwrites the caller's value, so receiveFrame can match the response
        // against it.
        mCurrentFrame.header.tid = getTid();
        this.handler = responseHandler;
        L.e("ready to write frame :" + mCurrentFrame);
        return true;
    }

    private AtomicInteger tidGenerator = new AtomicInteger(1);

    /**
     * The counter starts at 1 and is reset once it reaches 0xFFFF, so values 1 to 0xFFFE are
     * handed out. The short cast makes values above 0x7FFF negative, for example 0x8000 becomes
     * -32768.
     */
    public short getTid() {
        if (tidGenerator.get() >= 0xFFFF) {
            tidGenerator.set(1);
        }
        return (short) tidGenerator.getAndAdd(1);
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isConnected(String ssid) {
        // True only when the given ssid equals the one this collector was built with and the link
        // is up.
        return ssid != null && ssid.equals(ssidString) && isConnected;
    }

    private void setConnectState(boolean isConnected) {
        this.isConnected = isConnected;
    }

    private void sendFrame(ModBusMsg modBusMsg) throws IOException {
        L.e(TAG, "send data ---> " + Net.byte2HexStrSpace(modBusMsg.bytes()));
        sendStream.write(modBusMsg.bytes());
    }

    private void sendFrame(String frame) throws IOException {
        L.e(TAG, "send data ---> " + Net.byte2HexStrSpace(frame.getBytes()));
        // Uses the platform default charset for the conversion.
        sendStream.write(frame.getBytes());
    }

    private void receiveFrame() throws IOException {
        // available() makes the poll non-blocking; the 5-second timeout is checked only while no
        // bytes are waiting.
        if (receiveStream.available() == 0) {
            if (SystemClock.elapsedRealtime() - receiveStartTime > FRAME_RECEIVE_TIMEOUT_MAX) {
                Log.e(TAG, "receive data wait timeout... ");
                currentState = STATE_FRAME_RECEIVED;
                countFailedTime();//记录接收失败的时间
                handler.onHandle(receiveMsg, ERROR_CODE_RECEIVE_TIMEOUT);
                handler = null;
                mCurrentFrame = null;
            }
        } else {
            // Any arriving data, even a response with a non-matching tid, pushes the next
            // heartbeat back.
            lastTimestamp = SystemClock.elapsedRealtime();
            int size = receiveStream.read(buff);
            L.e(TAG, "recv data <--- " + Net.byte2HexStrSpace(buff, 0, size));
            receiveMsg = ModBus.decodeC2S(buff, 0, size);
            // A null decode result skips the tid check and is still delivered with
            // ERROR_CODE_SUCCESS.
            if (receiveMsg != null) {
                try {
                    // On a mismatch the state stays FRAME_RECEIVE, so later passes keep reading
                    // until the matching response arrives or the timeout ends the wait.
                    if (receiveMsg.header.tid != mCurrentFrame.header.tid) {
                        L.e(TAG, "receive msg tid not match. wait for next rsp!");
                        return;
                    }
                } catch (Exception e) {
                    // A null frame or header throws during the comparison; the data is logged and
                    // dropped, and the state stays the same.
                    Log.e(TAG, "tid compare error:" + receiveMsg + "/" + mCurrentFrame, e);
                    return;
                }
            }
            currentState = STATE_FRAME_RECEIVED;
            receiveFailedTime = 0;
            if (handler != null) {
                handler.onHandle(receiveMsg, ERROR_CODE_SUCCESS);
                handler = null;
            }
            mCurrentFrame = null;
        }
    }

    private void countFailedTime() {
        // Example: the count goes from 0 to 1 and from 1 to 2 on the first two timeouts; on the
        // third it equals 2, so the state becomes INIT and the count resets to 0.
        if (receiveFailedTime >= MAX_RECEIVE_FAILED_TIME) {
            this.currentState = STATE_INIT;
            receiveFailedTime = 0;
        } else {
            receiveFailedTime++;
        }
    }

    private UDPSender initUdpSend(String ip, String serverIp) {
        // The payload carries ip, while the datagram goes to serverIp on port 58899, so the
        // constructor arguments play different roles here.
        String sendString = "set>server=" + ip + ":8899;";
        byte[] totalByte = sendString.getBytes();
        return new UDPSender(serverIp, 58899, totalByte);
    }

    private void sendUDP(String ip, String serverIp) throws Exception {
        initUdpSend(ip, serverIp).send();
    }

    public void release() throws IOException {
        // Closes the streams and then the socket under the state lock and marks the link down;
        // currentState is left unchanged.
        synchronized (mInnerLock) {
            setConnectState(false);
            if (sendStream != null) {
                sendStream.close();
                sendStream = null;
            }
            if (receiveStream != null) {
                receiveStream.close();
                receiveStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }
    }

    public void setSocket(Socket socket) {
        synchronized (mInnerLock) {
            Log.e(TAG, "synchronized tcp socket accepted...ssidString=" + ssidString + "..." + toString() + "...socket" + socket.toString());
            // A different previous socket is closed before the new one replaces it; a failed close
            // is only logged.
            if (this.socket != null && this.socket != socket) {
                try {
                    this.socket.close();
                } catch (IOException e) {
                    Log.e(TAG, "close previous socket failed", e);
                }
            }
            this.socket = socket;
            try {
                this.receiveStream = this.socket.getInputStream();
                this.sendStream = this.socket.getOutputStream();
                currentState = STATE_SOCKET_ACCEPT;
            } catch (IOException e) {
                // If the streams cannot be obtained, the state goes back to INIT so the UDP
                // command is sent again.
                currentState = STATE_INIT;
                Log.e(TAG, "socket accept failed,then send socket again", e);
            }
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    public static boolean checkPn(String pn) {
        if (pn == null) {
            return false;
        }
        // Only 14- or 18-character strings are checked. The whole string must be an uppercase
        // letter followed by uppercase letters or digits, so "A1234567890123" passes and
        // "a1234567890123" fails.
        if (pn.length() != 14 && pn.length() != 18) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("^[A-Z][A-Z0-9]+");
            Matcher matcher = pattern.matcher(pn);
            return matcher.matches();
        }
    }

    public InputStream getReceiveStream() {
        return receiveStream;
    }

    public OutputStream getSendStream() {
        return sendStream;
    }
}
