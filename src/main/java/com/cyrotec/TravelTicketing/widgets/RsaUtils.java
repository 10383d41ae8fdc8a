/*
 * Encrypts bytes with an RSA public key so they can travel as text. parsePublicKey turns a Base64
 * X.509 SubjectPublicKeyInfo string into a PublicKey. encryptToBase64 then runs PKCS#1 v1.5
 * encryption through doCipher and Base64-encodes the result. Errors are printed, and the methods
 * return null instead of throwing.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils {
    private static String transformation = "RSA/NONE/PKCS1Padding";
    /**
     * Base64.DEFAULT splits encoded output into lines every 76 characters.
     */
    private static int base64Flags = Base64.DEFAULT;

    public static String encryptToBase64(byte[] data, PublicKey publicKey){
        byte[] encrypted = doCipher(data,publicKey,Cipher.ENCRYPT_MODE);
        // Returns null when doCipher fails. With PKCS#1 v1.5 padding the input may be at most the
        // key size in bytes minus 11, for example 245 bytes for a 2048-bit key, and longer data
        // ends up here as null.
        return encrypted == null ? null : Base64.encodeToString(encrypted,base64Flags);
    }
    public static PublicKey parsePublicKey(String key){
        // Base64.decode throws IllegalArgumentException on malformed input, and this method does
        // not catch it.
        byte[] pubKeyBytes = Base64.decode(key,base64Flags);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(pubKeyBytes);
        KeyFactory keyFactory = null;
        PublicKey publicKey = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        // Null when the decoded bytes are not a valid X.509-encoded RSA public key.
        return publicKey;
    }
     private static byte[] doCipher(byte[] data, Key key, int cipherMode) {
        Cipher cipher = null;
        byte[] output = null;
        try {
            // A new Cipher is created on each call, so calls share no cipher state.
            cipher = Cipher.getInstance(transformation);
            cipher.init(cipherMode, key);
            output = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return output;
    }
}
