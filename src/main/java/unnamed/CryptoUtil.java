/*
 * Builds the key material and ciphers for an encrypted exchange: it generates a 1024-bit key pair
 * and a 128-bit secret key, rebuilds a public key from its X.509 encoding, makes ciphers for a
 * key, and hashes a server id together with both keys' encodings. The methods are static and share
 * no state. Most failures print to standard error and return null, so callers must check results;
 * getCipher and generateAesKey throw instead.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class CryptoUtil {
	private ContainerTileEntity provider;

	/**
	 * Returns null, after a message on standard error, when the algorithm is unavailable or the
	 * bytes are not a valid X.509 key encoding.
	 */
	public static PublicKey parseRsaPublicKey(byte[] encoded) {
		try {
			X509EncodedKeySpec spec = new X509EncodedKeySpec(encoded);
			KeyFactory factory;
			return (factory = KeyFactory.getInstance(ConstantStrings.stringPool[890])).generatePublic(spec);
		} catch (NoSuchAlgorithmException e) {
		} catch (InvalidKeySpecException e) {
		}

		System.err.println(StringTable4.strings[1014]);
		return null;
	}

	/**
	 * The key's own encoded bytes also serve as the IV, so the IV changes only when the key does;
	 * any setup failure is rethrown unchecked instead of returning null.
	 */
	public static Cipher getCipher(int mode, Key key) {
		try {
			Cipher cipher;
			(cipher = Cipher.getInstance(StringTable4.strings[1017]))
					.init(mode, key, new IvParameterSpec(key.getEncoded()));
			return cipher;
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	private static Cipher getCipherByName(int mode, String transformation, Key key) {
		try {
			Cipher cipher;
			(cipher = Cipher.getInstance(transformation)).init(mode, key);
			return cipher;
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}

		System.err.println(StringTable4.strings[1016]);
		return null;
	}

	/**
	 * Hashes, in this order, the server id's bytes in the charset named by the table, the secret
	 * key's encoding and the public key's encoding; changing the order changes the digest. Returns
	 * null if that charset is unsupported.
	 */
	public static byte[] encryptWithKeys(String serverId, PublicKey publicKey, SecretKey secretKey) {
		try {
			return digest(StringTable4.strings[1012], serverId.getBytes(StringTable4.strings[1013]), secretKey.getEncoded(),
					publicKey.getEncoded());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The transformation is just the key's algorithm name, so mode and padding are the provider's
	 * defaults for it; a block size or padding failure is printed and null returned.
	 */
	public static byte[] crypt(int mode, Key key, byte[] data) {
		try {
			return getCipherByName(mode, key.getAlgorithm(), key).doFinal(data);
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}

		System.err.println(StringTable4.strings[1015]);
		return null;
	}

	public static SecretKey generateAesKey() {
		try {
			KeyGenerator generator;
			(generator = KeyGenerator.getInstance(StringTable4.strings[1010])).init(128);
			return generator.generateKey();
		} catch (NoSuchAlgorithmException e) {
			throw new Error(e);
		}
	}

	public static KeyPair generateRsaKeyPair() {
		try {
			KeyPairGenerator generator;
			(generator = KeyPairGenerator.getInstance(ConstantStrings.stringPool[890])).initialize(1024);
			return generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			System.err.println(StringTable4.strings[1011]);
			return null;
		}
	}

	// hashes exactly the first three arrays
	private static byte[] digest(String algorithm, byte[]... parts) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
			byte[][] data = parts;

			// The bound is fixed at three, so a call with fewer arrays throws
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < 3; i++) {
				messageDigest.update(data[i]);
			}

			return messageDigest.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}
