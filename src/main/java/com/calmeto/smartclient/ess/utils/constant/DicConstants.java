/*
 * Turns numeric result codes from server responses into messages in the device's language, and
 * sends the user to a login screen when the code is 10. The getValue overloads and getErrMsg each
 * call initPublic when given a non-null context. initPublic reads the current locale and, only if
 * the shared static map dir is empty, fills it from one of twelve per-language init methods. The
 * JSON and Rsp overloads clear dir first, so they reload for the current locale on every call,
 * while the int overload and getErrMsg keep whatever dir already holds. A code missing from the
 * loaded table yields a generic string built from string resources, the code and the server's
 * description.
 */
package com.calmeto.smartclient.ess.utils.constant;

import android.content.Context;
import android.content.Intent;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static helpers only: the mutable state is the map dir, which every public method reads after
 * initPublic fills it, and which the init methods fill.
 */
public class DicConstants {
    /**
     * Code-to-message table shared by every call; it holds one language at a time. Each init
     * method only puts entries and never clears, so clearing before a reload is up to the caller
     * (the JSON and Rsp overloads do so). A different language's table can only replace this one
     * after a clear. A later put for the same code overwrites the earlier one.
     */
    private static Map<Integer, String> dir = new HashMap<>();

    /**
     * 未授权，需要去请求授权
     */
    private static int NO_AUTH_ERR = 10;
    /**
     * Result code whose message is a String.format template with one %s. The Rsp overload of
     * getValue fills %s with the name found in the server's desc text.
     */
    private static final int ERR_COLLECTOR_EXISTED = 522;

    private static Class DEFAULT_CLASS = LoginActivityV3.class;


    /**
     * Chooses one language table from LanguageUtils.getCurLocale() and loads it into dir, but only
     * when dir is empty. A non-empty dir is left untouched whatever the locale now is. Full-locale
     * matches for Chinese are tested first, then the language prefix. Any other language falls
     * through to English.
     */
    private static void initPublic(Context context){
        // The locale string is compared whole against the Chinese constants in Utils and the
        // literal script-tagged forms, so its exact format matters, e.g. "zh_CN_#Hant" rather than
        // "zh-Hant".
        String locale = LanguageUtils.getCurLocale();
        // Takes the text before the first underscore as the language code. For example "fr_FR"
        // gives "fr" and selects French, and "uk_UA" gives "uk" and selects Ukrainian. A locale
        // with no underscore, such as "de", is returned whole by split and still matches.
        String lang = locale.split("_")[0];
        // Guards the reload: once any table is loaded, later calls cost only the locale lookup and
        // split above. To switch language, dir must be cleared first.
        if (dir.isEmpty()) {
            // Without a context the method returns before loading anything, leaving dir empty. The
            // context itself is not read anywhere else in this method.
            if (context == null) {
                return;
            }
            // Traditional Chinese is tested before Simplified so that "zh_CN_#Hant" gets the
            // Traditional table even though it begins with the same "zh_CN" as Simplified. A
            // Chinese locale that equals none of these constants and none of the Simplified forms
            // falls through to English, because no branch tests lang against "zh".
            if (locale.equals(Utils.LANGUAGE_ZH_HK)|| locale.equals(Utils.LANGUAGE_ZH_TW)|| locale.equals(Utils.LANGUAGE_ZH_MO)|| locale.equals("zh_CN_#Hant")) {
                initDicZhTw();
            } else if (locale.equals(Utils.LANGUAGE_ZH) || locale.equals("zh_CN_#Hans")) {
                initDicZh();
            } else if (lang.equals("ja")){
                initDicJa();
            } else if (lang.equals("fr")){
                // French loads through initDicFrm.
                initDicFrm();
            } else if (lang.equals("de")){
                initDicDe();
            } else if (lang.equals("pl")){
                initDicPl();
            } else if (lang.equals("cs")) {
                initDicCs();
            }else if (lang.equals("my")){
                // "my" selects the Burmese table.
                initDicMy();
            }else if (lang.equals("th")){
                initDicTh();
            }else if (lang.equals("it")){
                initDicIt();
            } else if (lang.equals("uk")){
                // "uk" selects the Ukrainian table. An unlisted language such as "es" reaches the
                // else branch below and gets English.
                initDicUk();
            }else {
                //默认使用En
                initDicEn();
            }
        }
    }

    /**
     * Tests the language of the context's resource configuration, not
     * LanguageUtils.getCurLocale(), so its answer can differ from the table initPublic picks.
     * getLanguage() returns a code such as "zh", and endsWith("zh") is true for it. A null context
     * throws a NullPointerException here, since nothing checks it.
     */
    public static boolean isZh(Context context){
        return context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");
    }



    /**
     * Simplified Chinese table. The codes fall into groups: 0 to 25 for general and account
     * errors, 256 to 387 for missing objects such as dataloggers, devices and plants, 512 to 524
     * for verification and ownership checks, then 768, 1024 to 1042 and 1792. It has code 1040 but
     * no entry for 26 or 525.
     */
    private static void initDicZh() {
        dir.put(0, "正常, 无错误");
        dir.put(1, "失败");
        dir.put(2, "超时");
        dir.put(3, "系统异常");
        dir.put(4, "无法验证的签名");
        dir.put(5, "盐值错误, 未按规则使用");
        dir.put(6, "参数格式错误");
        dir.put(7, "缺少必要的参数");
        dir.put(8, "该帐号无权限进行此操作");
        dir.put(9, "不支持的操作");
        // Code 10 has a message here, but every public method of this class handles 10 by opening
        // a login screen and returns null before the lookup, so this text is not returned by them.
        dir.put(10, "未通过认证");
        dir.put(11, "无权限的操作");
        dir.put(12, "无记录");
        dir.put(13, "操作过于频繁，请等待1小时后再次操作");
        dir.put(14, "重复的操作");
        dir.put(15, "没有找到厂家key");
        dir.put(16, "用户名或密码错误，请查证后重新登录");
        dir.put(17, "密码格式错误");
        dir.put(18, "手机号已绑定其他帐号");
        dir.put(19, "电话号码格式错误");
        dir.put(20, "邮箱格式错误");
        dir.put(21, "用户名格式错误");
        dir.put(22, "公司名称格式错误");
        dir.put(23, "厂家编码无效");
        dir.put(24, "用户名重复");
        dir.put(25, "该帐号已被冻结，请联系管理员解决");
        dir.put(256, "该帐号无此操作权限");
        dir.put(257, "找不到数采器");
        dir.put(258, "找不到设备");
        dir.put(259, "无效的数采器PN号");
        dir.put(260, "找不到电站");
        dir.put(261, "找不到用户，请修改后重试");
        dir.put(262, "设备已离线");
        dir.put(263, "数采器已离线");
        dir.put(264, "找不到设备告警");
        dir.put(265, "找不到环境检测仪");
        dir.put(271, "无任何修改操作");
        dir.put(272, "重复绑定");
        dir.put(273, "不支持添加其他厂家的数采器");
        dir.put(276, "不支持移动含有其他厂家的数采器的电站业主");
        dir.put(288, "找不到摄像头");
        dir.put(352, "找不到固件");
        dir.put(353, "找不到协议");
        dir.put(368, "找不到角色");
        dir.put(369, "找不到用户分组");
        dir.put(370, "找不到电站分组");
        dir.put(371, "找不到GPRS流量充值套餐");
        dir.put(372, "没有找到该GPRS流量充值订单，请联系管理员解决");
        dir.put(384, "找不到短信验证码");
        dir.put(385, "找不到device_token");
        dir.put(386, "找不到设备配置信息");
        dir.put(387, "找不到数采器类型");
        dir.put(512, "验证码有误，请核对后重新输入");
        dir.put(513, "获取验证码的间隔小于60秒，请稍后重新获取");
        dir.put(514, "电话号码未绑定");
        dir.put(515, "该电话号码与当前用户的绑定的号码不符,请核对后重新输入");
        dir.put(516, "名称不能同名");
        dir.put(517, "用户或电站下还存在数采器");
        dir.put(518, "用户还存在下属用户");
        dir.put(519, "用户已存在");
        dir.put(520, "数采器编号已被注册");
        dir.put(521, "数采器不属于该用户");
        // Uses the constant rather than the literal 522. The template keeps %s for the name that
        // the Rsp overload of getValue fills in.
        dir.put(ERR_COLLECTOR_EXISTED, "采集器已被添加，添加人 %s");
        dir.put(523, "不是浏览者账号");
        dir.put(524, "短信验证码发送时间间隔太短，请稍后再试");
        dir.put(768, "协议中没有可选字段");
        dir.put(1024, "只支持电站业主");
        dir.put(1025, "只支持经销商");
        dir.put(1026, "只支持设备厂家");
        dir.put(1027, "上级用户需要是经销商或设备厂家");
        dir.put(1028, "不支持的充值方式");
        dir.put(1029, "重复的数采器编号");
        dir.put(1030, "无效的GPRS卡");
        dir.put(1031, "用户不是管理员创建");
        dir.put(1032, "只支持厂家账号和经销商");
        dir.put(1040, "客户端已扫码");
        dir.put(1041, "key已失效或找不到，请更换二维码重新扫描");
        dir.put(1042, "无效的CCID");
        dir.put(1792, "数采器必须都属于该分销商");
    }

