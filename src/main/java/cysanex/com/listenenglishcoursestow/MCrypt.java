/*
 * Turns stored column values back into text, and text into cipher bytes, with a single AES/CBC
 * setup. decrypt parses the hex pairs into bytes before running the cipher. giai_ma wraps decrypt
 * to give a String and a single unchecked exception. encrypt returns raw bytes, and nothing here
 * turns them into hex.
 */
package cysanex.com.listenenglishcoursestow;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The codec of the lesson databases' encoded columns: AES/CBC with this project's own key and IV,
 * the cipher text stored as hex text.
 */
public class MCrypt {

	private static final String KEY = "LecTowLessonKey7";
	private static final String IV = "LecTowLessonIv09";
	private static final String CIPHER = "AES/CBC/PKCS5Padding";

	/**
	 * Key and IV are built once per instance from the UTF-8 bytes of the constants. AES needs a
	 * 16, 24 or 32 byte key, and CBC needs a 16 byte IV.
	 */
	private final SecretKeySpec keyspec = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
	private final IvParameterSpec ivspec = new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8));

	/**
	 * Gives the cipher bytes of the text; the databases keep them as hex text.
	 */
	public byte[] encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
		return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Gives the plain bytes of a hex value. A value not made with this key throws.
	 */
	public byte[] decrypt(String code) throws Exception {
		byte[] bytes = new byte[code.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// Each pair of hex digits is one byte. For example, "ff" parses to 255 and the cast
			// keeps the low 8 bits, giving -1.
			bytes[i] = (byte) Integer.parseInt(code.substring(2 * i, 2 * i + 2), 16);
		}
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
		return cipher.doFinal(bytes);
	}

	/**
	 * Gives the stored text back. A value that does not decode throws IllegalArgumentException.
	 */
	public String giai_ma(String code) {
		try {
			return new String(decrypt(code), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Bad hex, wrong padding or a wrong key all end up as this one exception, with the
			// input in its message.
			throw new IllegalArgumentException("Cannot decode " + code, e);
		}
	}
}
