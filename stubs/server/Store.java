package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in backend (see StandInServer): its data, read from seed.json and changed in memory while it runs
 * (accounts, plants, collectors, devices with readings, alarms, tariff packages ...), the tokens it has issued
 * and the codes that SMS or e-mail would carry.
 */
final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject data;
    /** token -> {uid, secret} */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** "msgType:mobile or e-mail" -> code */
    private final Map<String, String> codes = new HashMap<>();

    Store(Path seed) throws IOException {
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The seed's list of that name (accounts, plants, collectors, devices, alarms ...), created when missing. */
    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first item of the list whose field, as text, equals the value; null when none or the value is empty. */
    JsonObject find(String list, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    JsonObject account(String field, String value) {
        return find("accounts", field, value);
    }

    /** Issues a token and its secret for the account and answers the login data the app reads (LoginDataBean). */
    JsonObject login(JsonObject account) {
        String token = hex(16);
        String secret = hex(20);
        tokens.put(token, new String[]{account.get("uid").getAsString(), secret});
        JsonObject dat = new JsonObject();
        dat.addProperty("token", token);
        dat.addProperty("secret", secret);
        dat.addProperty("expire", 30);
        dat.add("role", account.get("role"));
        dat.addProperty("uid", account.get("uid").getAsString());
        dat.add("usr", account.get("usr"));
        return dat;
    }

    /** The account a token was issued to, or null. */
    JsonObject tokenAccount(String token) {
        String[] t = tokens.get(token);
        return t == null ? null : account("uid", t[0]);
    }

    String tokenSecret(String token) {
        String[] t = tokens.get(token);
        return t == null ? null : t[1];
    }

    /** Makes a new six-digit code for that kind of message and address, keeps it and prints it. */
    String sendCode(String msgType, String to) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(msgType + ":" + to, code);
        StandInServer.codeSent(to, code);
        return code;
    }

    /** Checks a code sent before: err 384 when none was sent, 512 when it differs. */
    void checkCode(String msgType, String to, String code) {
        String sent = codes.get(msgType + ":" + to);
        if (sent == null) {
            throw new Call.Fail(384, "ERR_SMSCODE_NOT_FOUND");
        }
        if (!sent.equals(code)) {
            throw new Call.Fail(512, "ERR_SMSCODE");
        }
    }

    /** Checks a code, then drops it, so that it serves once. */
    void useCode(String msgType, String to, String code) {
        checkCode(msgType, to, code);
        codes.remove(msgType + ":" + to);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** Lowercase hex of the SHA-1 of the text's UTF-8 bytes, as the app's Misc.sha1StrLowerCase. */
    static String sha1(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Undoes the app's hex(RC4(key, ascii text)) (Misc.rc4enc then byte2HexStr): the text, or null when the hex
     * is malformed.
     */
    static String rc4Decrypt(String key, String hexData) {
        if (hexData.isEmpty() || hexData.length() % 2 != 0) {
            return null;
        }
        byte[] enc = new byte[hexData.length() / 2];
        try {
            for (int i = 0; i < enc.length; i++) {
                enc[i] = (byte) Integer.parseInt(hexData.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher rc4 = Cipher.getInstance("RC4");
            rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "RC4"));
            return new String(rc4.doFinal(enc), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the text is a password's SHA-1 as the app sends it (40 lowercase hex digits). */
    static boolean isSha1(String text) {
        return text != null && text.matches("[0-9a-f]{40}");
    }
}
