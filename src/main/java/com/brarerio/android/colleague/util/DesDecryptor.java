/*
 * Decrypts hex text with triple DES in CBC mode with PKCS5 padding and returns the plaintext
 * decoded as UTF-8. The hex string becomes bytes through HexUtil.toBytes, the key string's bytes
 * form the key, and the IV comes from a fixed string.
 */
package com.brarerio.android.colleague.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesDecryptor {
	public static String decrypt(String encrypted, String keyString)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		String iv = "01234567";
		// DESedeKeySpec needs at least 24 key bytes, or it throws InvalidKeyException; getBytes
		// uses the platform default charset.
		DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(keyString.getBytes());
		SecretKeyFactory secretKeyFactory = SecretKeyFactory
				.getInstance("desede");
		SecretKey secretKey = secretKeyFactory
				.generateSecret(deSedeKeySpec);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		// The eight characters give the 8-byte IV that CBC needs for DES blocks; decryption
		// succeeds only if the same IV was used to encrypt.
		IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
		cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
		// A wrong key or damaged data usually fails here with BadPaddingException, and input whose
		// length is not a multiple of 8 bytes fails with IllegalBlockSizeException.
		byte[] plain = cipher.doFinal(HexUtil.toBytes(encrypted));
		String str = new String(plain, "utf-8");
		return str;
	}
}