    /**
     * Traditional Chinese table, loaded for the Hong Kong, Taiwan and Macau locale constants and
     * for "zh_CN_#Hant". Its key set differs from the Simplified one: it adds 26 and 525 and has
     * no 1040. A 1040 response under these locales therefore gets the generic fallback text.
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
        // Code 26 has an entry only in this table. Under any other locale the same code produces
        // the generic fallback message.
        dir.put(26, "郵箱已綁定其他帳號");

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
        // Written with the literal 522, which equals ERR_COLLECTOR_EXISTED, so the Rsp overload
        // still finds this template and formats it. The %s must stay for that String.format call.
        dir.put(522, "采集器已被添加，添加人 %s");
        dir.put(523, "不是瀏覽者賬號");
        dir.put(524, "短信驗證碼發送時間間隔太短，請稍後再試");
        // Code 525 also appears only in this table. Other locales produce the fallback string for
        // it.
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

        // The keys go from 1032 straight to 1041, so 1040 has no message under Traditional Chinese
        // locales.
        dir.put(1041, "key已失效或找不到，請更換二維碼重新掃描");
        dir.put(1042, "無效的CCID");

        dir.put(1792, "數採器必須都屬於該分銷商");
    }

    /**
     * English table, used both for English locales and as the default for any language initPublic
     * does not list. It has the same keys as the Simplified Chinese table: no 26 or 525, but 1040
     * is present.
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
        // The texts are shown to users as returned. Entries for the same code can differ between
        // tables, e.g. this one says 1 minute where the Simplified Chinese entry says 1 hour.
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
        // "%s" is the placeholder that String.format replaces in the Rsp overload. Any other
        // format specifier added here would make that call fail, and the exception handler there
        // would then leave the raw template as the message.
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

        dir.put(1040, "The client has scanned the code. Procedure");
        dir.put(1041, "Key has expired or cannot be found, please replace the QR code to rescan");
        dir.put(1042, "Invalid CCID");

        dir.put(1792, "Datalogger must belong to the distributor");
    }

    /**
     * Fills the dictionary with Ukrainian messages keyed by result code.
     */
    private static void initDicUk() {
        // Ukrainian table, selected by the "uk" language prefix. Its keys match the English table,
        // including 1040 and excluding 26 and 525.
        dir.put(0, "Нормальний стан");
        dir.put(1, "Помилка");
        dir.put(2, "Тайм-аут");
        dir.put(3, "Системна помилка");
        dir.put(4, "Неперевірені підписи");
        dir.put(5, "Помилка salt, не відповідає правилам");
        dir.put(6, "Помилка формату параметра");
        dir.put(7, "Відсутні необхідні параметри");
        dir.put(8, "Цей обліковий запис не має дозволу на виконання цієї операції");
        dir.put(9, "Непідтримувана операція");
        dir.put(10, "Не вдалося пройти перевірку сертифікації");
        dir.put(11, "Несанкціонована операція");
        dir.put(12, "Запис не знайдено");
        dir.put(13, "Операція виконується занадто часто. Будь ласка, зачекайте 1 хвилину перед повторною спробою");
        dir.put(14, "Повторна операція");
        dir.put(15, "Ключ виробника не знайдено");
        dir.put(16, "Неправильне ім'я користувача або пароль. Перевірте та увійдіть знову");
        dir.put(17, "Неправильний формат пароля");
        dir.put(18, "Номер телефону вже прив’язаний до іншого облікового запису");
        dir.put(19, "Неправильний формат номера телефону");
        dir.put(20, "Неправильний формат електронної пошти");
        dir.put(21, "Неправильний формат імені користувача");
        dir.put(22, "Неправильна назва компанії");
        dir.put(23, "Невірний код заводу");
        dir.put(24, "Ім'я користувача вже існує");
        dir.put(25, "Цей обліковий запис заморожено. Зверніться до адміністратора для вирішення проблеми");
        dir.put(256, "Цей обліковий запис не має відповідних прав");
        dir.put(257, "Реєстратор даних не знайдено");
        dir.put(258, "Пристрій не знайдено");
        dir.put(259, "Невірний номер реєстратора даних");
        dir.put(260, "Електростанцію не знайдено");
        dir.put(261, "Користувача не знайдено. Змініть дані та спробуйте ще раз");
        dir.put(262, "Пристрій офлайн");
        dir.put(263, "Реєстратор даних офлайн");
        dir.put(264, "Сигнал тривоги пристрою не знайдено");
        dir.put(265, "Датчик навколишнього середовища не знайдено");
        dir.put(271, "Без змін");
        dir.put(272, "Повторне прив’язування");
        dir.put(273, "Не підтримується додавання реєстраторів інших виробників");
        dir.put(276, "Не підтримується для власників мобільних станцій з реєстраторами інших виробників");
        dir.put(288, "Камеру не знайдено");
        dir.put(352, "Прошивку не знайдено");
        dir.put(353, "Угоду не знайдено");
        dir.put(368, "Роль не знайдено");
        dir.put(369, "Групу користувачів не знайдено");
        dir.put(370, "Групу електростанцій не знайдено");
        dir.put(371, "Пакет поповнення GPRS трафіку не знайдено");
        dir.put(372, "Замовлення на поповнення GPRS не знайдено, зверніться до адміністратора");
        dir.put(384, "SMS-код підтвердження не знайдено");
        dir.put(385, "device_token не знайдено");
        dir.put(386, "Конфігурацію пристрою не знайдено");
        dir.put(387, "Тип реєстратора не знайдено");
        dir.put(512, "Неправильний код підтвердження. Перевірте та введіть знову");
        dir.put(513, "Інтервал між кодами підтвердження менше 60 секунд. Спробуйте пізніше");
        dir.put(514, "Номер телефону не прив’язаний");
        dir.put(515, "Номер телефону не відповідає прив’язаному до облікового запису");
        dir.put(516, "Ім'я не може бути однаковим");
        dir.put(517, "У користувача або електростанції ще є реєстратори");
        dir.put(518, "У користувача є підлеглі користувачі");
        dir.put(519, "Користувач вже існує");
        dir.put(520, "Номер реєстратора вже зареєстрований");
        dir.put(521, "Реєстратор не належить користувачу");
        // Keeps one %s so the Rsp overload can put the adding user's name into the sentence.
        dir.put(522, "Реєстратор вже доданий користувачем %s");
        dir.put(523, "Це не гостьовий обліковий запис");
        dir.put(524, "Інтервал надсилання SMS-коду занадто короткий. Спробуйте пізніше");
        dir.put(768, "У протоколі немає необов'язкових полів");
        dir.put(1024, "Підтримується тільки для власників електростанцій");
        dir.put(1025, "Підтримується тільки для дилерів");
        dir.put(1026, "Підтримується тільки для виробників обладнання");
        dir.put(1027, "Батьківський користувач повинен бути дилером або виробником обладнання");
        dir.put(1028, "Метод поповнення не підтримується");
        dir.put(1029, "Повторюваний номер реєстратора");
        dir.put(1030, "Недійсна GPRS-картка");
        dir.put(1031, "Користувач не створений адміністратором");
        dir.put(1032, "Підтримуються тільки облікові записи виробників і дилерів");
        dir.put(1040, "Клієнт відсканував код");
        dir.put(1041, "Ключ прострочений або не знайдений, будь ласка, замініть QR-код та відскануйте знову");
        dir.put(1042, "Недійсний CCID");
        dir.put(1792, "Реєстратор повинен належати дистриб'ютору");
    }

