package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Stand-in backend (see StandInServer): the account area of the API (login by password, SMS, e-mail and
 * WeChat, registration, codes and password resets, bindings, account deletion, QR login, push tokens, node
 * list, H5 switches), the invitation service (VSS: a valid code signs in to the seed's visitorAccount) and a
 * plain stand-in for WeChat's OAuth token exchange.
 * Each answers from its parameters with the fields the app reads back.
 */
public final class AccountActions {
    private static final String QR = "standin.qr.";

    private AccountActions() {
    }

    static void register() {
        StandInServer.action("queryHtmlSwitch", true, c -> c.store.data.get("htmlSwitch"));
        StandInServer.action("queryDomainListNotLogin", true, c -> c.store.list("nodes"));
        StandInServer.action("queryDomainList", true, c -> c.store.list("nodes"));
        StandInServer.action("getCountryOfRegistration", true, c -> c.store.list("countries"));
        StandInServer.action("queryAdByUsrUid", true, AccountActions::ad);
        // the sign, made with the password's SHA-1, was checked before (loginKey)
        StandInServer.action("authSource", true, c -> login(c, byLoginName(c.store, c.p("usr"))));
        StandInServer.action("wXThirdPartyLogin", true, c -> login(c, found(c.store.account("openid", c.need("openid")))));
        StandInServer.action("regBindMobileUsually", true, c -> register(c, "mobile", 18, "ERR_MOBILE_BINDED"));
        StandInServer.action("regBindMailboxUsually", true, c -> register(c, "email", 26, "ERR_EMAIL_BINDED"));
        StandInServer.action("sendSmsCodeMobile", true, AccountActions::sendCode);
        StandInServer.action("sendSmsCode", true, AccountActions::sendResetCode);
        StandInServer.action("confirmSmsCode", true, c -> {
            c.store.checkCode(c.need("msgType"), resetAccount(c), c.need("smsCode"));
            return null;
        });
        StandInServer.action("smsCodeUpdatePassword", true, AccountActions::resetPassword);
        StandInServer.action("authMobile", true, c -> codeLogin(c, "mobile", 514, "ERR_MOBILE_NOT_BINDED"));
        StandInServer.action("emailLogin", true, c -> codeLogin(c, "email", 261, "ERR_NO_USER"));
        StandInServer.action("validateInvCode", true, c -> {
            invitation(c);
            return login(c, c.store.account("usr", c.store.data.get("visitorAccount").getAsString()));
        });

        StandInServer.action("logoutVerifiction", false, c -> {
            String logout = c.account().get("logout").getAsString();
            if (logout.isEmpty()) {
                throw new Call.Fail(12, "ERR_NO_RECORD");
            }
            return logout;
        });
        StandInServer.action("userSubmitLogout", false, AccountActions::deletionConditions);
        StandInServer.action("sendPasswordLogout", false, c -> {
            if (!c.need("pwd").equals(c.account().get("pwd").getAsString())) {
                throw new Call.Fail(16, "ERR_USR_OR_PWD");
            }
            c.account.addProperty("logout", Store.now());
            return c.account.get("logout").getAsString();
        });
        StandInServer.action("userCancelLogout", false, c -> {
            if (c.account().get("logout").getAsString().isEmpty()) {
                throw new Call.Fail(12, "ERR_NO_RECORD");
            }
            c.account.addProperty("logout", "");
            return "";
        });
        StandInServer.action("updatePassword", false, c -> {
            String pwd = Store.rc4Decrypt(c.account().get("pwd").getAsString(), c.need("newpwd"));
            if (!Store.isSha1(pwd)) {
                throw new Call.Fail(17, "ERR_PASSWORD");
            }
            c.account.addProperty("pwd", pwd);
            return null;
        });
        StandInServer.action("editUserAlias", false, c -> {
            c.account().addProperty("qname", c.need("alias"));
            return null;
        });
        StandInServer.action("queryUsrBindMobileStatus", false, c -> {
            JsonObject dat = new JsonObject();
            dat.add("mobile", c.account().get("mobile"));
            dat.add("status", c.account.get("mobileAccr"));
            return dat;
        });
        StandInServer.action("bindReminder", false, c -> {
            if (!c.account().get("mobileAccr").getAsBoolean() && !c.account.get("emailAccr").getAsBoolean()) {
                throw new Call.Fail(514, "ERR_MOBILE_NOT_BINDED");
            }
            return null;
        });
        StandInServer.action("sendSmsCodeLogin", false, c -> {
            c.store.sendCode(c.need("msgType"), unboundElsewhere(c, "mobile", 18, "ERR_MOBILE_BINDED"));
            return null;
        });
        StandInServer.action("bindUsrMobile", false, c -> {
            String mobile = unboundElsewhere(c, "mobile", 18, "ERR_MOBILE_BINDED");
            c.store.useCode(c.need("msgType"), mobile, c.need("smsCode"));
            c.account.addProperty("mobile", mobile);
            c.account.addProperty("mobileAccr", true);
            return null;
        });
        StandInServer.action("editUsrBindMobileStatus", false, c -> {
            c.account().addProperty("mobile", "");
            c.account.addProperty("mobileAccr", false);
            return null;
        });
        StandInServer.action("bindingEmail", false, c -> {
            c.store.sendCode(c.need("msgType"), unboundElsewhere(c, "email", 26, "ERR_EMAIL_BINDED"));
            return null;
        });
        StandInServer.action("bindingEmailStatus", false, c -> {
            String email = unboundElsewhere(c, "email", 26, "ERR_EMAIL_BINDED");
            c.store.useCode(c.need("msgType"), email, c.need("smsCode"));
            c.account.addProperty("email", email);
            c.account.addProperty("emailAccr", "1".equals(c.p("emailAccr")));
            return null;
        });
        StandInServer.action("unbindingEmail", false, c -> {
            if (!c.need("email").equals(c.account().get("email").getAsString())) {
                throw new Call.Fail(515, "ERR_NOT_MATCH");
            }
            c.account.addProperty("email", "");
            c.account.addProperty("emailAccr", false);
            return null;
        });
        StandInServer.action("regAppBindWX", false, c -> {
            c.account.addProperty("openid", unboundElsewhere(c, "openid", 272, "ERR_REPEAT_BIND"));
            return null;
        });
        StandInServer.action("regAppUntieWX", false, c -> {
            c.account().addProperty("openid", "");
            return null;
        });
        StandInServer.action("editUsrMessageToken", false, c -> {
            JsonPrimitive token = new JsonPrimitive(c.need("deviceToken"));
            JsonArray tokens = c.account().getAsJsonArray("deviceTokens");
            if (!tokens.contains(token)) {
                tokens.add(token);
            }
            return null;
        });
        StandInServer.action("webDelUsrMessageToken", false, c -> {
            if (!c.account().getAsJsonArray("deviceTokens").remove(new JsonPrimitive(c.need("deviceToken")))) {
                throw new Call.Fail(385, "ERR_NO_DEVICE_TOKEN");
            }
            return null;
        });
        StandInServer.action("qrLogin", false, c -> qr(c, "shown", "scanned"));
        StandInServer.action("qrAccept", false, c -> qr(c, "scanned", "accepted"));
        StandInServer.action("qrConfirm", false, c -> qr(c, "accepted", "confirmed"));

        StandInServer.route("/vss/apply/add", ex -> {
            JsonObject apply;
            synchronized (StandInServer.store) {
                apply = JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject();
                boolean complete = apply.has("phoneNumber") && apply.has("email");
                if (complete) {
                    apply.addProperty("createTime", Store.now());
                    StandInServer.store.list("applications").add(apply);
                }
                apply = new JsonObject();
                apply.addProperty("err", complete ? 0 : 7);
                apply.addProperty("desc", complete ? "ERR_NONE" : "ERR_MISSING_PARAMETER");
            }
            StandInServer.send(ex, 200, StandInServer.json(apply));
        });
        StandInServer.route("/sns/oauth2/access_token", ex -> {
            Map<String, String> q = StandInServer.parse(String.valueOf(ex.getRequestURI().getRawQuery()));
            JsonObject answer = new JsonObject();
            String code = q.getOrDefault("code", "");
            if (code.isEmpty()) {
                answer.addProperty("errcode", 41008);
                answer.addProperty("errmsg", "missing code");
            } else {
                JsonElement openid = StandInServer.store.data.getAsJsonObject("wxCodes").get(code);
                answer.addProperty("access_token", Store.hex(24));
                answer.addProperty("expires_in", 7200);
                answer.addProperty("refresh_token", Store.hex(24));
                answer.addProperty("openid", openid != null ? openid.getAsString() : "o" + Store.sha1(code).substring(0, 27));
                answer.addProperty("scope", "snsapi_userinfo");
            }
            StandInServer.send(ex, 200, StandInServer.json(answer));
        });
    }

    /** The SHA-1 of the password that authSource's sign is made with: the account's by usr, mobile or e-mail. */
    static String loginKey(Call c) {
        return found(byLoginName(c.store, c.need("usr"))).get("pwd").getAsString();
    }

    /** The password's SHA-1 that a registration's sign is made with: pwd decrypted with RC4 keyed by sha1(usr). */
    static String registerKey(Call c) {
        c.pwdHash = Store.rc4Decrypt(Store.sha1(c.need("usr")), c.need("pwd"));
        if (!Store.isSha1(c.pwdHash)) {
            throw new Call.Fail(4, "ERR_SIGN");
        }
        return c.pwdHash;
    }

    private static JsonObject byLoginName(Store store, String name) {
        JsonObject a = store.account("usr", name);
        if (a == null) {
            a = store.account("mobile", name);
            a = a != null && a.get("mobileAccr").getAsBoolean() ? a : null;
        }
        if (a == null) {
            a = store.account("email", name);
            a = a != null && a.get("emailAccr").getAsBoolean() ? a : null;
        }
        return a;
    }

    private static JsonObject found(JsonObject account) {
        if (account == null) {
            throw new Call.Fail(261, "ERR_NO_USER");
        }
        return account;
    }

    /** Login data for the account, which is frozen (err 25) when disabled; an openid in the call is bound to it. */
    private static JsonObject login(Call c, JsonObject account) {
        found(account);
        if (!account.get("enable").getAsBoolean()) {
            throw new Call.Fail(25, "ERR_FROZEN");
        }
        if (!c.p("openid").isEmpty()) {
            JsonObject other = c.store.account("openid", c.p("openid"));
            if (other != null && other != account) {
                throw new Call.Fail(272, "ERR_REPEAT_BIND");
            }
            account.addProperty("openid", c.p("openid"));
        }
        return c.store.login(account);
    }

    /** A new owner account registered with a code sent to its mobile number or e-mail address. */
    private static Object register(Call c, String field, int boundErr, String boundDesc) {
        String usr = c.need("usr");
        String to = c.need(field);
        if (c.store.account("usr", usr) != null) {
            throw new Call.Fail(519, "ERR_USER_EXIST");
        }
        if (c.store.account(field, to) != null) {
            throw new Call.Fail(boundErr, boundDesc);
        }
        c.store.useCode(c.p("msgType"), to, c.need("code"));
        int uid = 0;
        for (JsonElement e : c.store.list("accounts")) {
            uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt());
        }
        JsonObject a = new JsonObject();
        a.addProperty("uid", uid + 1);
        a.addProperty("usr", usr);
        a.addProperty("pwd", c.pwdHash);
        a.addProperty("role", 0);
        a.addProperty("qname", usr);
        a.addProperty("mobile", "");
        a.addProperty("mobileAccr", false);
        a.addProperty("email", "");
        a.addProperty("emailAccr", false);
        a.addProperty(field, to);
        a.addProperty(field + "Accr", true);
        a.addProperty("openid", "");
        a.addProperty("photo", "");
        a.addProperty("enable", true);
        a.addProperty("parent", 0);
        a.addProperty("gts", Store.now());
        a.addProperty("logout", "");
        a.add("deviceTokens", new JsonArray());
        c.store.list("accounts").add(a);
        return login(c, a);
    }

    /**
     * sendSmsCodeMobile: a code to a mobile number or e-mail address. Channels 0 and 1 register, so the address
     * must be free (err 18, 26); channels 2 and 3 sign in, so it must be an account's (err 514, 28).
     */
    private static Object sendCode(Call c) {
        boolean mobile = !c.p("mobile").isEmpty();
        String to = mobile ? c.p("mobile") : c.need("email");
        boolean bound = c.store.account(mobile ? "mobile" : "email", to) != null;
        boolean registering = "0".equals(c.p("channel")) || "1".equals(c.p("channel"));
        if (registering && bound) {
            throw mobile ? new Call.Fail(18, "ERR_MOBILE_BINDED") : new Call.Fail(26, "ERR_EMAIL_BINDED");
        }
        if (!registering && !bound) {
            throw mobile ? new Call.Fail(514, "ERR_MOBILE_NOT_BINDED") : new Call.Fail(28, "ERR_EMAIL_NOT_BINDED");
        }
        c.store.sendCode(c.p("msgType"), to);
        return null;
    }

    /** sendSmsCode: a password-reset code to an account's mobile number or e-mail address; dat.usr names it. */
    private static Object sendResetCode(Call c) {
        boolean mobile = !c.p("mobile").isEmpty();
        String to = mobile ? c.p("mobile") : c.need("email");
        JsonObject account = found(c.store.account(mobile ? "mobile" : "email", to));
        c.store.sendCode(c.need("msgType"), to);
        JsonObject dat = new JsonObject();
        dat.add("usr", account.get("usr"));
        return dat;
    }

    /** The mobile number or e-mail address of a reset call, which must be usr's (err 515). */
    private static String resetAccount(Call c) {
        JsonObject account = found(c.store.account("usr", c.need("usr")));
        boolean mobile = !c.p("mobile").isEmpty();
        String to = mobile ? c.p("mobile") : c.need("email");
        if (!to.equals(account.get(mobile ? "mobile" : "email").getAsString())) {
            throw new Call.Fail(515, "ERR_NOT_MATCH");
        }
        return to;
    }

    /** smsCodeUpdatePassword: pwd is the new password's SHA-1, RC4-encrypted with the mobile number or e-mail. */
    private static Object resetPassword(Call c) {
        String to = resetAccount(c);
        c.store.checkCode(c.need("msgType"), to, c.need("smsCode"));
        String pwd = Store.rc4Decrypt(to, c.need("pwd"));
        if (!Store.isSha1(pwd)) {
            throw new Call.Fail(17, "ERR_PASSWORD");
        }
        c.store.useCode(c.p("msgType"), to, c.p("smsCode"));
        c.store.account("usr", c.p("usr")).addProperty("pwd", pwd);
        return null;
    }

    /** authMobile and emailLogin: sign in with a code sent to the account's address (VSS: check an invitation). */
    private static Object codeLogin(Call c, String field, int unknownErr, String unknownDesc) {
        if (!c.p("invCode").isEmpty()) {
            return invitation(c);
        }
        String to = c.need(field);
        JsonObject account = c.store.account(field, to);
        if (account == null) {
            throw new Call.Fail(unknownErr, unknownDesc);
        }
        c.store.useCode(c.need("msgType"), to, c.need("code"));
        return login(c, account);
    }

    private static Object invitation(Call c) {
        if (!c.store.list("inviteCodes").contains(new JsonPrimitive(c.need("invCode")))) {
            throw new Call.Fail(12, "ERR_NO_RECORD");
        }
        return null;
    }

    /** The call's value of that field, which no other account may hold already. */
    private static String unboundElsewhere(Call c, String field, int err, String desc) {
        String value = c.need(field);
        JsonObject other = c.store.account(field, value);
        if (other != null && other != c.account()) {
            throw new Call.Fail(err, desc);
        }
        return value;
    }

    private static Object ad(Call c) {
        for (JsonElement e : c.store.list("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.has("uid") || ad.get("uid").getAsString().equals(c.need("uid"))) {
                return ad;
            }
        }
        throw new Call.Fail(12, "ERR_NO_RECORD");
    }

    /** userSubmitLogout: what keeps the account from being deleted (subordinate accounts, devices, plants). */
    private static Object deletionConditions(Call c) {
        String uid = c.account().get("uid").getAsString();
        JsonObject dat = new JsonObject();
        dat.addProperty("usr", c.store.find("accounts", "parent", uid) != null);
        dat.addProperty("device", c.store.find("devices", "uid", uid) != null || c.store.find("collectors", "uid", uid) != null);
        dat.addProperty("plant", c.store.find("plants", "uid", uid) != null);
        return dat;
    }

    /**
     * The web page's side of a QR login (it is not here): a new key, as its QR code shows it, waiting for the app.
     * Kept in a system property, as each Robolectric sandbox loads its own copy of this class.
     */
    public static String showLoginKey() {
        String key = Store.hex(16);
        System.setProperty(QR + key, "shown");
        return key;
    }

    /** The user name that a web page's key was logged in for, or null while it waits. */
    public static String webLogin(String key) {
        String state = System.getProperty(QR + key, "");
        return state.startsWith("confirmed:") ? state.substring(10) : null;
    }

    /**
     * The QR login of a web page, by the key it shows: the app scans it (qrLogin answers 1040, scanned), accepts it
     * and confirms it for its account; a shown key may be confirmed at once. A key not shown, of another account,
     * used up, or out of turn answers 1041.
     */
    private static Object qr(Call c, String from, String to) {
        String usr = c.account().get("usr").getAsString();
        String key = c.need("key");
        String state = System.getProperty(QR + key, "");
        String step = state.equals("shown") ? "shown" : state.equals("scanned:" + usr) ? "scanned"
                : state.equals("accepted:" + usr) ? "accepted" : "";
        if (!step.equals(from) && !("confirmed".equals(to) && !step.isEmpty())) {
            throw new Call.Fail(1041, "ERR_QR_KEY");
        }
        System.setProperty(QR + key, to + ":" + usr);
        if ("scanned".equals(to)) {
            throw new Call.Fail(1040, "ERR_QR_SCANNED");
        }
        return null;
    }
}
