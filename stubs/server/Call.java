package server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in backend (see StandInServer): one request to an action of the API, with its decoded parameters and,
 * for a call signed with a token, the account the token was issued to.
 */
final class Call {
    final Store store;
    final Map<String, String> params;
    /** The query's text that the parameters come from (a repeated name's later values stand only here). */
    String query = "";
    /** The account of the call's token; null when the call carries none. */
    JsonObject account;
    /** The secret of the call's token (the RC4 key of the passwords a vendor sets for new accounts). */
    String secret;
    /** The password's SHA-1 that a registration's sign covers (decrypted from its pwd parameter). */
    String pwdHash;

    Call(Store store, Map<String, String> params) {
        this.store = store;
        this.params = params;
    }

    /** The parameter's value, or "" when it is missing. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The parameter's value; a missing or empty one answers err 7. */
    String need(String name) {
        String v = p(name);
        if (v.isEmpty()) {
            throw new Fail(7, "ERR_MISSING_PARAMETER");
        }
        return v;
    }

    /** The account of the token; a call without one answers err 10 (the app then goes back to its login). */
    JsonObject account() {
        if (account == null) {
            throw new Fail(10, "ERR_NO_AUTH");
        }
        return account;
    }

    /** An answer with an error code other than 0: {"err":err,"desc":desc}. */
    static final class Fail extends RuntimeException {
        final int err;
        final String desc;

        Fail(int err, String desc) {
            super(err + " " + desc);
            this.err = err;
            this.desc = desc;
        }
    }
}