    /**
     * French table, selected by the "fr" prefix. Its keys match the English table. Several entries
     * are longer than the others, e.g. 372, which matters only if the UI that shows them limits
     * length.
     */
    private static void initDicFrm() {
        dir.put(0, "Normal, sans erreur");
        dir.put(1, "L'échec");
        dir.put(2, "Timeout");
        dir.put(3, "Anomalies du système");
        dir.put(4, "Signature que l'exception système ne peut pas vérifier");
        dir.put(5, "Valeur de sel incorrecte, non utilisée selon les règles");
        dir.put(6, "Erreur de format des paramètres");
        dir.put(7, "Manque de paramètres nécessaires");
        dir.put(8, "Le compte n'est pas autorisé à le faire");
        dir.put(9, "Opérations non supportées");
        dir.put(10, "Non certifié");
        dir.put(11, "Opérations sans droits");
        dir.put(12, "Aucun enregistrement");
        dir.put(13, "Opération trop fréquente, veuillez attendre 1 heure avant d'opérer à nouveau");
        dir.put(14, "Opérations répétées");
        dir.put(15, "Aucun fabricant trouvé key");
        dir.put(16, "Nom d'utilisateur ou mot de passe incorrect, veuillez vous reconnecter après vérification");
        dir.put(17, "Format incorrect du mot de passe");
        dir.put(18, "Le numéro de téléphone est lié à un autre compte");
        dir.put(19, "Format incorrect du numéro de téléphone");
        dir.put(20, "Erreur de format de boîte aux lettres");
        dir.put(21, "Mauvais format du nom d'utilisateur");
        dir.put(22, "Format incorrect du nom de l'entreprise");
        dir.put(23, "Code fabricant invalide");
        dir.put(24, "Répétition du nom d'utilisateur");
        dir.put(25, "Le compte a été gelé, contactez l'Administrateur pour résoudre");
        dir.put(256, "Le compte n'a pas cette autorisation");
        dir.put(257, "Impossible de trouver le compteur");
        dir.put(258, "Aucun équipement trouvé");
        dir.put(259, "Impossible de trouver le numéro PN de l'appareil invalide");
        dir.put(260, "Aucune station trouvée");
        dir.put(261, "Utilisateur introuvable, veuillez modifier et réessayer");
        dir.put(262, "L'appareil est hors ligne");
        dir.put(263, "Number Picker est hors ligne");
        dir.put(264, "Aucune alerte d'appareil trouvée");
        dir.put(265, "Aucun détecteur d'environnement trouvé");
        dir.put(271, "Aucune opération de modification");
        dir.put(272, "Liaison répétée");
        dir.put(273, "Ne supporte pas l'ajout d'extracteurs numériques d'autres fabricants");
        dir.put(276, "Les propriétaires de centrales qui ne supportent pas le déplacement de compteurs contenant d'autres fabricants");
        dir.put(288, "Caméra non trouvée");
        dir.put(352, "Aucun firmware trouvé");
        dir.put(353, "Aucun accord trouvé");
        dir.put(368, "Aucun rôle trouvé");
        dir.put(369, "Groupe d'utilisateurs introuvable");
        dir.put(370, "Groupe de stations non trouvé");
        dir.put(371, "Aucun paquet de recharge de trafic GPRS trouvé");
        dir.put(372, "Impossible de trouver le paquet de recharge de trafic GPRS cette commande de recharge de trafic GPRS n'a pas été trouvée, contactez l'Administrateur pour résoudre");
        dir.put(384, "Impossible de trouver le Code de vérification SMS");
        dir.put(385, "Impossible de trouver device Token");
        dir.put(386, "Impossible de trouver les informations de configuration du périphérique");
        dir.put(387, "Impossible de trouver le type de compteur");
        dir.put(512, "Le Code de vérification est incorrect, veuillez le saisir à nouveau après vérification");
        dir.put(513, "L'intervalle pour obtenir le CAPTCHA est inférieur à 60 secondes, veuillez le récupérer plus tard");
        dir.put(514, "Numéro de téléphone non lié");
        dir.put(515, "Ce numéro de téléphone ne correspond pas au numéro lié à l'utilisateur actuel, veuillez le saisir à nouveau après vérification");
        dir.put(516, "Le nom ne peut pas être homonyme");
        dir.put(517, "Il existe également des récupérateurs numériques sous l'utilisateur ou la station");
        dir.put(518, "Utilisateurs il existe aussi des utilisateurs subordonnés");
        dir.put(519, "L'utilisateur existe déjà");
        dir.put(520, "Number Picker number a été enregistré");
        dir.put(521, "Number Picker n'appartient pas à cet utilisateur");
        // Template for the collector-already-added code. Its single %s is filled by the Rsp
        // overload of getValue.
        dir.put(522, "L'enregistreur de données a été ajouté par %s");
        dir.put(523, "Pas un compte de visiteur");
        dir.put(524, "SMS CAPTCHA délai d'envoi trop court, Veuillez réessayer plus tard");
        dir.put(768, "Aucun champ optionnel dans le Protocole");
        dir.put(1024, "Soutien uniquement aux propriétaires de centrales électriques");
        dir.put(1025, "Support uniquement pour les revendeurs");
        dir.put(1026, "Soutenir uniquement les fabricants d'équipement");
        dir.put(1027, "L'utilisateur supérieur doit être un distributeur ou un fabricant d'équipement");
        dir.put(1028, "Méthodes de recharge non prises en charge");
        dir.put(1029, "Numéro du compteur répété");
        dir.put(1030, "Carte GPRS invalide");
        dir.put(1031, "L'utilisateur n'est pas un administrateur créé");
        dir.put(1032, "Seuls les numéros de compte d'usine et les revendeurs sont pris en charge");
        dir.put(1040, "Le client a balayé le Code");
        dir.put(1041, "Key est invalide ou introuvable, Remplacez le Code QR re - scan");
        dir.put(1042, "Ccid invalide");
        dir.put(1792, "Les compteurs doivent tous appartenir à ce distributeur");
    }

    /**
     * German table, selected by the "de" prefix. It has the same code keys as the English table.
     */
    private static void initDicDe() {
        dir.put(0, "OK, keine Fehler");
        dir.put(1, "Scheitern");
        dir.put(2, "Auszeit");
        dir.put(3, "Systemausnahme");
        dir.put(4, "Nicht überprüfbare Signatur");
        dir.put(5, "Falscher Salzwert, nicht vorschriftsgemäß verwendet");
        dir.put(6, "Parameterformatfehler");
        dir.put(7, "Erforderlicher Parameter fehlt");
        dir.put(8, "Dieses Konto ist nicht berechtigt, diesen Vorgang auszuführen");
        dir.put(9, "Nicht unterstützter Betrieb");
        dir.put(10, "Nicht zertifiziert");
        dir.put(11, "Unbefugter Betrieb");
        dir.put(12, "Keine Aufzeichnungen");
        dir.put(13, "Der Vorgang kommt zu häufig vor. Bitte warten Sie eine Stunde und versuchen Sie es erneut");
        dir.put(14, "Wiederholte Operationen");
        dir.put(15, "Herstellerschlüssel nicht gefunden");
        dir.put(16, "Benutzername oder Passwort sind falsch, bitte überprüfen Sie es und melden Sie sich erneut an");
        dir.put(17, "Falsches Passwortformat");
        dir.put(18, "Die Telefonnummer wurde an ein anderes Konto gebunden");
        dir.put(19, "Falsches Telefonnummernformat");
        dir.put(20, "Fehler im E-Mail-Format");
        dir.put(21, "Fehler im Format des Benutzernamens");
        dir.put(22, "Fehler im Format des Firmennamens");
        dir.put(23, "Ungültiger Herstellercode");
        dir.put(24, "Doppelter Benutzername");
        dir.put(25, "Das Konto wurde gesperrt. Bitte wenden Sie sich zur Lösung an den Administrator");
        dir.put(256, "Dieses Konto verfügt nicht über diese Vorgangsberechtigung");
        dir.put(257, "Datalogger kann nicht gefunden werden");
        dir.put(258, "Gerät nicht gefunden");
        dir.put(259, "Ungültige Logger-PN-Nummer");
        dir.put(260, "Kraftwerk kann nicht gefunden werden");
        dir.put(261, "Benutzer nicht gefunden, bitte ändern Sie es und versuchen Sie es erneut");
        dir.put(262, "Gerät ist offline");
        dir.put(263, "Datalogger ist offline");
        dir.put(264, "Warnung: Gerät nicht gefunden");
        dir.put(265, "Der Umgebungsdetektor kann nicht gefunden werden");
        dir.put(271, "Keine Änderung");
        dir.put(272, "Bindung wiederholen");
        dir.put(273, "Das Hinzufügen von Datensammlern anderer Hersteller wird nicht unterstützt");
        dir.put(276, "Der Umzug von Kraftwerkseigentümern, die Datensammler anderer Hersteller besitzen, wird nicht unterstützt");
        dir.put(288, "Kamera nicht gefunden");
        dir.put(352, "Firmware nicht gefunden");
        dir.put(353, "Vereinbarung nicht gefunden");
        dir.put(368, "Ich kann den Charakter nicht finden");
        dir.put(369, "Benutzergruppe kann nicht gefunden werden");
        dir.put(370, "Pflanzengruppe konnte nicht gefunden werden");
        dir.put(371, "Das GPRS-Verkehrsaufladepaket kann nicht gefunden werden");
        dir.put(372, "Der Auftrag zum Aufladen des GPRS-Verkehrs wurde nicht gefunden. Bitte wenden Sie sich an den Administrator, um das Problem zu lösen");
        dir.put(384, "SMS-Bestätigungscode kann nicht gefunden werden");
        dir.put(385, "Gerätetoken nicht gefunden");
        dir.put(386, "Gerätekonfigurationsinformationen nicht gefunden");
        dir.put(387, "Datalogger typ kann nicht gefunden werden");
        dir.put(512, "Der Bestätigungscode ist falsch. Bitte überprüfen Sie ihn und geben Sie ihn erneut ein");
        dir.put(513, "Das Intervall zum Abrufen des Bestätigungscodes beträgt weniger als 60 Sekunden. Bitte rufen Sie ihn später erneut ab");
        dir.put(514, "Telefonnummer ist nicht gebunden");
        dir.put(515, "Die Telefonnummer stimmt nicht mit der an den aktuellen Benutzer gebundenen Nummer überein. Bitte überprüfen Sie sie und geben Sie sie erneut ein");
        dir.put(516, "Namen können nicht gleich sein");
        dir.put(517, "Es gibt auch Datensammler unter dem Benutzer oder Kraftwerk");
        dir.put(518, "Dem Benutzer sind auch untergeordnete Benutzer zugeordnet");
        dir.put(519, "Benutzer existiert bereits");
        dir.put(520, "Datalogger nummer wurde registriert");
        dir.put(521, "Der Datalogger gehört nicht diesem Benutzer");
        // Must keep exactly one %s for the String.format call in the Rsp overload.
        dir.put(522, "Der Datenlogger wurde von %s hinzugefügt");
        dir.put(523, "Kein Zuschauerkonto");
        dir.put(524, "Das Intervall zwischen dem Senden der SMS-Bestätigungscodes ist zu kurz. Bitte versuchen Sie es später erneut");
        dir.put(768, "Das Protokoll enthält keine optionalen Felder");
        dir.put(1024, "Unterstützen Sie nur Kraftwerksbesitzer");
        dir.put(1025, "Unterstützen Sie nur Wiederverkäufer");
        dir.put(1026, "Unterstützen Sie nur Gerätehersteller");
        dir.put(1027, "Der übergeordnete Benutzer muss ein Händler oder Gerätehersteller sein");
        dir.put(1028, "Nicht unterstützte Auflademethode");
        dir.put(1029, "Doppelte Logger-Nummer");
        dir.put(1030, "Ungültige GPRS-Karte");
        dir.put(1031, "Benutzer wurde nicht vom Administrator erstellt");
        dir.put(1032, "Unterstützen Sie nur Werkskonten und Händler");
        dir.put(1040, "Der Kunde hat den Code gescannt");
        dir.put(1041, "Der Schlüssel ist abgelaufen oder kann nicht gefunden werden. Bitte ersetzen Sie den QR-Code und scannen Sie ihn erneut");
        dir.put(1042, "Ungültige CCID");
        dir.put(1792, "Alle Holzfäller müssen dem Händler gehören");
    }

