/*
 * Encrypts and decrypts strings with AES, using a key held as a hex string, and converts between
 * byte arrays and lowercase hex text. getInstance returns one shared object that holds the Cipher
 * and the last result buffer. Each call re-inits the Cipher before use, so the output of Encrytor,
 * passed to Decryptor, gives back the original text.
 */
package com.sellatix.tianjin.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密解密的工具类
 * 
 */
public class EncrypAes_Util {
	private String keys = "REPLACE_WITH_32_HEX_CHAR_AES_KEY";
	private static EncrypAes_Util aes_Util;
	/**
	 * Cipher.getInstance throws checked exceptions, so the private constructor has to declare
	 * them, and getInstance declares Exception.
	 */
	private Cipher c = Cipher.getInstance("AES");
	private byte[] cipherByte;

	private EncrypAes_Util() throws NoSuchAlgorithmException,
			NoSuchPaddingException {
	}

	/**
	 * 加密 入参：String text 出参：String
	 */
	public String Encrytor(String text) throws InvalidKeyException,
			IllegalBlockSizeException, BadPaddingException {

		byte[] keyb = hexStringToByte(keys);// 密钥字节
		SecretKeySpec sKeySpec = new SecretKeySpec(keyb, "AES");
		// 用密钥初始化cipher对象
		c.init(Cipher.ENCRYPT_MODE, sKeySpec);
		// Both getBytes here and new String in Decryptor use the platform default charset.
		byte[] src = text.getBytes();
		cipherByte = c.doFinal(src);
		return byteToHexString(cipherByte);
	}

	/**
	 * 解密 入参：String 出参：String
	 */
	public String Decryptor(String text) throws InvalidKeyException,
			IllegalBlockSizeException, BadPaddingException {
		byte[] keyb = hexStringToByte(keys);// 密钥字节
		SecretKeySpec sKeySpec = new SecretKeySpec(keyb, "AES");
		// 用密钥初始化cipher对象
		c.init(Cipher.DECRYPT_MODE, sKeySpec);
		cipherByte = c.doFinal(hexStringToByte(text));
		return new String(cipherByte);
	}

	/**
	 * 单例
	 */
	public static EncrypAes_Util getInstance() throws Exception {
		if (aes_Util == null) {
			aes_Util = new EncrypAes_Util();
		}
		return aes_Util;
	}

	/**
	 * 十六进制字符转化成二进制数组
	 */
	public static byte[] hexStringToByte(String hex) {
		// Two hex characters make one byte, e.g. "1f" becomes 31. An odd trailing character is
		// ignored, and a pair that fails to parse leaves 0 in its slot after printing the error.
		byte[] baKeyword = new byte[hex.length() / 2];
		for (int i = 0; i < baKeyword.length; i++) {
			int begin = i * 2;
			int end = i * 2 + 2;
			try {
				baKeyword[i] = (byte) (0xff & Integer.parseInt(
						hex.substring(begin, end), 16));
			} catch (Exception e) {
				System.out.println("十六进制转byte发生错误！！！");
				e.printStackTrace();
			}
		}
		return baKeyword;
	}

	/**
	 * 二进制数组转化成十六进制字符
	 */
	public static String byteToHexString(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		String strHex;
		for (int i = 0; i < bytes.length; i++) {
			// A negative byte gives eight characters, e.g. -128 gives "ffffff80", which
			// substring(6) cuts to "80". A single digit such as 5 is padded to "05".
			strHex = Integer.toHexString(bytes[i]);
			if (strHex.length() > 3) {
				sb.append(strHex.substring(6));
			} else if (strHex.length() < 2) {
				sb.append("0" + strHex);
			} else {
				sb.append(strHex);
			}
		}
		return sb.toString();
	}

}
