/*
 * Connects the device data flow to a loaded script. loadLoadConfig loads the script and sets its
 * language. The other methods then call script functions by name through the one shared
 * JavaJSTool. loopReadCMDs turns the script's JSON list of hex commands into byte arrays,
 * putDeviceData passes a command and its reply back to the script as hex text, and groupsWithType
 * and groupWithId fetch layout JSON from it. Every result arrives through a callback, not a return
 * value.
 */
package com.calmeto.ebdataloggerlib.core.datatool;

import com.calmeto.ebdataloggerlib.core.socket.YHDataConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Description：设备解析工具
 */
public class DeviceAnalysisTool {

    /**
     * Single script runner shared by every method, so each method calls functions in the script
     * that loadLoadConfig loaded into it.
     */
    private JavaJSTool jsTool;

    public DeviceAnalysisTool() {
        jsTool = new JavaJSTool();
    }

    public void loadLoadConfig(String path, String lang, JavaJSTool.JavaJSToolLoadJSCallBack callBack) {
        jsTool.loadJS(path, new JavaJSTool.JavaJSToolLoadJSCallBack() {
            @Override
            public void finished(boolean isLoadSucceed) {
                // An empty language falls back to en_US, so setLang always gets a value. setLang
                // runs whether or not loading succeeded, and it runs before the caller's callback.
                String newLang = lang;
                if (newLang.length() == 0) {
                    newLang = "en_US";
                }
                jsTool.runFun("setLang", new String[]{newLang}, null);
                if (callBack != null) {
                    callBack.finished(isLoadSucceed);
                }
            }
        });
    }

    /**
     * Description 获取需要读取的CMD
     *
     * @param callBack CMD列表
     */
    public void loopReadCMDs(final LoopCMDCallBack callBack) {
        jsTool.runFun("loopReadCMDs", new JavaJSTool.JavaJSToolCallBack() {
            @Override
            public void finished(String jsonData) {
                try {
                    // Expects a JSON array of objects that each hold a hex string under "cmd". The
                    // list gets one byte array per element, in array order, so an empty array
                    // gives an empty list.
                    List<byte[]> list = new ArrayList<byte[]>();
                    JSONArray jsonArray = new JSONArray(jsonData);
                    for (int loop = 0; loop < jsonArray.length(); loop++) {
                        String hexCmd = jsonArray.getJSONObject(loop).getString("cmd");
                        byte[] cmd = YHDataConverter.hexStringTobytes(hexCmd);
                        list.add(cmd);
                    }
                    if (callBack != null) {
                        callBack.finished(list);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if (callBack != null) {
                        callBack.finished(null);
                    }
                }
            }
        });
    }

    /**
     * Description 塞入数据
     *
     * @param buffer 机器执行的指令
     * @param data 数据
     */
    public void putDeviceData(byte[] buffer, byte[] data) {
        // The command and the reply are both turned into hex strings because the script function
        // takes only string arguments.
        String hexBuffer = YHDataConverter.bytesToHexString(buffer, false);
        String hexData = YHDataConverter.bytesToHexString(data, false);
        jsTool.runFun("updateDeviceData", new String[]{hexBuffer, hexData}, null);
    }

    /**
     * Description 解析设备布局
     *
     * @param bufferNumber 指令
     * @param callBack 结果回调
     */
    public void groupsWithType(String bufferNumber, final GroupsCallBack callBack) {
        jsTool.runFun("getGroups", new String[]{bufferNumber}, new JavaJSTool.JavaJSToolCallBack() {
            @Override
            public void finished(String jsonData) {
                if (callBack != null) {
                    // A null result from the script becomes an empty string, so the callback never
                    // receives null.
                    if (jsonData == null) {
                        jsonData = "";
                    }
                    callBack.finished(jsonData);
                }
            }
        });
    }

    /**
     * Description 根据ID获取对应的Item和Group
     *
     * @param controlId ID
     * @param callBack 结果回调
     */
    public void groupWithId(String controlId, final GroupsCallBack callBack) {
        jsTool.runFun("getGroupForId", new String[]{controlId}, new JavaJSTool.JavaJSToolCallBack() {
            @Override
            public void finished(String jsonData) {
                if (callBack != null) {
                    // Uses the same null-to-empty rule as groupsWithType, so callers handle both
                    // layouts the same way.
                    if (jsonData == null) {
                        jsonData = "";
                    }
                    callBack.finished(jsonData);
                }
            }
        });
    }

    /********************************************** 回调 *************************************************/
    public interface LoopCMDCallBack {
        void finished(List<byte[]> list);
    }

    public interface GroupsCallBack {
        void finished(String layout);
    }
    /********************************************** 回调 *************************************************/
}