    /**
     * Polish table, selected by the "pl" prefix. It has the same code keys as the English table.
     */
    private static void initDicPl() {
        dir.put(0, "OK, bez błędów");
        dir.put(1, "Ponieść porażkę");
        dir.put(2, "Koniec czasu");
        dir.put(3, "Wyjątek systemowy");
        dir.put(4, "Nieweryfikowalny podpis");
        dir.put(5, "Niewłaściwa wartość soli, stosowana niezgodnie z zasadami");
        dir.put(6, "Błąd formatu parametru");
        dir.put(7, "Brak wymaganego parametru");
        dir.put(8, "To konto nie jest uprawnione do wykonania tej operacji");
        dir.put(9, "Nieobsługiwana operacja");
        dir.put(10, "Niecertyfikowany");
        dir.put(11, "Nieautoryzowana operacja");
        dir.put(12, "Brak zapisu");
        dir.put(13, "Operacja jest zbyt częsta, odczekaj 1 godzinę i spróbuj ponownie");
        dir.put(14, "Powtarzające się operacje");
        dir.put(15, "Nie znaleziono klucza producenta");
        dir.put(16, "Nazwa użytkownika lub hasło są nieprawidłowe, sprawdź i zaloguj się ponownie");
        dir.put(17, "Nieprawidłowy format hasła");
        dir.put(18, "Numer telefonu został powiązany z innym kontem");
        dir.put(19, "Zły format numeru telefonu");
        dir.put(20, "Błąd formatu wiadomości e-mail");
        dir.put(21, "Błąd formatu nazwy użytkownika");
        dir.put(22, "Błąd formatu nazwy firmy");
        dir.put(23, "Nieprawidłowy kod producenta");
        dir.put(24, "Zduplikowana nazwa użytkownika");
        dir.put(25, "Konto zostało zamrożone, skontaktuj się z administratorem, aby rozwiązać problem");
        dir.put(256, "To konto nie ma uprawnień do tej operacji");
        dir.put(257, "Nie można znaleźć rejestratora");
        dir.put(258, "Urządzenie nie zostało znalezione");
        dir.put(259, "Nieprawidłowy numer PN rejestratora");
        dir.put(260, "Nie można znaleźć elektrowni");
        dir.put(261, "Nie znaleziono użytkownika. Zmodyfikuj i spróbuj ponownie");
        dir.put(262, "Urządzenie jest offline");
        dir.put(263, "Rejestrator jest offline");
        dir.put(264, "Ostrzeżenie o nieodnalezieniu urządzenia");
        dir.put(265, "Nie można znaleźć detektora otoczenia");
        dir.put(271, "Bez modyfikacji");
        dir.put(272, "Powtórz wiązanie");
        dir.put(273, "Nie obsługuje dodawania kolektorów danych innych producentów");
        dir.put(276, "Nie jest obsługiwane przenoszenie właścicieli elektrowni zawierających kolektory danych innych producentów");
        dir.put(288, "Nie znaleziono kamery");
        dir.put(352, "Nie znaleziono oprogramowania układowego");
        dir.put(353, "Nie znaleziono porozumienia");
        dir.put(368, "Nie mogę znaleźć postaci");
        dir.put(369, "Nie można znaleźć grupy użytkowników");
        dir.put(370, "Nie można znaleźć grupy roślin");
        dir.put(371, "Nie można znaleźć pakietu doładowania ruchu GPRS");
        dir.put(372, "Nie znaleziono zlecenia doładowania ruchu GPRS, skontaktuj się z administratorem, aby go rozwiąza");
        dir.put(384, "Nie można znaleźć kodu weryfikacyjnego SMS");
        dir.put(385, "Nie znaleziono urządzenia_token");
        dir.put(386, "Nie znaleziono informacji o konfiguracji urządzenia");
        dir.put(387, "Nie można znaleźć typu rejestratora");
        dir.put(512, "Kod weryfikacyjny jest nieprawidłowy, sprawdź go i wprowadź ponownie");
        dir.put(513, "Interwał uzyskiwania kodu weryfikacyjnego jest krótszy niż 60 sekund, prosimy o ponowne uzyskanie go później");
        dir.put(514, "Numer telefonu nie jest związany");
        dir.put(515, "Numer telefonu nie odpowiada numerowi powiązanemu z bieżącym użytkownikiem, sprawdź i wprowadź ponownie");
        dir.put(516, "Nazwy nie mogą być takie same");
        dir.put(517, "Istnieją również kolektory danych pod użytkownikiem lub elektrownią");
        dir.put(518, "Użytkownik ma również użytkowników podrzędnych");
        dir.put(519, "Użytkownik już istnieje");
        dir.put(520, "Numer rejestratora został zarejestrowany");
        dir.put(521, "Rejestrator danych nie należy do tego użytkownika");
        // Format template for code 522. The %s receives the text found between parentheses in the
        // server's desc.
        dir.put(522, "Rejestrator danych został dodany przez %s");
        dir.put(523, "To nie jest konto widza");
        dir.put(524, "Odstęp czasu między wysyłaniem kodów weryfikacyjnych SMS jest zbyt krótki, spróbuj ponownie później");
        dir.put(768, "W protokole nie ma pól opcjonalnych");
        dir.put(1024, "Wspieraj tylko właścicieli elektrowni");
        dir.put(1025, "Wspieraj tylko sprzedawców");
        dir.put(1026, "Obsługuj tylko producentów urządzeń");
        dir.put(1027, "Nadrzędnym użytkownikiem musi być sprzedawca lub producent sprzętu");
        dir.put(1028, "Nieobsługiwana metoda ładowania");
        dir.put(1029, "Zduplikowany numer rejestratora");
        dir.put(1030, "Nieważna karta GPRS");
        dir.put(1031, "Użytkownik nie został utworzony przez administratora");
        dir.put(1032, "Obsługuj tylko konta fabryczne i dealerów");
        dir.put(1040, "Klient zeskanował kod");
        dir.put(1041, "Klucz wygasł lub nie można go znaleźć, wymień kod QR i zeskanuj ponownie");
        dir.put(1042, "Nieprawidłowy CCID");
        dir.put(1792, "Wszyscy rejestratorzy muszą należeć do dystrybutora");
    }

    /**
     * Czech table, selected by the "cs" prefix. It has the same code keys as the English table.
     */
    private static void initDicCs() {
        dir.put(0, "OK, žádné chyby");
        dir.put(1, "Selhat");
        dir.put(2, "Časový limit");
        dir.put(3, "Systémová výjimka");
        dir.put(4, "Neověřitelný podpis");
        dir.put(5, "Nesprávná hodnota soli, nepoužívá se podle pravidel");
        dir.put(6, "Chyba formátu parametru");
        dir.put(7, "Chybí požadovaný parametr");
        dir.put(8, "Tento účet nemá oprávnění k provedení této operace");
        dir.put(9, "Nepodporovaný provoz");
        dir.put(10, "Necertifikované");
        dir.put(11, "Neoprávněný provoz");
        dir.put(12, "žádný záznam");
        dir.put(13, "Operace je příliš častá, počkejte prosím 1 hodinu a zkuste to znovu");
        dir.put(14, "Opakované operace");
        dir.put(15, "Klíč výrobce nenalezen");
        dir.put(16, "Uživatelské jméno nebo heslo je nesprávné, prosím zkontrolujte a přihlaste se znovu");
        dir.put(17, "Nesprávný formát hesla");
        dir.put(18, "Telefonní číslo bylo svázáno s jiným účtem");
        dir.put(19, "Nesprávný formát telefonního čísla");
        dir.put(20, "Chyba formátu e-mailu");
        dir.put(21, "Chyba formátu uživatelského jména");
        dir.put(22, "Chyba formátu názvu společnosti");
        dir.put(23, "Neplatný kód výrobce");
        dir.put(24, "Duplicitní uživatelské jméno");
        dir.put(25, "Účet byl zmražen, obraťte se prosím na správce a vyřešte problém");
        dir.put(256, "Tento účet nemá oprávnění k operaci");
        dir.put(257, "Nelze najít záznamník");
        dir.put(258, "Zařízení nenalezeno");
        dir.put(259, "Neplatné PN číslo zapisovače");
        dir.put(260, "Elektrárnu nelze najít");
        dir.put(261, "Uživatel nebyl nalezen, upravte jej a zkuste to znovu");
        dir.put(262, "Zařízení je offline");
        dir.put(263, "Datalogger je offline");
        dir.put(264, "Varování nenalezeno zařízení");
        dir.put(265, "Nelze najít detektor prostředí");
        dir.put(271, "žádná úprava");
        dir.put(272, "Opakujte vazbu");
        dir.put(273, "Nepodporuje přidávání datových kolektorů od jiných výrobců");
        dir.put(276, "Přesun vlastníků elektráren, které obsahují datové kolektory od jiných výrobců, není podporován");
        dir.put(288, "Kamera nenalezena");
        dir.put(352, "Firmware nenalezen");
        dir.put(353, "Dohoda nenalezena");
        dir.put(368, "Nelze najít postavu");
        dir.put(369, "Uživatelskou skupinu nelze najít");
        dir.put(370, "Nelze najít skupinu rostlin");
        dir.put(371, "Nelze najít balíček dobíjení provozu GPRS");
        dir.put(372, "Pořadí dobíjení GPRS provozu nebylo nalezeno, kontaktujte prosím administrátora pro vyřešení");
        dir.put(384, "Nelze najít ověřovací kód SMS");
        dir.put(385, "Device_token nebyl nalezen");
        dir.put(386, "Informace o konfiguraci zařízení nebyly nalezeny");
        dir.put(387, "Nelze najít typ datalogger");
        dir.put(512, "Ověřovací kód je nesprávný, zkontrolujte jej a zadejte jej znovu");
        dir.put(513, "Interval pro získání ověřovacího kódu je kratší než 60 sekund, získejte jej znovu později");
        dir.put(514, "Telefonní číslo není vázáno");
        dir.put(515, "Telefonní číslo neodpovídá číslu vázanému na aktuálního uživatele, zkontrolujte jej a zadejte znovu");
        dir.put(516, "jména nemohou být stejná");
        dir.put(517, "K dispozici jsou také datové kolektory pod uživatelem nebo elektrárnou");
        dir.put(518, "Uživatel má také podřízené uživatele");
        dir.put(519, "Uživatel již existuje");
        dir.put(520, "Číslo zapisovače bylo zaregistrováno");
        dir.put(521, "Záznamník dat tomuto uživateli nepatří");
        // Template with one %s, formatted only by the Rsp overload of getValue.
        dir.put(522, "Datalogger byl přidán uživatelem %s");
        dir.put(523, "Nejedná se o účet diváka");
        dir.put(524, "Interval mezi odesíláním ověřovacích SMS kódů je příliš krátký, zkuste to prosím znovu později");
        dir.put(768, "V protokolu nejsou žádná volitelná pole");
        dir.put(1024, "Podporujte pouze vlastníky elektráren");
        dir.put(1025, "Podporujte pouze prodejce");
        dir.put(1026, "Podporujte pouze výrobce zařízení");
        dir.put(1027, "Nejlepší uživatel musí být prodejce nebo výrobce zařízení");
        dir.put(1028, "Nepodporovaná metoda dobíjení");
        dir.put(1029, "Duplicitní číslo zapisovače");
        dir.put(1030, "Neplatná karta GPRS");
        dir.put(1031, "Uživatel není vytvořen administrátorem");
        dir.put(1032, "Podporujte pouze tovární účty a prodejce");
        dir.put(1040, "Klient naskenoval kód");
        dir.put(1041, "Platnost klíče vypršela nebo jej nelze najít, vyměňte prosím QR kód a znovu naskenujte");
        dir.put(1042, "Neplatné CCID");
        dir.put(1792, "Všechny zapisovače musí patřit distributorovi");
    }

