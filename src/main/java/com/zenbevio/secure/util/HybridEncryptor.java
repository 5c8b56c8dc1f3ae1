/*
 * Builds a hybrid-encrypted payload string. Two random 32-character strings are drawn from
 * printable ASCII, and each is RSA-OAEP encrypted under the caller's Base64 X.509 public key. The
 * UTF-8 content is AES-CTR encrypted with the second string as key. An HMAC-SHA256 keyed with the
 * first string covers the Base64 nonce, a '$' and the ciphertext. encryptPayload drives the whole
 * path and joins the five Base64 parts with '$', and any failure yields null.
 */
package com.zenbevio.secure.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 混合加密工具
 */
public class HybridEncryptor {

	/**
	 * Each char is 33 plus a value in [0, 94), so 33 to 126: printable ASCII without space. That
	 * is one byte per char, so 32 chars give exactly 32 key bytes, an AES-256 key.
	 */
	private static String randomChars(int len) {
		StringBuffer b = new StringBuffer();
		SecureRandom random = new SecureRandom();
		for (int i = 0; i < len; i++) {
			b.append((char) (33 + random.nextInt(94)));
		}
		return b.toString();
	}

	/**
	 * 输出格式: RSA(HMAC密钥)$RSA(AES密钥)$Base64(nonce)$密文$Base64(HMAC)
	 */
	public static String encryptPayload(String content, String publicKey) {
		String encryptedContent = null;
		try {
			// aesKey only keys the HMAC below, while the bytes of aesIV become the AES-CTR key.
			String aesKey = randomChars(32);
			String aesIV = randomChars(32);
			// These 8 random bytes form the high half of the 16-byte counter block built in
			// createIv.
			byte[] ctrNonce = new byte[8];
			new SecureRandom().nextBytes(ctrNonce);

			String encryptedAESKey = rsaEncrypt(aesKey,publicKey);
			String encryptedAESIV = rsaEncrypt(aesIV,publicKey);
			String encodedCtrNonce = Base64Codec.encode(ctrNonce);

			String ciphertext = aesCtrEncrypt(
					content.getBytes("UTF-8"),
					aesIV.getBytes(),
					ctrNonce);;

			// The MAC input equals the third and fourth output fields joined by '$', so a receiver
			// can rebuild it from the payload alone.
			String hmacComputationInput = encodedCtrNonce + "$" + ciphertext;
			byte[] hmac = hmacSha256(hmacComputationInput.getBytes(), aesKey.getBytes());
			encryptedContent = encryptedAESKey + "$" + encryptedAESIV + "$" + encodedCtrNonce + "$"
					+ ciphertext + "$" + Base64Codec.encode(hmac);
		} catch (Exception e) {
			e.printStackTrace();
			encryptedContent = null;
		}
		return encryptedContent;
	}

	private static String aesCtrEncrypt(byte[] input, byte[] keyBytes, byte[] nonce)
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
		Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
		IvParameterSpec s = createIv(nonce);
		aes.init(Cipher.ENCRYPT_MODE, key, s);

		return Base64Codec.encode(aes.doFinal(input));
	}

	// nonce 后接 8 字节计数器初值 1
	private static IvParameterSpec createIv(byte[] nonce) {
		// Nonce plus a big-endian counter of 1: an 8-byte nonce gives 16 bytes, one AES block, so
		// the first keystream block uses counter 1 and later blocks increment the whole 16-byte
		// value.
		byte[] counter = new byte[] { 0, 0, 0, 0, 0, 0, 0, 1 };
		byte[] finalIv = new byte[nonce.length + counter.length];
		for (int i = 0; i < nonce.length; i++) {
			finalIv[i] = nonce[i];
		}
		for (int i = 0; i < counter.length; i++) {
			finalIv[i + nonce.length] = counter[i];
		}
		IvParameterSpec iv = new IvParameterSpec(finalIv);
		return iv;
	}

	private static byte[] hmacSha256(byte[] input, byte[] keyBytes)
			throws InvalidKeyException, NoSuchAlgorithmException {
		SecretKey key = new SecretKeySpec(keyBytes, "HmacSHA256");
		Mac mac = Mac.getInstance(key.getAlgorithm());
		mac.init(key);

		return mac.doFinal(input);
	}

	/**
	 * alias holds the Base64 X.509-encoded public key, and the result is Base64 of the OAEP
	 * ciphertext, as long as the RSA modulus. OAEP with SHA-1 accepts at most modulus bytes minus
	 * 42, e.g. 214 for a 2048-bit key, well above the 32 bytes passed here.
	 */
	private static String rsaEncrypt(String secretAESKey, String alias)
			throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		byte[] publicKeyByte = Base64Codec.decode(alias);

		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyByte);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PublicKey publicKey = keyFactory.generatePublic(keySpec);

		Cipher cipher = null;
		cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		byte[] cipherbytes = cipher.doFinal(secretAESKey.getBytes("UTF-8"));
		return Base64Codec.encode(cipherbytes);
	}
}
