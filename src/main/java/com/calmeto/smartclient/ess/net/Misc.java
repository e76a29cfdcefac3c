/*
 * Static helpers that format text to standard output or a string, hex-encode bytes, run RC4
 * through the JCA Cipher API, hash with SHA-1 and convert Base64 with Android's codec. The cipher
 * and hash helpers catch any exception, report it through printf and return null. The Base64
 * helpers return null without reporting, so callers of either group must handle a null result.
 */
package com.calmeto.smartclient.ess.net;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Misc {

	/**
	 * Wraps System.out and is set in the static block at the end; printf writes through it.
	 */
	private static final PrintStream out;

	public static final void printf(String fmt, Object... args) {
		out.printf(fmt, args);
	}

	public static final String printf2Str(String fmt, Object... args) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		new PrintStream(os).printf(fmt, args);
		return os.toString();
	}

	/**
	 * Each byte becomes two uppercase hex digits, negative bytes included: {0x0A, (byte) 0xFF}
	 * gives "0AFF", and an empty array gives "".
	 */
	public static final String byte2HexStr(byte[] b) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(os);
		for (int i = 0; i < b.length; i++) {
			out.printf("%02X", b[i]);
		}
		return os.toString();
	}

	public static final byte[] rc4enc(final byte[] key, final byte[] plain_data) {
		return rc4enc(key, plain_data, 0, plain_data.length);
	}

	/**
	 * A fresh Cipher is made per call, so the keystream restarts each time and only the sz bytes
	 * from pos are processed; rc4dec with the same key and range reverses this.
	 */
	public static final byte[] rc4enc(final byte[] key, final byte[] plain_data, final int pos, final int sz) {
		try {
			Key k = new SecretKeySpec(key, "RC4");
			Cipher rc4cipher = Cipher.getInstance("RC4");
			rc4cipher.init(Cipher.ENCRYPT_MODE, k);
			return rc4cipher.doFinal(plain_data, pos, sz);
		} catch (Exception e) {
			printf("call RC4-enc function failed: %s", e.toString());
			return null;
		}
	}

	public static final byte[] rc4dec(final byte[] key, final byte[] enc_data) {
		return rc4dec(key, enc_data, 0, enc_data.length);
	}

	public static final byte[] rc4dec(final byte[] key, final byte[] enc_data, final int pos, final int sz) {
		try {
			Key k = new SecretKeySpec(key, "RC4");
			Cipher rc4cipher = Cipher.getInstance("RC4");
			rc4cipher.init(Cipher.DECRYPT_MODE, k);
			return rc4cipher.doFinal(enc_data, pos, sz);
		} catch (Exception e) {
			printf("call RC4-dec function failed: %s", e.toString());
			return null;
		}
	}

	public static final byte[] sha1(final byte[] data) {
		try {
			return MessageDigest.getInstance("SHA-1").digest(data);
		} catch (Exception e) {
			printf("call SHA-1 function failed: %s", e.toString());
			return null;
		}
	}

	/**
	 * Same digest as sha1StrLowerCase, only upper case, e.g. 40 hex characters.
	 */
	public static final String sha1StrUpperCase(final byte[] data) {
		return byte2HexStr(sha1(data));
	}

	public static final String sha1StrLowerCase(final byte[] data) {
		return byte2HexStr(sha1(data)).toLowerCase();
	}

	/**
	 * Base64.DEFAULT wraps lines at 76 characters and ends the text with a newline.
	 */
	public static final String base64enc(final byte[] binary) {
		try {
			return Base64.encodeToString(binary, Base64.DEFAULT);
		} catch (Exception e) {
			return null;
		}
	}

	public static final byte[] base64dec(final String base64txt) {
		try {
			// Malformed text or a null argument throws inside the try, so the result is null
			// rather than an exception.
			return Base64.decode(base64txt.getBytes(), Base64.DEFAULT);
		} catch (Exception e) {
			return null;
		}
	}

	static {
		out = new PrintStream(System.out);
	}
}