    /**
     * Fills the code-to-message map with the Thai messages.
     */
    private static void initDicTh() {
        // Thai text for each code, under the same key set as the English table. A code absent
        // here, such as 26, falls back to the generic error string.
        dir.put(0, "ปกติ");
        dir.put(1, "ล้มเหลว");
        dir.put(2, "หมดเวลา");
        dir.put(3, "ระบบผิดพลาด");
        dir.put(4, "ลายเซ็นไม่สามารถตรวจสอบได้");
        dir.put(5, "Salt ผิดพลาด ไม่เป็นไปตามกฎ");
        dir.put(6, "รูปแบบพารามิเตอร์ผิดพลาด");
        dir.put(7, "ขาดพารามิเตอร์ที่จำเป็น");
        dir.put(8, "บัญชีนี้ไม่มีสิทธิ์ดำเนินการนี้");
        dir.put(9, "การดำเนินการไม่ได้รับการสนับสนุน");
        dir.put(10, "การรับรองไม่ผ่าน");
        dir.put(11, "การดำเนินการที่ไม่มีสิทธิ์");
        dir.put(12, "ไม่มีบันทึก");
        dir.put(13, "การดำเนินการบ่อยเกินไป กรุณารอ 1 นาทีก่อนดำเนินการอีกครั้ง");
        dir.put(14, "ดำเนินการซ้ำ");
        dir.put(15, "ไม่พบคีย์ผู้ผลิต");
        dir.put(16, "ชื่อผู้ใช้หรือรหัสผ่านผิดพลาด กรุณาตรวจสอบและเข้าสู่ระบบอีกครั้ง");
        dir.put(17, "รูปแบบรหัสผ่านผิดพลาด");
        dir.put(18, "หมายเลขโทรศัพท์ถูกผูกกับบัญชีอื่นแล้ว");
        dir.put(19, "รูปแบบหมายเลขโทรศัพท์ผิดพลาด");
        dir.put(20, "รูปแบบอีเมลผิดพลาด");
        dir.put(21, "รูปแบบชื่อผู้ใช้ผิดพลาด");
        dir.put(22, "ชื่อบริษัทผิดพลาด");
        dir.put(23, "รหัสโรงงานไม่ถูกต้อง");
        dir.put(24, "ชื่อผู้ใช้ซ้ำ");
        dir.put(25, "บัญชีนี้ถูกระงับ กรุณาติดต่อผู้ดูแลระบบเพื่อแก้ไข");
        dir.put(256, "บัญชีนี้ไม่มีสิทธิ์นี้");
        dir.put(257, "ไม่พบเครื่องบันทึกข้อมูล");
        dir.put(258, "ไม่พบอุปกรณ์");
        dir.put(259, "หมายเลขเครื่องบันทึกข้อมูลไม่ถูกต้อง");
        dir.put(260, "ไม่พบสถานีไฟฟ้า");
        dir.put(261, "ไม่พบผู้ใช้ กรุณาแก้ไขและลองอีกครั้ง");
        dir.put(262, "อุปกรณ์ออฟไลน์");
        dir.put(263, "เครื่องบันทึกข้อมูลออฟไลน์");
        dir.put(264, "ไม่พบการแจ้งเตือนอุปกรณ์");
        dir.put(265, "ไม่พบเครื่องตรวจจับสภาพแวดล้อม");
        dir.put(271, "ไม่มีการเปลี่ยนแปลงใดๆ");
        dir.put(272, "การผูกซ้ำ");
        dir.put(273, "ไม่สนับสนุนการเพิ่มเครื่องบันทึกข้อมูลจากผู้ผลิตรายอื่น");
        dir.put(276, "ไม่สนับสนุนเจ้าของสถานีเคลื่อนที่ที่มีเครื่องบันทึกข้อมูลจากผู้ผลิตรายอื่น");
        dir.put(288, "ไม่พบกล้อง");
        dir.put(352, "ไม่พบเฟิร์มแวร์");
        dir.put(353, "ไม่พบข้อตกลง");
        dir.put(368, "ไม่พบตัวละคร");
        dir.put(369, "ไม่พบกลุ่มผู้ใช้");
        dir.put(370, "ไม่พบการจัดกลุ่มสถานีไฟฟ้า");
        dir.put(371, "ไม่พบแพ็คเกจเติมข้อมูล GPRS");
        dir.put(372, "ไม่พบคำสั่งซื้อเติมข้อมูล GPRS กรุณาติดต่อผู้ดูแลระบบเพื่อแก้ไข");
        dir.put(384, "ไม่พบรหัสยืนยัน SMS");
        dir.put(385, "ไม่พบ device_token");
        dir.put(386, "ไม่พบข้อมูลการกำหนดค่าอุปกรณ์");
        dir.put(387, "ไม่พบประเภทเครื่องขุดเจาะ");
        dir.put(512, "รหัสยืนยันผิดพลาด กรุณาตรวจสอบและป้อนใหม่");
        dir.put(513, "ช่วงเวลารหัสยืนยันน้อยกว่า 60 วินาที กรุณารอสักครู่แล้วลองอีกครั้ง");
        dir.put(514, "หมายเลขโทรศัพท์ไม่ได้ถูกผูกไว้");
        dir.put(515, "หมายเลขโทรศัพท์ไม่ตรงกับหมายเลขที่ผูกไว้กับผู้ใช้ปัจจุบัน กรุณาตรวจสอบและป้อนใหม่");
        dir.put(516, "ชื่อไม่สามารถซ้ำกันได้");
        dir.put(517, "ผู้ใช้หรือสถานีไฟฟ้ายังมีเครื่องขุดเจาะอยู่");
        dir.put(518, "ผู้ใช้ยังมีผู้ใช้ภายใต้การดูแลอยู่");
        dir.put(519, "ผู้ใช้นี้มีอยู่แล้ว");
        dir.put(520, "หมายเลขเครื่องบันทึกข้อมูลถูกใช้งานแล้ว");
        dir.put(521, "เครื่องบันทึกข้อมูลไม่ใช่ของผู้ใช้");
        // The %s here is replaced with the adder's name when the Rsp overload handles code 522.
        dir.put(522, "เครื่องบันทึกข้อมูลถูกเพิ่มโดย %s");
        dir.put(523, "ไม่ใช่บัญชีผู้เยี่ยมชม");
        dir.put(524, "ช่วงเวลาการส่งรหัสยืนยัน SMS สั้นเกินไป กรุณาลองอีกครั้งในภายหลัง");
        dir.put(768, "ไม่มีฟิลด์ที่เลือกได้ในโปรโตคอล");
        dir.put(1024, "สนับสนุนเฉพาะเจ้าของสถานีไฟฟ้า");
        dir.put(1025, "สนับสนุนเฉพาะตัวแทนจำหน่าย");
        dir.put(1026, "สนับสนุนเฉพาะผู้ผลิตอุปกรณ์");
        dir.put(1027, "ผู้ใช้หลักต้องเป็นตัวแทนจำหน่ายหรือผู้ผลิตอุปกรณ์");
        dir.put(1028, "ไม่สนับสนุนวิธีการเติมเงิน");
        dir.put(1029, "หมายเลขเครื่องขุดเจาะซ้ำ");
        dir.put(1030, "บัตร GPRS ไม่ถูกต้อง");
        dir.put(1031, "ผู้ใช้ไม่ได้ถูกสร้างโดยผู้ดูแลระบบ");
        dir.put(1032, "สนับสนุนเฉพาะบัญชีผู้ผลิตและตัวแทนจำหน่าย");
        dir.put(1040, "ไคลเอนต์ได้สแกน QR Code แล้ว");
        dir.put(1041, "คีย์หมดอายุหรือไม่พบ กรุณาเปลี่ยน QR Code และสแกนอีกครั้ง");
        dir.put(1042, "CCID ไม่ถูกต้อง");
        dir.put(1792, "เครื่องบันทึกข้อมูลต้องเป็นของตัวแทนจำหน่าย");
    }

