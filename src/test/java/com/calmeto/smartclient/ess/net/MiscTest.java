/*
 * Checks the static Misc helpers against fixed inputs: SHA-1 hex in lower and upper case, RC4
 * encryption and its reversal, Base64 both ways, and printf-style formatting. The tests share no
 * state.
 */
package com.calmeto.smartclient.ess.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hash, cipher and text helpers that the request signing and the password encryption rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MiscTest {

    @Test
    public void signsWithLowerCaseSha1Hex() {
        // The two calls hash the same input and must give the same hex apart from letter case.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Misc.sha1StrLowerCase("abc".getBytes()));
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", Misc.sha1StrUpperCase("abc".getBytes()));
    }

    @Test
    public void rc4IsItsOwnInverseAndMatchesTheKnownVector() {
        // RC4 is a stream cipher, so rc4dec with the same key must give back what rc4enc took.
        // byte2HexStr writes upper-case hex with no separators.
        byte[] key = "Key".getBytes(StandardCharsets.US_ASCII);
        byte[] enc = Misc.rc4enc(key, "Plaintext".getBytes(StandardCharsets.US_ASCII));
        assertEquals("BBF316E8D940AF0AD3", Misc.byte2HexStr(enc));
        assertArrayEquals("Plaintext".getBytes(StandardCharsets.US_ASCII), Misc.rc4dec(key, enc));
    }

    @Test
    public void base64RoundTripAndFormatting() {
        // trim drops any trailing line break the encoder may add, so only the encoded text is
        // compared.
        assertEquals("aGk=", Misc.base64enc("hi".getBytes()).trim());
        assertArrayEquals("hi".getBytes(), Misc.base64dec("aGk="));
        // %s takes "x" and %d takes 7, as String.format would.
        assertEquals("&action=x&pwd=7", Misc.printf2Str("&action=%s&pwd=%d", "x", 7));
    }
}
