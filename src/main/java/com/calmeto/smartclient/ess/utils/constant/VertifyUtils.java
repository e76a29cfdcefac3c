/*
 * Builds signed request URLs for the monitoring API, file upload, registration and third-party
 * login, and reads and rewrites the login state in shared preferences that those URLs depend on.
 * Each signed URL takes a millisecond timestamp as the salt. It hashes the salt plus whatever the
 * method adds (a secret, a token, a password digest and the query tail) with lowercase SHA-1 hex,
 * then formats base?sign=...&salt=... followed by the tail. Role checks and URL choice read the
 * keys "ems_role", "ems_account_visitor" and "venderLoginChild". saveAccount, saveDataToLoginChild
 * and the logout methods write those keys, so a login must store them before getHttpUrl or
 * getFileUploadUrl picks credentials.
 */
package com.calmeto.smartclient.ess.utils.constant;

import android.content.Context;
import android.text.TextUtils;

import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 说明: 验证，获取URL公共类
 */
public class VertifyUtils {
    /**
     * Filled on the first getBaseAction call with the process name and version name, then reused
     * for the life of the process.
     */
    private static String appID = null;
    private static String appVersion = null;

    /**
     * Fallback returned when the context is null or URL building throws; it keeps the sign, salt
     * and token parameter names but leaves them empty.
     */
    private static final String URL_ERR = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=&salt=&token=");

    /**
     * Role codes are kept as strings: callers compare them with equals against String.valueOf of a
     * role, or parse them back with Integer.parseInt against the int stored under "ems_role".
     */
    public static final String ROLE_USER_OWNER = String.valueOf(0);//电站业主
    public static final String ROLE_USER_VENDOR_1 = String.valueOf(1);//安装商
    public static final String ROLE_USER_VENDOR = String.valueOf(2);//代理商
    public static final String ROLE_USER_VENDOR_0 = "15";//经销商
    public static final String ROLE_USER_GROUP = String.valueOf(3);//电网管理
    public static final String ROLE_USER_BROWSER = String.valueOf(5);//浏览者

    private static final String URL_SOURCE = "ESS";

    /**
     * 是否代理商
     */
    public static boolean isVenderAccount(int role) {
        // The int role becomes a string to match the constants: role 15 gives "15", which equals
        // ROLE_USER_VENDOR_0, so the result is true; role 3 gives false.
        String role_str = String.valueOf(role);
        return role_str.equals(ROLE_USER_VENDOR) || role_str.equals(ROLE_USER_VENDOR_1) || role_str.equals(ROLE_USER_VENDOR_0);
    }

    /**
     * 是否管理员身份
     */
    public static boolean isVenderAccount(Context context) {
        boolean ret = false;
        if (context != null) {
            // A stored value of -1 leaves the result false; otherwise only codes 2 and 1 count
            // here, while the int overload also accepts 15.
            int role_tmp = SharedPreferencesUtils.getsum(context, "ems_role");
            if (role_tmp != -1)
                ret = role_tmp == Integer.parseInt(ROLE_USER_VENDOR) || role_tmp == Integer.parseInt(ROLE_USER_VENDOR_1);
        }
        return ret;
    }

    /**
     * 是否代理商
     */
    public static boolean isDealer(Context context) {
        boolean ret = false;
        if (context != null) {
            // Accepts codes 2 and 15; code 1 gives false.
            int role_tmp = SharedPreferencesUtils.getsum(context, "ems_role");
            if (role_tmp != -1)
                ret = role_tmp == Integer.parseInt(ROLE_USER_VENDOR) || role_tmp == Integer.parseInt(ROLE_USER_VENDOR_0);
        }
        return ret;
    }

    /**
     * 是否是安装商  同时检查是否是经销商的管理员
     */
    public static boolean isvendor(Context context) {
        boolean ret = false;
        if (context != null) {
            // Accepts codes 1 and 15; code 2 gives false.
            int role_tmp = SharedPreferencesUtils.getsum(context, "ems_role");
            if (role_tmp != -1)
                ret = role_tmp == Integer.parseInt(ROLE_USER_VENDOR_1) || role_tmp == Integer.parseInt(ROLE_USER_VENDOR_0);
        }
        return ret;
    }