    // 意大利语错误提示
    private static void initDicIt() {
        dir.put(0, "Normale");
        dir.put(1, "Fallito");
        dir.put(2, "Timeout");
        dir.put(3, "Errore di sistema");
        dir.put(4, "Firme non verificabili");
        dir.put(5, "Errore Salt, non conforme alle regole");
        dir.put(6, "Errore nel formato del parametro");
        dir.put(7, "Mancano parametri necessari");
        dir.put(8, "Questo account non ha il permesso di eseguire questa operazione");
        dir.put(9, "Operazione non supportata");
        dir.put(10, "Certificazione non superata");
        dir.put(11, "Operazione non autorizzata");
        dir.put(12, "Nessun record trovato");
        dir.put(13, "Operazione troppo frequente, attendere 1 minuto prima di riprovare");
        dir.put(14, "Operazione ripetuta");
        dir.put(15, "Chiave del produttore non trovata");
        dir.put(16, "Nome utente o password errati, verificare e riprovare");
        dir.put(17, "Formato della password errato");
        dir.put(18, "Il numero di telefono \u00e8 gi\u00e0 associato a un altro account");
        dir.put(19, "Formato del numero di telefono errato");
        dir.put(20, "Formato email errato");
        dir.put(21, "Formato del nome utente errato");
        dir.put(22, "Nome dell'azienda errato");
        dir.put(23, "Codice fabbrica non valido");
        dir.put(24, "Nome utente duplicato");
        dir.put(25, "Questo account \u00e8 stato bloccato. Contattare l'amministratore per risolvere");
        dir.put(256, "Questo account non ha questa autorizzazione");
        dir.put(257, "Data logger non trovato");
        dir.put(258, "Dispositivo non trovato");
        dir.put(259, "Numero del data logger non valido");
        dir.put(260, "Centrale elettrica non trovata");
        dir.put(261, "Utente non trovato, modificare e riprovare");
        dir.put(262, "Dispositivo offline");
        dir.put(263, "Data logger offline");
        dir.put(264, "Allarme del dispositivo non trovato");
        dir.put(265, "Rilevatore ambientale non trovato");
        dir.put(271, "Nessuna modifica effettuata");
        dir.put(272, "Associazione duplicata");
        dir.put(273, "Non supporta l'aggiunta di data logger di altri produttori");
        dir.put(276, "Non supporta i proprietari di stazioni mobili che contengono data logger di altri produttori");
        dir.put(288, "Telecamera non trovata");
        dir.put(352, "Firmware non trovato");
        dir.put(353, "Accordo non trovato");
        dir.put(368, "Personaggio non trovato");
        dir.put(369, "Gruppo utenti non trovato");
        dir.put(370, "Gruppo di centrali elettriche non trovato");
        dir.put(371, "Pacchetto di ricarica traffico GPRS non trovato");
        dir.put(372, "Ordine di ricarica traffico GPRS non trovato, contattare l'amministratore per risolvere");
        dir.put(384, "Codice di verifica SMS non trovato");
        dir.put(385, "Device_token non trovato");
        dir.put(386, "Informazioni di configurazione del dispositivo non trovate");
        dir.put(387, "Tipo di escavatore non trovato");
        dir.put(512, "Codice di verifica errato, verificare e reinserire");
        dir.put(513, "Intervallo del codice di verifica inferiore a 60 secondi, attendere e riprovare");
        dir.put(514, "Numero di telefono non associato");
        dir.put(515, "Il numero di telefono non corrisponde a quello associato all'utente corrente, verificare e reinserire");
        dir.put(516, "Il nome non pu\u00f2 essere uguale");
        dir.put(517, "L'utente o la centrale elettrica ha ancora escavatori");
        dir.put(518, "L'utente ha ancora utenti subordinati");
        dir.put(519, "Utente gi\u00e0 esistente");
        dir.put(520, "Numero del data logger gi\u00e0 registrato");
        dir.put(521, "Il data logger non appartiene all'utente");
        dir.put(522, "Il data logger \u00e8 gi\u00e0 stato aggiunto da %s");
        dir.put(523, "Non \u00e8 un account visitatore");
        dir.put(524, "Intervallo di invio del codice di verifica SMS troppo breve, riprovare pi\u00f9 tardi");
        dir.put(768, "Nessun campo opzionale nel protocollo");
        dir.put(1024, "Supporta solo i proprietari di centrali elettriche");
        dir.put(1025, "Supporta solo i distributori");
        dir.put(1026, "Supporta solo i produttori di dispositivi");
        dir.put(1027, "Gli utenti principali devono essere distributori o produttori di dispositivi");
        dir.put(1028, "Metodo di ricarica non supportato");
        dir.put(1029, "Numero escavatore duplicato");
        dir.put(1030, "Carta GPRS non valida");
        dir.put(1031, "L'utente non \u00e8 stato creato dall'amministratore");
        dir.put(1032, "Supporta solo account di produttori e distributori");
        dir.put(1040, "Il client ha gi\u00e0 scansionato il codice QR");
        dir.put(1041, "La chiave \u00e8 scaduta o non trovata, sostituire il codice QR e scansionare di nuovo");
        dir.put(1042, "CCID non valido");
        dir.put(1792, "Il data logger deve appartenere al distributore");
    }

    // 日语错误提示
    private static void initDicJa() {
        // Japanese table, selected by the "ja" prefix. It has the same code keys as the English
        // table.
        dir.put(0, "正常");
        dir.put(1, "失敗しました");
        dir.put(2, "タイムアウト");
        dir.put(3, "システムエラー");
        dir.put(4, "署名を検証できません");
        dir.put(5, "ソルトが規則に従っていません");
        dir.put(6, "パラメータの形式が正しくありません");
        dir.put(7, "必要なパラメータが不足しています");
        dir.put(8, "このアカウントにはこの操作の権限がありません");
        dir.put(9, "サポートされていない操作です");
        dir.put(10, "認証に失敗しました");
        dir.put(11, "許可されていない操作です");
        dir.put(12, "記録がありません");
        dir.put(13, "操作が頻繁すぎます。1分後に再度操作してください");
        dir.put(14, "重複した操作です");
        dir.put(15, "メーカーキーが見つかりません");
        dir.put(16, "ユーザー名またはパスワードが間違っています。確認して再度ログインしてください");
        dir.put(17, "パスワードの形式が正しくありません");
        dir.put(18, "この電話番号は既に他のアカウントに紐付けられています");
        dir.put(19, "電話番号の形式が正しくありません");
        dir.put(20, "メールアドレスの形式が正しくありません");
        dir.put(21, "ユーザー名の形式が正しくありません");
        dir.put(22, "会社名が正しくありません");
        dir.put(23, "工場コードが無効です");
        dir.put(24, "ユーザー名が重複しています");
        dir.put(25, "このアカウントは凍結されています。管理者に連絡して解決してください");

        dir.put(256, "このアカウントにはこの権限がありません");
        dir.put(257, "データロガーが見つかりません");
        dir.put(258, "デバイスが見つかりません");
        dir.put(259, "データロガー番号が無効です");
        dir.put(260, "発電所が見つかりません");
        dir.put(261, "ユーザーが見つかりません。修正して再試行してください");
        dir.put(262, "デバイスがオフラインです");
        dir.put(263, "データロガーがオフラインです");
        dir.put(264, "デバイスのアラームが見つかりません");
        dir.put(265, "環境検出器が見つかりません");

        dir.put(271, "変更はありません");
        dir.put(272, "重複した紐付けです");
        dir.put(273, "他のメーカーのデータロガーの追加はサポートされていません");
        dir.put(276, "他のメーカーのデータロガーを含む発電所のオーナーはサポートされていません");

        dir.put(288, "カメラが見つかりません");

        dir.put(352, "ファームウェアが見つかりません");
        dir.put(353, "プロトコルが見つかりません");

        dir.put(368, "ロールが見つかりません");
        dir.put(369, "ユーザーグループが見つかりません");
        dir.put(370, "発電所グループが見つかりません");
        dir.put(371, "GPRS通信チャージパッケージが見つかりません");
        dir.put(372, "GPRS通信チャージの注文が見つかりません。管理者に連絡して解決してください");

        dir.put(384, "SMS認証コードが見つかりません");
        dir.put(385, "device_tokenが見つかりません");
        dir.put(386, "デバイスの設定情報が見つかりません");
        dir.put(387, "データロガーの種類が見つかりません");

        dir.put(512, "認証コードが間違っています。確認して再入力してください");
        dir.put(513, "認証コードの取得間隔が60秒未満です。しばらくしてから再取得してください");
        dir.put(514, "電話番号が紐付けられていません");
        dir.put(515, "電話番号が現在のユーザーに紐付けられた番号と一致しません。確認して再入力してください");
        dir.put(516, "同じ名前は使用できません");
        dir.put(517, "ユーザーまたは発電所にまだデータロガーがあります");
        dir.put(518, "ユーザーにはまだ下位ユーザーがいます");
        dir.put(519, "ユーザーは既に存在します");
        dir.put(520, "データロガー番号は既に登録されています");
        dir.put(521, "データロガーはこのユーザーのものではありません");
        // The %s sits inside the sentence rather than at its end. String.format places the name
        // wherever the specifier appears, so word order can differ between languages.
        dir.put(522, "このデータロガーは%sによって追加されています");
        dir.put(523, "ビジターアカウントではありません");
        dir.put(524, "SMS認証コードの送信間隔が短すぎます。しばらくしてから再試行してください");

        dir.put(768, "プロトコルに選択可能なフィールドがありません");

        dir.put(1024, "発電所のオーナーのみサポートしています");
        dir.put(1025, "販売店のみサポートしています");
        dir.put(1026, "設備メーカーのみサポートしています");
        dir.put(1027, "上位ユーザーは販売店または設備メーカーである必要があります");
        dir.put(1028, "このチャージ方法はサポートされていません");

        dir.put(1029, "データロガー番号が重複しています");
        dir.put(1030, "無効なGPRSカードです");
        dir.put(1031, "このユーザーは管理者によって作成されていません");
        dir.put(1032, "メーカーアカウントと販売店のみサポートしています");

        dir.put(1040, "クライアントはコードをスキャンしました");
        dir.put(1041, "キーの有効期限が切れているか見つかりません。QRコードを替えて再スキャンしてください");
        dir.put(1042, "無効なCCIDです");

        dir.put(1792, "データロガーは販売店に属している必要があります");
    }

