package com.calmeto.smartclient.ess.utils.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps result codes to messages, filled in Traditional Chinese or English.
 */
public class DicConstants {

    /**
     * One map shared by both languages. Each fill method writes into it and never clears it, so
     * the last fill wins only for keys both sets define; keys found in just one set keep whatever
     * value they already had.
     */
    private static Map<Integer, String> dir = new HashMap<>();

    /**
     * Fills the map with Traditional Chinese messages. Running it after the English fill replaces
     * every shared key, but code 1040 stays English because this set has no entry for it.
     */
    private static void initDicZhTw() {
        dir.put(0, "正常, 無錯誤");
        dir.put(1, "失敗");
        dir.put(2, "超時");
        dir.put(3, "系統異常");
        dir.put(4, "無法驗證的簽名");
        dir.put(5, "鹽值錯誤, 未按規則使用");
        dir.put(6, "參數格式錯誤");
        dir.put(7, "缺少必要的參數");
        dir.put(8, "該帳號無權限進行此操作");
        dir.put(9, "不支持的操作");
        dir.put(10, "未通過認證");
        dir.put(11, "無權限的操作");
        dir.put(12, "無記錄");
        dir.put(13, "操作過於頻繁，請等待1分鐘後再次操作");
        dir.put(14, "重複的操作");
        dir.put(15, "沒有找到廠家key");
        dir.put(16, "密碼錯誤");
        dir.put(17, "密碼格式錯誤");
        dir.put(18, "這個手機號碼已經被註冊");
        dir.put(19, "電話號碼格式錯誤");
        dir.put(20, "郵箱格式錯誤");
        dir.put(21, "用戶名格式錯誤");
        dir.put(22, "公司名稱格式錯誤");
        dir.put(23, "廠家編碼無效");
        dir.put(24, "用戶名重複");
        dir.put(25, "該帳號已被凍結，請聯繫管理員解決");
        // Code 26 exists only in this set. After an English-only fill, a lookup for 26 finds no
        // entry.
        dir.put(26, "郵箱已綁定其他帳號");

        // From here on, codes are grouped in blocks that start at multiples of 256. For example,
        // 256 = 0x100, 512 = 0x200, 768 = 0x300, 1024 = 0x400 and 1792 = 0x700.
        dir.put(256, "該帳號無此操作權限");
        dir.put(257, "找不到數採器");
        dir.put(258, "找不到設備");
        dir.put(259, "請輸入正確的PN");
        dir.put(260, "找不到電站");
        dir.put(261, "找不到該用戶，請檢查用戶名是否輸入正確");
        dir.put(262, "設備已離線");
        dir.put(263, "數採器已離線");
        dir.put(264, "找不到設備告警");
        dir.put(265, "找不到環境檢測儀");

        dir.put(271, "無任何修改操作");
        dir.put(272, "重複綁定");
        dir.put(273, "不支持添加其他廠家的數採器");
        dir.put(276, "不支持移動含有其他廠家的數採器的電站業主");

        dir.put(288, "找不到攝像頭");

        dir.put(352, "找不到固件");
        dir.put(353, "找不到協議");

        dir.put(368, "找不到角色");
        dir.put(369, "找不到用戶分組");
        dir.put(370, "找不到電站分組");
        dir.put(371, "找不到GPRS流量充值套餐");
        dir.put(372, "沒有找到該GPRS流量充值訂單，請聯繫管理員解決");

        dir.put(384, "找不到短信驗證碼");
        dir.put(385, "找不到device_token");
        dir.put(386, "找不到設備配置信息");
        dir.put(387, "找不到數採器類型");

        dir.put(512, "驗證碼錯誤");
        dir.put(513, "驗證碼已過期或不存在，請重新獲取驗證碼！");
        dir.put(514, "電話號碼未綁定");
        dir.put(515, "該電話號碼與當前用戶的綁定的號碼不符,請核對後重新輸入");
        dir.put(516, "名稱不能同名");
        dir.put(517, "用戶或電站下還存在數採器");
        dir.put(518, "用戶還存在下屬用戶");
        dir.put(519, "使用者名稱已被註冊");
        dir.put(520, "數採器編號已被註冊");
        dir.put(521, "數採器不屬於該用戶");
        // Contains a %s placeholder, so the caller has to fill it with String.format or a similar
        // call, or the raw %s is shown as is. The English entry for 522 uses the same single
        // placeholder, so the argument works with either language.
        dir.put(522, "采集器已被添加，添加人 %s");
        dir.put(523, "不是瀏覽者賬號");
        dir.put(524, "短信驗證碼發送時間間隔太短，請稍後再試");
        // Code 525 exists only in this set. The English fill neither defines nor overwrites it.
        dir.put(525, "驗證碼已發送，請稍候再試");

        dir.put(768, "協議中沒有可選字段");

        dir.put(1024, "只支持電站業主");
        dir.put(1025, "只支持經銷商");
        dir.put(1026, "只支持設備廠家");
        dir.put(1027, "上級用戶需要是經銷商或設備廠家");
        dir.put(1028, "不支持的充值方式");

        dir.put(1029, "重複的數採器編號");
        dir.put(1030, "無效的GPRS卡");
        dir.put(1031, "用戶不是管理員創建");
        dir.put(1032, "只支持廠家賬號和經銷商");

        dir.put(1041, "key已失效或找不到，請更換二維碼重新掃描");
        dir.put(1042, "無效的CCID");

        dir.put(1792, "數採器必須都屬於該分銷商");
    }