    /**
     * 获取OWNER来源URL
     */
    public static String getOwnerUrl(Context context, String action) {
        // ret starts as URL_ERR, so any exception while reading preferences or building the URL
        // returns the fallback instead of propagating.
        String ret = URL_ERR;
        try {
            String token;
            String secret;

            token = SharedPreferencesUtils.get(context, "ems_token");
            secret = SharedPreferencesUtils.get(context, "ems_secret");

            // A visitor flag of exactly 1 selects the VSS base in getUrl; any other value selects
            // the normal prefix.
            int use_vss = SharedPreferencesUtils.getsum(context, "ems_account_visitor");
            String mu = getUrl(use_vss == 1);
            ret = getFormatUrl(context, mu, action, token, secret);
            // checkVss returns its argument unchanged, so the result is what getFormatUrl built.
            ret = checkVss(use_vss, ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /***
     * 获取代理商来源的url
     */
    public static String getVendorUrl(Context context, String action) {
        String ret = URL_ERR;
        try {
            // Same steps as getOwnerUrl, but signed with the vendor token and secret.
            String token = SharedPreferencesUtils.get(context, "ems_vender_token");
            String secret = SharedPreferencesUtils.get(context, "ems_vender_secret");

            int use_vss = SharedPreferencesUtils.getsum(context, "ems_account_visitor");
            String mu = getUrl(use_vss == 1);
            ret = getFormatUrl(context, mu, action, token, secret);
            ret = checkVss(use_vss, ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Public cache for the custom base URL. Once it holds a non-null value, the preference is not
     * read again here, so a later change to "EB_EXTRA_HTTP_URL" does not reach getUrl unless this
     * field is reset. Other methods read the preference again on each call.
     */
    public static String customUrl;

    private static String getUrl(boolean useVss) {
        if (customUrl == null) {
            customUrl = SharedPreferencesUtils.get(BaseApplication.getAppContext(), "EB_EXTRA_HTTP_URL");
        }
        // A non-empty custom base overrides both the visitor base and the normal prefix.
        if (!TextUtils.isEmpty(customUrl)) {
            return customUrl;
        }
        if (useVss) {
            return "https://vss.platform.example/vss/api";
        } else {
            return WapConstant.URL_SHINEMONITOR_PREFIX;
        }
    }

    /**
     * 检查是否是访客模式（目前原样返回）
     */
    private static String checkVss(int use_vss, String ret) {
        // Returns ret as given, whatever the value of use_vss.
        return ret;
    }

    /**
     * 根据条件调取相应的URL address
     */
    public static String getHttpUrl(Context context, String action) {
        // Starts from the owner URL and switches to vendor credentials only when not in visitor
        // mode. A positive child flag always switches; a negative one switches only for roles 15,
        // 1 or 2; zero keeps the owner URL.
        String ret = URL_ERR;
        if (context != null) {
            ret = getOwnerUrl(context, action);
            if (SharedPreferencesUtils.getsum(context, "ems_account_visitor") != 1) {//非访客模式
                int role = SharedPreferencesUtils.getsum(context, "ems_role");
                int child_flag = SharedPreferencesUtils.getsum(context, "venderLoginChild");
                // Example: child flag 1, set by saveDataToLoginChild for a vendor child, gives the
                // vendor URL whatever the role. Child flag 0 with role 2 keeps the owner URL.
                if (child_flag > 0) {
                    ret = getVendorUrl(context, action);
                } else if (child_flag < 0) {
                    if (role == Integer.parseInt(ROLE_USER_VENDOR_0) || role == Integer.parseInt(ROLE_USER_VENDOR_1) || role == Integer.parseInt(ROLE_USER_VENDOR)) {
                        ret = getVendorUrl(context, action);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 注册VSS（拥有游客模式）专用URL
     * 验证是否为游客模式时，要切换到VSS
     */
    public static String getVisitorUrl(String invCode) {
        // Fills invCode into the validation action with sysType 1; getVerificationUrl uses a
        // different action and sysType 0.
        String format = "https://vss.platform.example/vss/api?action=validateInvCode&invCode=%s&sysType=1";
        return Misc.printf2Str(format, invCode);
    }

    /**
     * 注册VSS（拥有游客模式）专用URL
     * 绑定邮箱，绑定手机时，要切换到VSS
     */
    public static String getVerificationUrl(String invCode) {
        String format = "https://vss.platform.example/vss/api?action=authMobile&invCode=%s&sysType=0";
        return Misc.printf2Str(format, invCode);
    }

    /**
     * Shared signer for getOwnerUrl, getVendorUrl and the three upload builders. action should
     * start with "&" because the query tail is appended straight after the token value.
     */
    private static String getFormatUrl(Context context, String mu, String action, String token, String secret) {
        if (context == null) {
            L.e("getFormatUrl  >>>>>>> context is null");
            return URL_ERR;
        }
        // Example: salt "123", secret "s", token "t" and tail "&action=x..." give the signed
        // string "123st&action=x...".
        String salt = System.currentTimeMillis() + "";
        String param = getBaseAction(context, action);
        // String.valueOf turns a missing secret or token into the text "null", which is then part
        // of the signed string.
        String realvalue = salt + String.valueOf(secret) + String.valueOf(token) + param;
        // getBytes() uses the platform default charset, so non-ASCII text in the tail is hashed in
        // that encoding.
        String hash = Misc.sha1StrLowerCase(realvalue.getBytes());
        // The URL carries the exact tail that was hashed. Changing the concatenation order above
        // or the tail here would make the signature differ from one recomputed over the URL's
        // fields.
        return Misc.printf2Str(mu + "?sign=%s&salt=%s&token=%s%s", hash, salt, token, param);
    }

    /**
     * 返回根据当前设备信息需要的action的输出
     */
    public static String getBaseAction(Context context, String action) {
        // Returns null for a null context. getFormatUrl checks the context first, but getCFBUrl,
        // getWxLoginUrl and getNodeInfo pass its result straight on.
        String i18n;
        if (context == null) {
            return null;
        }
        // The same language value fills both i18n and lang.
        i18n = Utils.getLanguage(context);
        // Read only once and then cached in the static fields.
        if (appID == null) {
            appID = context.getApplicationInfo().processName;
        }
        if (appVersion == null) {
            appVersion = AppUtils.getVersionName(context);
        }
        // Example: action "&action=a" with language <lang> gives
        // "&action=a&i18n=<lang>&lang=<lang>&source=1&_app_client_=android&_app_id_=<process>&_app_version_=<version>".
        return Misc.printf2Str("%s&i18n=%s&lang=%s&source=%s&_app_client_=%s&_app_id_=%s&_app_version_=%s",
                action, i18n, i18n, 1, "android", appID, appVersion);
    }

    /**
     * Unsigned URL: the device fields are appended to param and placed directly after "?".
     */
    public static String getCFBUrl(Context context, String param) {
        String cfb_url_format = "https://cfb.platform.example/cfb/api?%s";
        return Misc.printf2Str(cfb_url_format, getBaseAction(context, param));
    }

    /**
     * Always uses the owner token and secret, whatever the stored role.
     */
    public static String getOwnerFileUpload(Context context, String param) {
        if (context == null) return URL_ERR;
        String fileUrl = "https://img.portal.example/file/";
        String token, secret;
        token = SharedPreferencesUtils.get(context, "ems_token");
        secret = SharedPreferencesUtils.get(context, "ems_secret");
        return getFormatUrl(context, fileUrl, param, token, secret);
    }

    /**
     * Always uses the vendor token and secret, whatever the stored role.
     */
    public static String getVenderFileUpload(Context context, String param) {
        if (context == null) return URL_ERR;
        String fileUrl = "https://img.portal.example/file/";
        String token, secret;
        token = SharedPreferencesUtils.get(context, "ems_vender_token");
        secret = SharedPreferencesUtils.get(context, "ems_vender_secret");
        return getFormatUrl(context, fileUrl, param, token, secret);
    }

    /**
     * 返回图片上传URL
     */
    public static String getFileUploadUrl(Context context, String param) {
        // Picks credentials by stored role only: 15, 1 or 2 use the vendor keys and any other role
        // uses the owner keys. Unlike getHttpUrl, it ignores the visitor and child-login flags.
        if (context == null) return URL_ERR;
        String fileUrl = "https://img.portal.example/file/";
        String token, secret;
        int role = SharedPreferencesUtils.getsum(context, "ems_role");
        if (role == Integer.parseInt(ROLE_USER_VENDOR_0) || role == Integer.parseInt(ROLE_USER_VENDOR_1) || role == Integer.parseInt(ROLE_USER_VENDOR)) {
            token = SharedPreferencesUtils.get(context, "ems_vender_token");
            secret = SharedPreferencesUtils.get(context, "ems_vender_secret");
        } else {
            token = SharedPreferencesUtils.get(context, "ems_token");
            secret = SharedPreferencesUtils.get(context, "ems_secret");
        }
        return getFormatUrl(context, fileUrl, param, token, secret);
    }

    /**
     * 保存登入信息；
     * 并根据不同的USER选择不同的token，scecret
     */
    public static void saveAccount(Context context,
                                   boolean isSave, String name, String pswd,
                                   String token, String secrect, String role) {
        // In visitor mode the credentials always go to the owner keys; otherwise vendor roles 2, 1
        // and 15 go to the vendor keys and the rest to the owner keys.
        Map<String, String> vals = new HashMap<>(6);
        if (SharedPreferencesUtils.getsum(context, "ems_account_visitor") == 1) {
            vals.put("ems_token", token);
            vals.put("ems_secret", secrect);
        } else {
            if (ROLE_USER_VENDOR.equals(role) || ROLE_USER_VENDOR_1.equals(role) || ROLE_USER_VENDOR_0.equals(role)) {
                vals.put("ems_vender_token", token);
                vals.put("ems_vender_secret", secrect);
            } else {
                vals.put("ems_token", token);
                vals.put("ems_secret", secrect);
            }
        }

        // An empty name keeps the previously stored user name.
        if (!TextUtils.isEmpty(name)) {
            vals.put("ems_user_name", name);
        }
        // 只有记住账号时才保存密码
        vals.put("ems_password", isSave ? pswd : "");
        // Read back by loginOutDataClear, which keeps this flag across a logout.
        vals.put("ems_remember_account", isSave ? "1" : "0");
        // role must be numeric: Integer.parseInt throws on null or non-numeric text before any
        // entry in vals is written, so nothing from vals is saved in that case.
        SharedPreferencesUtils.setsum(context, "ems_role", Integer.parseInt(role));

        // Both child-login clean-ups run before saving, so after a fresh login the child flags and
        // "venderLoginChild" are gone and getHttpUrl and isAdministrator fall back to the stored
        // role.
        clearChildLoginFlag(context);
        dealExceptionData(context);

        // HashMap iteration order is unspecified, but the keys are distinct, so the final stored
        // values do not depend on it.
        for (Map.Entry<String, String> entry : vals.entrySet()) {
            if (context != null) {
                SharedPreferencesUtils.save(context, entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 申请邀请码，目前只计算签名并返回空字符串
     */
    public static String applyInviteCode(String usr, String pwd, String invite_code, String url_main) {
        String hash;
        String salt = System.currentTimeMillis() + "";

        String realvalue = salt + "";
        hash = Misc.sha1StrLowerCase(realvalue.getBytes());
        return "";
    }

    /**
     * 于选定URL上注册信息
     * action&usr&pwd&mobile&company-key
     */
    public static String registerAccount(String usr, String pwd, String mobile,
                                         String code, String openid) {
        // Sends the password as its SHA-1 digest combined by Misc.rc4enc with the SHA-1 hex of the
        // user name, encoded as lowercase hex in pwd; the plain password does not appear in the
        // URL.
        String action;
        String hash;
        String TimeZone;
        byte[] enc;
        action = "";
        // Time zone text from DateUtils is placed in the query as returned.
        TimeZone = DateUtils.getTimeZone("");
        String salt = System.currentTimeMillis() + "";
        hash = Misc.sha1StrLowerCase(pwd.getBytes());
        enc = Misc.rc4enc(Misc.sha1StrLowerCase(usr.getBytes()).getBytes(), hash.getBytes());
        try {

            // usr is URL-encoded as UTF-8 and mobile and code go through Utils.getValueUrlEncode;
            // the action starts with "&" so it follows the salt directly.
            action = Misc.printf2Str("&action=regBindMobileUsually&usr=%s&pwd=%s&mobile=%s&company-key=%s&source=%s&code=%s&timezone=%s&msgType=0",
                    URLEncoder.encode(usr, "UTF-8"), Misc.byte2HexStr(enc).toLowerCase(),
                    Utils.getValueUrlEncode(mobile), "YOUR_COMPANY_KEY", 1, Utils.getValueUrlEncode(code), TimeZone);
            // openid and appid are added only when openid is non-empty, and are added before
            // signing, so they are covered by the signature.
            if (!TextUtils.isEmpty(openid)) {
                action = Misc.printf2Str("%s&openid=%s&appid=%s", action, openid, "YOUR_WECHAT_APP_ID");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // hash is reused: it held the password digest, so the signed string is salt plus password
        // digest plus action, and afterwards it holds the signature.
        String realvalue = salt + hash + action;
        hash = Misc.sha1StrLowerCase(realvalue.getBytes());

        return Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", hash, salt, action);
    }

    /**
     * 于选定URL上注册信息
     * action&usr&pwd&email&company-key
     */
    public static String registerEmailAccount(String usr, String pwd, String email,
                                              String code, String openid) {
        // Same scheme as registerAccount, with the mailbox action, an email field and an extra
        // channel=1 parameter.
        String action;
        String hash;
        String TimeZone;
        byte[] enc;
        action = "";
        TimeZone = DateUtils.getTimeZone("");
        String salt = System.currentTimeMillis() + "";
        hash = Misc.sha1StrLowerCase(pwd.getBytes());
        enc = Misc.rc4enc(Misc.sha1StrLowerCase(usr.getBytes()).getBytes(), hash.getBytes());
        try {
            action = Misc.printf2Str("&action=regBindMailboxUsually&usr=%s" +
                            "&pwd=%s&email=%s&company-key=%s&source=%s&code=%s&timezone=%s&msgType=0&channel=1",
                    URLEncoder.encode(usr, "UTF-8"), Misc.byte2HexStr(enc).toLowerCase(),
                    Utils.getValueUrlEncode(email), "YOUR_COMPANY_KEY", 1, Utils.getValueUrlEncode(code), TimeZone);
            if (!TextUtils.isEmpty(openid)) {
                action = Misc.printf2Str("%s&openid=%s&appid=%s", action, openid, "YOUR_WECHAT_APP_ID");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String realvalue = salt + hash + action;
        hash = Misc.sha1StrLowerCase(realvalue.getBytes());

        return Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", hash, salt, action);
    }

    /**
     * 获取h5 的切换
     */
    public static String getH5SwitchUrl(Context mContext) {
        // Signed over salt plus action only, with no secret or token. The custom base is read
        // again on each call, unlike the cache in getUrl.
        String action = Misc.printf2Str("&action=queryHtmlSwitch&platform=%s&company-key=%s&source=%s",
                "android", "YOUR_COMPANY_KEY", 1);
        action = Misc.printf2Str("%s&lang=%s&i18n=%s", action, Utils.getLanguage(mContext), Utils.getLanguage(mContext));
        String salt = System.currentTimeMillis() + "";
        String realvalue = salt + action;
        String signature = Misc.sha1StrLowerCase(realvalue.getBytes());
        String customUrl = SharedPreferencesUtils.get(BaseApplication.getAppContext(), "EB_EXTRA_HTTP_URL");
        if (TextUtils.isEmpty(customUrl)) {
            customUrl = WapConstant.URL_SHINEMONITOR_PREFIX;
        }
        return Misc.printf2Str(customUrl + "?sign=%s&salt=%s%s", signature, salt, action);
    }

    /**
     * 调用openapi登录服务器，第三方用户登录（非官方）
     */
    public static String getSourceLoginUrl(Context mContext, String usr, String pwd) {
        // Returns null if encoding fails, so callers must handle null. The password digest goes
        // only into the signature and is not sent as a parameter.
        String encodeUsr;
        try {
            encodeUsr = URLEncoder.encode(usr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        String encodePwd = Misc.sha1StrLowerCase(pwd.getBytes());
        String action = Misc.printf2Str("&action=authSource&usr=%s&company-key=%s&source=%s", encodeUsr, "YOUR_COMPANY_KEY", 1);
        action = Misc.printf2Str("%s&lang=%s", action, Utils.getLanguage(mContext));
        String salt = System.currentTimeMillis() + "";
        String realvalue = salt + encodePwd + action;
        String signature = Misc.sha1StrLowerCase(realvalue.getBytes());
        String customUrl = SharedPreferencesUtils.get(BaseApplication.getAppContext(), "EB_EXTRA_HTTP_URL");
        if (TextUtils.isEmpty(customUrl)) {
            customUrl = WapConstant.URL_SHINEMONITOR_PREFIX;
        }
        return Misc.printf2Str(customUrl + "?sign=%s&salt=%s%s", signature, salt, action);
    }

    /**
     * 调用openapi登录服务器，微信登录
     */
    public static String getWxLoginUrl(Context mContext, String wxOpenID, String wxAppID) {
        // The tail passes through getBaseAction, so it carries the device fields; a null context
        // would make the tail, and its part of the signed string, the text "null".
        String action = Misc.printf2Str("&action=wXThirdPartyLogin&appid=%s&openid=%s", wxAppID, wxOpenID);
        action = getBaseAction(mContext, action);
        String salt = System.currentTimeMillis() + "";
        String realvalue = salt + action;
        String signature = Misc.sha1StrLowerCase(realvalue.getBytes());

        String customUrl = SharedPreferencesUtils.get(BaseApplication.getAppContext(), "EB_EXTRA_HTTP_URL");
        if (TextUtils.isEmpty(customUrl)) {
            customUrl = WapConstant.URL_SHINEMONITOR_PREFIX;
        }
        return Misc.printf2Str(customUrl + "?sign=%s&salt=%s%s", signature, salt, action);
    }

    /**
     * 调用openapi登录服务器，第三方用户登录（非官方）
     */
    public static String getSourceLoginUrlAndroid(Context mContext, String usr, String pwd) {
        // Same as getSourceLoginUrl except for the default base used when no custom base is
        // stored.
        String encodeUsr;
        try {
            encodeUsr = URLEncoder.encode(usr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        String encodePwd = Misc.sha1StrLowerCase(pwd.getBytes());
        String action = Misc.printf2Str("&action=authSource&usr=%s&company-key=%s&source=%s", encodeUsr, "YOUR_COMPANY_KEY", 1);
        action = Misc.printf2Str("%s&lang=%s", action, Utils.getLanguage(mContext));
        String salt = System.currentTimeMillis() + "";
        String realvalue = salt + encodePwd + action;
        String signature = Misc.sha1StrLowerCase(realvalue.getBytes());
        String customUrl = SharedPreferencesUtils.get(BaseApplication.getAppContext(), "EB_EXTRA_HTTP_URL");
        if (TextUtils.isEmpty(customUrl)) {
            customUrl = "https://android.portal.example/public/";
        }
        return Misc.printf2Str(customUrl + "?sign=%s&salt=%s%s", signature, salt, action);
    }

    /**
     * 调用openapi登录服务器，第三方用户登录（非官方）
     */
    public static String getSourceLoginUrlAndroid1(Context mContext, String usr, String pwd) {
        // Same as getSourceLoginUrl except for the default base used when no custom base is
        // stored.
        String encodeUsr;
        try {
            encodeUsr = URLEncoder.encode(usr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        String encodePwd = Misc.sha1StrLowerCase(pwd.getBytes());
        String action = Misc.printf2Str("&action=authSource&usr=%s&company-key=%s&source=%s", encodeUsr, "YOUR_COMPANY_KEY", 1);
        action = Misc.printf2Str("%s&lang=%s", action, Utils.getLanguage(mContext));
        String salt = System.currentTimeMillis() + "";
        String realvalue = salt + encodePwd + action;
        String signature = Misc.sha1StrLowerCase(realvalue.getBytes());
        String customUrl = SharedPreferencesUtils.get(BaseApplication.getAppContext(), "EB_EXTRA_HTTP_URL");
        if (TextUtils.isEmpty(customUrl)) {
            customUrl = "https://android1.portal.example/public/";
        }
        return Misc.printf2Str(customUrl + "?sign=%s&salt=%s%s", signature, salt, action);
    }

    /**
     * 清除数据，保存特定数据
     */
    public static void loginOutDataClear(Context context) {
        // The kept values are read before clearData and written back after it; reading them
        // afterwards would return the cleared state.
        if (context != null) {
            String remember_account = SharedPreferencesUtils.get(context, "ems_remember_account");
            String username = SharedPreferencesUtils.get(context, "ems_user_name");
            String password = SharedPreferencesUtils.get(context, "ems_password");
            boolean isAgree = SharedPreferencesUtils.getSplash(context, "POLICY_AGREE_FLAG");
            SharedPreferencesUtils.clearData(context);

            SharedPreferencesUtils.setData(context, "ems_remember_account", remember_account);
            SharedPreferencesUtils.setData(context, "ems_user_name", username);
            SharedPreferencesUtils.setData(context, "ems_password", password);
            SharedPreferencesUtils.setSplash(context, "POLICY_AGREE_FLAG", isAgree);

        }
    }

    /**
     * 接受代理商子用户
     */
    public static void saveDataToLoginChild(Context context, String token, String secret, int role, boolean vendorAccount, String account_role_user_id) {
        // Switches into a child account. venderLoginChild becomes 1 or 0 and the current role is
        // saved as the parent. For a vendor child, the vendor credentials move to the parent keys
        // and are replaced, and the role is replaced as well. For an owner child, the credentials
        // go to the owner keys and the role is kept. Both branches record the child role in
        // "ems_vender_next".
        if (context != null) {
            SharedPreferencesUtils.setsum(context, "venderLoginChild", vendorAccount ? 1 : 0);//代理商账号
            SharedPreferencesUtils.setsum(context, "ems_role_parent", SharedPreferencesUtils.getsum(context, "ems_role"));
            SharedPreferencesUtils.setData(context, "account_role_user_id", account_role_user_id);
            if (vendorAccount) {
                String vTarget = SharedPreferencesUtils.get(context, "ems_vender_token");
                String vSecret = SharedPreferencesUtils.get(context, "ems_vender_secret");
                SharedPreferencesUtils.setData(context, "ems_token_parent", vTarget);
                SharedPreferencesUtils.setData(context, "ems_secret_parent", vSecret);

                SharedPreferencesUtils.setData(context, "ems_vender_token", token);
                SharedPreferencesUtils.setData(context, "ems_vender_secret", secret);

                SharedPreferencesUtils.setsum(context, "ems_role", role);
                SharedPreferencesUtils.setsum(context, "ems_vender_next", role);

            } else {
                SharedPreferencesUtils.setData(context, "ems_token", token);
                SharedPreferencesUtils.setData(context, "ems_secret", secret);
                SharedPreferencesUtils.setsum(context, "ems_vender_next", role);
            }
        }
    }

    /**
     * 从管理员（尤其是代理商管理员）切换到用户模式
     */
    public static void venderLogoutOwner(Context context, boolean vendorAccount) {
        if (context != null) {
            // Pass the same vendorAccount used in saveDataToLoginChild: each branch undoes the
            // writes of the matching branch there.
            int role_parent = SharedPreferencesUtils.getsum(context, "ems_role_parent");
            if (vendorAccount) {
                String vTarget = SharedPreferencesUtils.get(context, "ems_token_parent");
                String vSecret = SharedPreferencesUtils.get(context, "ems_secret_parent");

                SharedPreferencesUtils.setData(context, "ems_vender_token", vTarget);
                SharedPreferencesUtils.setData(context, "ems_vender_secret", vSecret);
                SharedPreferencesUtils.setsum(context, "ems_role", role_parent);

                SharedPreferencesUtils.removeData(context, "ems_token_parent");
                SharedPreferencesUtils.removeData(context, "ems_secret_parent");
                SharedPreferencesUtils.removeData(context, "ems_role_parent");
            } else {
                SharedPreferencesUtils.removeData(context, "venderLoginChild");
                SharedPreferencesUtils.removeData(context, "ems_token");
                SharedPreferencesUtils.removeData(context, "ems_secret");
                SharedPreferencesUtils.removeData(context, "ems_role_parent");
            }
        }
    }

    /**
     * 从用户模式切换到管理员（尤其是代理商管理员）
     */
    public static void logoutWithVenderIn(Context context) {
        // Removes the owner credentials and the child flag, so getHttpUrl, in non-visitor mode,
        // goes back to the role-based choice.
        if (context != null) {
            SharedPreferencesUtils.removeData(context, "ems_token");
            SharedPreferencesUtils.removeData(context, "ems_secret");
            SharedPreferencesUtils.removeData(context, "venderLoginChild");
        }
    }

    /**
     * True when either child-login flag read through getSplash is set; saveAccount removes both
     * flags through clearChildLoginFlag.
     */
    public static boolean isVenderLoginChild(Context mContext) {
        boolean VENDER_LOGIN_OWNER_FLAG = false;
        boolean VENDER_LOGIN_VENDER_FLAG = false;

        if (mContext != null) {
            VENDER_LOGIN_VENDER_FLAG = SharedPreferencesUtils.getSplash(mContext,
                    "VENDER_LOGIN_VENDER");
            VENDER_LOGIN_OWNER_FLAG = SharedPreferencesUtils.getSplash(mContext,
                    "VENDER_LOGIN_OWNER");
        }

        return VENDER_LOGIN_OWNER_FLAG || VENDER_LOGIN_VENDER_FLAG;
    }

    private static void clearChildLoginFlag(Context mContext) {
        if (mContext != null) {
            SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_VENDER");
            SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_OWNER");
        }
    }

    /**
     * 清除可能残留的子账号登录数据
     */
    private static void dealExceptionData(Context context) {
        // Also removes "venderLoginChild", so after saveAccount the child branch in getHttpUrl is
        // not taken on a leftover value.
        if (context != null) {
            SharedPreferencesUtils.removeData(context, "VENDER_LOGIN_OWNER");
            SharedPreferencesUtils.removeData(context, "venderLoginChild");
        }
    }

    /**
     * 返回项目隐私声明或隐私协议的网络地址
     */
    public static String getPolicyUrl(Context context, boolean agree, String domain) {
        // agree false selects the agreement file and true the policy file. Example: agree false,
        // null context, domain "html" gives the agreement prefix, then LANGUAGE_EN, then ".html".
        // domain is concatenated into the format string, so a "%" in it would be read as a format
        // specifier.
        String file = !agree ? "SmartClient_ess_Privacy_Policy_Agreement_" : "SmartClient_ess_Privacy_Policy_";
        return String.format("https://app.portal.example/bin/PrivacyPolicy/SmartClientEss/%s%s." + domain,
                file, null == context ? LanguageUtils.LANGUAGE_EN : LanguageUtils.getAppLanguageIsChina(true));
    }

    /**
     * 获取节点信息的URL
     */
    public static String getNodeInfo(Context context, String action) {
        // The stored secret is read but not used; the signature covers only salt plus the tail
        // from getBaseAction.
        String salt = System.currentTimeMillis() + "";
        String param = getBaseAction(context, action);
        String secret = SharedPreferencesUtils.get(context, "ems_secret");
        String realvalue = salt + param;
        String hash = Misc.sha1StrLowerCase(realvalue.getBytes());
        String customUrl = SharedPreferencesUtils.get(BaseApplication.getAppContext(), "EB_EXTRA_HTTP_URL");
        if (TextUtils.isEmpty(customUrl)) {
            customUrl = WapConstant.URL_SHINEMONITOR_PREFIX;
        }
        customUrl = Misc.printf2Str(customUrl + "?sign=%s&salt=%s%s", hash, salt, param);
        return customUrl;
    }

    /**
     * 是管理员模式（浏览时相类似）
     */
    public static boolean isAdministrator(Context context) {
        // The flags take precedence: VENDER_LOGIN_VENDER gives true and VENDER_LOGIN_OWNER gives
        // false. The role therefore matters only when neither flag is set, and it is then read
        // from "ems_role". Example: no flags and role 15 gives "15", a vendor code, so the result
        // is true.
        boolean ret = false;
        boolean vender_login_owner = SharedPreferencesUtils.getSplash(context, "VENDER_LOGIN_OWNER");
        boolean vender_login_vender = SharedPreferencesUtils.getSplash(context, "VENDER_LOGIN_VENDER");
        String role;
        if (vender_login_vender || vender_login_owner) {
            role = String.valueOf(SharedPreferencesUtils.getsum(context, "ems_vender_next"));
        } else {
            role = String.valueOf(SharedPreferencesUtils.getsum(context, "ems_role"));
        }
        if (vender_login_vender) {
            ret = true;
        } else if (vender_login_owner) {
            ret = false;
        } else if (ROLE_USER_VENDOR.equals(role) || ROLE_USER_VENDOR_1.equals(role) || ROLE_USER_VENDOR_0.equals(role)) {
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

}