    // 缅甸语错误提示
    private static void initDicMy() {
        // Burmese table, selected by the "my" prefix. It has the same code keys as the English
        // table, including 1040.
        dir.put(0, "ပုံမှန်");
        dir.put(1, "မအောင်မြင်ပါ");
        dir.put(2, "အချိန်ကုန်သွားပါပြီ");
        dir.put(3, "စနစ်အမှား");
        dir.put(4, "လက်မှတ်ကို အတည်ပြု၍မရပါ");
        dir.put(5, "Salt သည် စည်းမျဉ်းနှင့် မကိုက်ညီပါ");
        dir.put(6, "ပါရာမီတာ ပုံစံမှားနေပါသည်");
        dir.put(7, "လိုအပ်သော ပါရာမီတာများ မပြည့်စုံပါ");
        dir.put(8, "ဤအကောင့်တွင် ဤလုပ်ဆောင်ချက်အတွက် ခွင့်ပြုချက်မရှိပါ");
        dir.put(9, "ပံ့ပိုးမထားသော လုပ်ဆောင်ချက်");
        dir.put(10, "အထောက်အထားစိစစ်ခြင်း မအောင်မြင်ပါ");
        dir.put(11, "ခွင့်ပြုချက်မရှိသော လုပ်ဆောင်ချက်");
        dir.put(12, "မှတ်တမ်းမရှိပါ");
        dir.put(13, "လုပ်ဆောင်ချက် အကြိမ်များလွန်းပါသည်။ ၁ မိနစ်စောင့်ပြီးမှ ထပ်မံလုပ်ဆောင်ပါ");
        dir.put(14, "ထပ်တူလုပ်ဆောင်ချက်");
        dir.put(15, "ထုတ်လုပ်သူ ကီးကို ရှာမတွေ့ပါ");
        dir.put(16, "အသုံးပြုသူအမည် သို့မဟုတ် စကားဝှက် မှားနေပါသည်။ စစ်ဆေးပြီး ပြန်လည်ဝင်ရောက်ပါ");
        dir.put(17, "စကားဝှက် ပုံစံမှားနေပါသည်");
        dir.put(18, "ဤဖုန်းနံပါတ်ကို အခြားအကောင့်နှင့် ချိတ်ဆက်ထားပြီးဖြစ်သည်");
        dir.put(19, "ဖုန်းနံပါတ် ပုံစံမှားနေပါသည်");
        dir.put(20, "အီးမေးလ် ပုံစံမှားနေပါသည်");
        dir.put(21, "အသုံးပြုသူအမည် ပုံစံမှားနေပါသည်");
        dir.put(22, "ကုမ္ပဏီအမည် မမှန်ကန်ပါ");
        dir.put(23, "စက်ရုံကုဒ် မမှန်ကန်ပါ");
        dir.put(24, "အသုံးပြုသူအမည် ထပ်နေပါသည်");
        dir.put(25, "ဤအကောင့်ကို ရပ်ဆိုင်းထားပါသည်။ စီမံခန့်ခွဲသူထံ ဆက်သွယ်ဖြေရှင်းပါ");

        dir.put(256, "ဤအကောင့်တွင် ဤခွင့်ပြုချက်မရှိပါ");
        dir.put(257, "ဒေတာလော့ဂါကို ရှာမတွေ့ပါ");
        dir.put(258, "စက်ပစ္စည်းကို ရှာမတွေ့ပါ");
        dir.put(259, "ဒေတာလော့ဂါ နံပါတ် မမှန်ကန်ပါ");
        dir.put(260, "ဓာတ်အားပေးစက်ရုံကို ရှာမတွေ့ပါ");
        dir.put(261, "အသုံးပြုသူကို ရှာမတွေ့ပါ။ ပြင်ဆင်ပြီး ထပ်ကြိုးစားပါ");
        dir.put(262, "စက်ပစ္စည်း အော့ဖ်လိုင်းဖြစ်နေပါသည်");
        dir.put(263, "ဒေတာလော့ဂါ အော့ဖ်လိုင်းဖြစ်နေပါသည်");
        dir.put(264, "စက်ပစ္စည်း သတိပေးချက်ကို ရှာမတွေ့ပါ");
        dir.put(265, "ပတ်ဝန်းကျင် အာရုံခံကိရိယာကို ရှာမတွေ့ပါ");

        dir.put(271, "ပြင်ဆင်မှု မရှိပါ");
        dir.put(272, "ထပ်တူ ချိတ်ဆက်မှု");
        dir.put(273, "အခြားထုတ်လုပ်သူများ၏ ဒေတာလော့ဂါများ ထည့်ခြင်းကို ပံ့ပိုးမထားပါ");
        dir.put(276, "အခြားထုတ်လုပ်သူများ၏ ဒေတာလော့ဂါများပါဝင်သော ဓာတ်အားပေးစက်ရုံပိုင်ရှင်များကို ပံ့ပိုးမထားပါ");

        dir.put(288, "ကင်မရာကို ရှာမတွေ့ပါ");

        dir.put(352, "ဖမ်းဝဲကို ရှာမတွေ့ပါ");
        dir.put(353, "ပရိုတိုကောကို ရှာမတွေ့ပါ");

        dir.put(368, "အခန်းကဏ္ဍကို ရှာမတွေ့ပါ");
        dir.put(369, "အသုံးပြုသူအုပ်စုကို ရှာမတွေ့ပါ");
        dir.put(370, "ဓာတ်အားပေးစက်ရုံ အုပ်စုကို ရှာမတွေ့ပါ");
        dir.put(371, "GPRS ဒေတာ ဖြည့်သွင်းမှု ပက်ကေ့ချ်ကို ရှာမတွေ့ပါ");
        dir.put(372, "GPRS ဒေတာ ဖြည့်သွင်းမှု အော်ဒါကို ရှာမတွေ့ပါ။ စီမံခန့်ခွဲသူထံ ဆက်သွယ်ဖြေရှင်းပါ");

        dir.put(384, "SMS အတည်ပြုကုဒ်ကို ရှာမတွေ့ပါ");
        dir.put(385, "device_token ကို ရှာမတွေ့ပါ");
        dir.put(386, "စက်ပစ္စည်း ဆက်တင်အချက်အလက်ကို ရှာမတွေ့ပါ");
        dir.put(387, "ဒေတာလော့ဂါ အမျိုးအစားကို ရှာမတွေ့ပါ");

        dir.put(512, "အတည်ပြုကုဒ် မှားနေပါသည်။ စစ်ဆေးပြီး ပြန်ထည့်ပါ");
        dir.put(513, "အတည်ပြုကုဒ် ရယူချိန်ကြား ၆၀ စက္ကန့်အောက်ဖြစ်နေပါသည်။ နောက်မှ ပြန်ရယူပါ");
        dir.put(514, "ဖုန်းနံပါတ် ချိတ်ဆက်မထားပါ");
        dir.put(515, "ဖုန်းနံပါတ်သည် လက်ရှိအသုံးပြုသူ ချိတ်ဆက်ထားသော နံပါတ်နှင့် မကိုက်ညီပါ။ စစ်ဆေးပြီး ပြန်ထည့်ပါ");
        dir.put(516, "အမည်တူ မသုံးနိုင်ပါ");
        dir.put(517, "အသုံးပြုသူ သို့မဟုတ် ဓာတ်အားပေးစက်ရုံတွင် ဒေတာလော့ဂါများ ရှိနေသေးသည်");
        dir.put(518, "အသုံးပြုသူတွင် လက်အောက်ခံ အသုံးပြုသူများ ရှိနေသေးသည်");
        dir.put(519, "အသုံးပြုသူ ရှိပြီးသားဖြစ်သည်");
        dir.put(520, "ဒေတာလော့ဂါ နံပါတ်ကို မှတ်ပုံတင်ပြီးဖြစ်သည်");
        dir.put(521, "ဒေတာလော့ဂါသည် ဤအသုံးပြုသူနှင့် မသက်ဆိုင်ပါ");
        // Template for code 522. Its single %s takes the name parsed from desc in the Rsp
        // overload.
        dir.put(522, "ဤဒေတာလော့ဂါကို %s မှ ထည့်ထားပြီးဖြစ်သည်");
        dir.put(523, "ဧည့်သည်အကောင့် မဟုတ်ပါ");
        dir.put(524, "SMS အတည်ပြုကုဒ် ပို့ချိန်ကြား တိုလွန်းပါသည်။ နောက်မှ ထပ်ကြိုးစားပါ");

        dir.put(768, "ပရိုတိုကောတွင် ရွေးချယ်နိုင်သော အကွက်မရှိပါ");

        dir.put(1024, "ဓာတ်အားပေးစက်ရုံ ပိုင်ရှင်များကိုသာ ပံ့ပိုးပါသည်");
        dir.put(1025, "ဖြန့်ချိသူများကိုသာ ပံ့ပိုးပါသည်");
        dir.put(1026, "စက်ပစ္စည်း ထုတ်လုပ်သူများကိုသာ ပံ့ပိုးပါသည်");
        dir.put(1027, "အထက်အသုံးပြုသူသည် ဖြန့်ချိသူ သို့မဟုတ် စက်ပစ္စည်းထုတ်လုပ်သူ ဖြစ်ရပါမည်");
        dir.put(1028, "ဤငွေဖြည့်နည်းကို ပံ့ပိုးမထားပါ");

        dir.put(1029, "ဒေတာလော့ဂါ နံပါတ် ထပ်နေပါသည်");
        dir.put(1030, "GPRS ကတ် မမှန်ကန်ပါ");
        dir.put(1031, "ဤအသုံးပြုသူကို စီမံခန့်ခွဲသူမှ ဖန်တီးထားခြင်းမဟုတ်ပါ");
        dir.put(1032, "ထုတ်လုပ်သူအကောင့်နှင့် ဖြန့်ချိသူကိုသာ ပံ့ပိုးပါသည်");

        dir.put(1040, "ကလိုင်းယင့်က ကုဒ်ကို စကင်ဖတ်ပြီးပါပြီ");
        dir.put(1041, "ကီး သက်တမ်းကုန်သွားပြီ သို့မဟုတ် ရှာမတွေ့ပါ။ QR ကုဒ်ကို အသစ်လဲပြီး ပြန်စကင်ဖတ်ပါ");
        dir.put(1042, "CCID မမှန်ကန်ပါ");

        dir.put(1792, "ဒေတာလော့ဂါသည် ဖြန့်ချိသူနှင့် သက်ဆိုင်ရပါမည်");
    }