    /**
     * Fills the map with English messages. Its key set differs from the Chinese one: it adds 1040
     * and lacks 26 and 525. Calling it after the Chinese fill therefore leaves those two codes in
     * Chinese.
     */
    private static void initDicEn(){
        dir.put(0, "Normal");
        dir.put(1, "Failed");
        dir.put(2, "Time out");
        dir.put(3, "System error");
        dir.put(4, "Unverifiable signatures");
        dir.put(5, "Salt error, not according to the rules");
        dir.put(6, "Parameter format error");
        dir.put(7, "Lack of necessary parameters");
        dir.put(8, "This account does not have permission to do this");
        dir.put(9, "Unsupported operation");
        dir.put(10, "Failed to pass the certification");
        dir.put(11, "Unauthorized operation");
        dir.put(12, "No record");
        dir.put(13, "Operation is too frequent, please wait 1 minute before operating again");
        dir.put(14, "Repeat operation");
        dir.put(15, "Did not find the manufacturer key");
        dir.put(16, "User name or password error, please verify and log in again");
        dir.put(17, "Wrong password format");
        dir.put(18, "Phone number is already bound to another account");
        dir.put(19, "The phone number is malformed");
        dir.put(20, "E-mail format error");
        dir.put(21, "Username format error");
        dir.put(22, "Incorrect company name");
        dir.put(23, "Factory code is invalid");
        dir.put(24, "User name repeated");
        dir.put(25, "This account has been frozen. Please contact your administrator to resolve it");

        dir.put(256, "This account does not have this permission");
        dir.put(257, "Can not find the datalogger");
        dir.put(258, "Can not find the device");
        dir.put(259, "Invalid datalogger number");
        dir.put(260, "Can not find the power station");
        dir.put(261, "User not found, please modify and try again");
        dir.put(262, "Device is offline");
        dir.put(263, "Datalogger is offline");
        dir.put(264, "Can not find device alarm");
        dir.put(265, "Can not find the environment detector");

        dir.put(271, "Without any modification");
        dir.put(272, "Repeat binding");
        dir.put(273, "Does not support adding dataloggers for other manufacturers");
        dir.put(276, "Does not support the owners of mobile stations that contain dataloggers from other manufacturers");

        dir.put(288, "Can not find the camera");

        dir.put(352, "Can not find the firmware");
        dir.put(353, "Can not find the agreement");

        dir.put(368, "Can not find the character");
        dir.put(369, "Can not find user group");
        dir.put(370, "Can not find the power plant grouping");
        dir.put(371, "Can not find GPRS traffic refill package");
        dir.put(372, "Did not find the GPRS flow recharge order, please contact the administrator to solve");

        dir.put(384, "SMS verification code can not be found");
        dir.put(385, "Can not find device_token");
        dir.put(386, "Can not find device configuration information");
        dir.put(387, "No digger type found");

        dir.put(512, "The verification code is wrong, please check and re-enter");
        dir.put(513, "The verification code interval is less than 60 seconds. Please regain it later");
        dir.put(514, "Phone number is not bound");
        dir.put(515, "The phone number does not match the current user's bound number. Please check it and re-enter it.");
        dir.put(516, "Name can not be the same name");
        dir.put(517, "User or power plant there are still digger");
        dir.put(518, "Users also exist subordinate users");
        dir.put(519, "User already exists");
        dir.put(520, "Datalogger number has been registered");
        dir.put(521, "Digitizer does not belong to the user");
        dir.put(522, "The datalogger has added by %s");
        dir.put(523, "Not a visitor's account");
        dir.put(524, "SMS verification code sending interval is too short. Please try again later");

        dir.put(768, "There is no optional field in the protocol");

        dir.put(1024, "Only support power plant owners");
        dir.put(1025, "Only support dealers");
        dir.put(1026, "Only support equipment manufacturers");
        dir.put(1027, "Parent users need to be distributors or equipment manufacturers");
        dir.put(1028, "Does not support the recharge method");

        dir.put(1029, "Digit number repeated");
        dir.put(1030, "Invalid GPRS card");
        dir.put(1031, "The user is not created by the administrator");
        dir.put(1032, "Only support manufacturers account and dealer");

        // Only the English set defines 1040. A Chinese-only fill leaves no entry for this code.
        dir.put(1040, "The client has scanned the code. Procedure");
        dir.put(1041, "Key has expired or cannot be found, please replace the QR code to rescan");
        dir.put(1042, "Invalid CCID");

        dir.put(1792, "Datalogger must belong to the distributor");
    }

}