    /**
     * Reads the code from the "err" field and the server's text from the "desc" field of a JSON
     * response. It reloads the message table for the current locale and returns the matching
     * message. Returns "" when context or json is null, and null after starting a login screen for
     * code 10. Otherwise it returns the table text or a generic fallback that includes the code
     * and desc.
     */
    public static String getValue(Context context, JSONObject json) {
        // The empty string is what callers receive when context or json is null. It is distinct
        // from null, which means a login screen was opened.
        String responseMsg = "";
        if (context == null || json == null) {
            return responseMsg;
        }
        // Emptying dir forces initPublic to reload, so a locale change since the last call is
        // picked up. Without the clear, the isEmpty guard in initPublic would keep the earlier
        // language.
        dir.clear();
        // optInt returns 0 when "err" is missing or not a number. Such a response is therefore
        // looked up as code 0, which every table maps to its "normal" text rather than to the
        // fallback.
        int err = json.optInt("err");
        // optString returns "" for a missing "desc", so the fallback message would end with the
        // error_type label followed by ":" and nothing after it.
        String desc = json.optString("desc");
        // Must run after the clear above and before the lookup below. Otherwise dir could be
        // empty, every code would take the fallback path, or the lookup could use another
        // language.
        initPublic(context);//提示信息多语言化
        // Code 10 is not turned into text. The method opens a login screen and returns null, so
        // callers must treat a null result as "navigation already done" and not display it.
        if (NO_AUTH_ERR == err) {
            Intent intent;
            // The argument 13 is passed to H5SwitchUtil.getH5Data as given. A true result opens
            // LoginH5Activity, a false one opens LoginActivityV3.
            if (H5SwitchUtil.getH5Data(13)) {
                intent = new Intent(context, LoginH5Activity.class);
            } else {
                intent = new Intent(context, LoginActivityV3.class);
            }
            // The intent is started as built here, with no extra flags, from whatever context the
            // caller supplied.
            context.startActivity(intent);
            return null;
        }
        try {
            // HashMap.get returns null for a code the loaded table lacks, e.g. 999 or, under
            // English, 26. That null is what selects the fallback below.
            responseMsg = dir.get(err);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a code with no entry, the message becomes error label, ":", code, ",", error_type
        // label, ":", desc. For err 999 and desc "bad" that reads "<error>:999,<error_type>:bad",
        // where the bracketed parts come from the app's string resources.
        if (responseMsg == null) {
            responseMsg = context.getResources().getString(R.string.error) + ":" + err + "," + context.getResources().getString(R.string.error_type) + ":" + desc;
        }
        return responseMsg;
    }

    /**
     * Same lookup as the JSON overload, but the code and description come in as arguments. It does
     * not clear dir, so if a table is already loaded it is used even when the locale has changed
     * since. An empty dir is filled for the current locale.
     */
    public static String getValue(Context context, int err, String desc) {
        String responseMsg = "";
        if (context == null) {
            return responseMsg;
        }
        // Fills dir only when it is empty. Otherwise the table left by an earlier call, in that
        // call's language, answers this lookup.
        initPublic(context);//提示信息多语言化
        // As in the other overloads, code 10 opens a login screen and returns null instead of a
        // message.
        if (NO_AUTH_ERR == err) {
            Intent intent;
            if (H5SwitchUtil.getH5Data(13)) {
                intent = new Intent(context, LoginH5Activity.class);
            } else {
                intent = new Intent(context, LoginActivityV3.class);
            }
            context.startActivity(intent);
            return null;
        }
        try {
            // For code 522 this returns the template with its %s unreplaced, since only the Rsp
            // overload formats it.
            responseMsg = dir.get(err);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // desc is concatenated as given, so a null desc appears as the text "null" at the end of
        // the fallback message.
        if (responseMsg == null) {
            responseMsg = context.getResources().getString(R.string.error) + ":" + err + "," + context.getResources().getString(R.string.error_type) + ":" + desc;
        }
        return responseMsg;
    }

    /**
     * Works like the JSON overload but reads err and desc from an Rsp object and reloads the table
     * for the current locale. For code 10 it opens login through Utils.startActivity. It is the
     * only method here that fills the %s of code 522 with a name taken from desc.
     */
    public static String getValue(Context context, Rsp rsp) {
        String responseMsg = "";
        if (context == null || rsp == null) {
            return responseMsg;
        }
        // Clears the shared table so initPublic loads it again for the locale in effect now, as
        // the JSON overload does.
        dir.clear();
        int err = rsp.err;
        String desc = rsp.desc;
        initPublic(context);//提示信息多语言化
        if (NO_AUTH_ERR == err) {
            // The argument 13 passed to H5SwitchUtil.getH5Data picks the login screen. True opens
            // LoginH5Activity, false opens LoginActivityV3. The activity is started through
            // Utils.startActivity instead of a local Intent.
            if (H5SwitchUtil.getH5Data(13)) {
                Utils.startActivity(context, LoginH5Activity.class);
            } else {
                Utils.startActivity(context, LoginActivityV3.class);
            }
            return null;
        }
        try {
            // Stores the plain table text first, so if the 522 formatting below throws, the catch
            // leaves this unformatted template as the result instead of null.
            responseMsg = dir.get(err);
            // Only the collector-already-added code needs its template filled. Every other code
            // keeps the text returned by the lookup above.
            if (ERR_COLLECTOR_EXISTED == err) {
                // The name is expected between the first "(" and the first ")" of desc. For desc
                // "exists(abc)", i is 6 and j is 10.
                int i = desc.indexOf("(");
                int j = desc.indexOf(")");
                // With i 6 and j 10, substring(7, 10) gives "abc". If desc has no parentheses,
                // both indexes are -1 and substring(0, -1) throws, and a null desc throws at
                // indexOf. Either way the catch keeps the unformatted template.
                String addedBy = desc.substring(i + 1, j);
                // Replaces the %s in the current language's template, e.g. the English one becomes
                // "The datalogger has added by abc". A table without an entry for 522 would pass a
                // null format and throw, and the catch would then keep responseMsg as null.
                responseMsg = String.format(dir.get(err), addedBy);
            }
        } catch (Exception e) {
            // Logs any parsing or formatting error and continues, so a bad desc still yields a
            // message rather than an exception.
            e.printStackTrace();
        }
        if (responseMsg == null) {
            // As in the JSON and int getValue overloads, desc follows error_type after a ":".
            responseMsg = context.getResources().getString(R.string.error) + ":" + err + "," + context.getResources().getString(R.string.error_type) + ":" + desc;
        }
        return responseMsg;
    }

    /**
     * Same behaviour as getValue(Context, int, String), except that login is opened through
     * Utils.startActivity.
     */
    public static String getErrMsg(Context context, int err, String desc) {
        // Like the int overload, it relies on initPublic's isEmpty guard and does not clear dir,
        // so a table loaded earlier keeps its language here.
        String responseMsg = "";
        if (context == null) {
            return responseMsg;
        }
        // Loads a table only into an empty dir. An earlier table, possibly in another language,
        // stays in use.
        initPublic(context);//提示信息多语言化
        // Code 10 starts the login screen through Utils.startActivity and returns null, the same
        // contract as the other methods: null means no message should be shown.
        if (NO_AUTH_ERR == err) {
            if (H5SwitchUtil.getH5Data(13)) {
                Utils.startActivity(context, LoginH5Activity.class);
            } else {
                Utils.startActivity(context, LoginActivityV3.class);
            }
            // Returning here skips the lookup entirely, so the code 10 texts in the language
            // tables are not returned by this method either.
            return null;
        }
        try {
            // A missing code yields null from the map and moves on to the fallback. Code 522 is
            // returned with its %s unreplaced.
            responseMsg = dir.get(err);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds the same fallback as the other methods: error label, the code, error_type label,
        // then desc as passed. For err 0 this branch is not reached, since every table maps 0.
        if (responseMsg == null) {
            responseMsg = context.getResources().getString(R.string.error) + ":" + err + "," + context.getResources().getString(R.string.error_type) + ":" + desc;
        }
        return responseMsg;
    }
}
