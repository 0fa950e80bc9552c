/*
 * Turns encoded strings back into text in two ways, reached through a lazily created shared
 * instance. decodeVerified Base64-decodes and reverses the input, checks that a caller-supplied
 * token is interleaved at its start, and returns the remaining content only on a match. decrypt
 * splits its input at a dot into Base64 ciphertext and an initialization vector, runs AES/CBC
 * decryption keyed by the configured API key, and returns null on any failure.
 */
package com.prisatix.smallcollege.tools;

import android.text.TextUtils;
import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import library.app.AppConfig;
import library.tools.commonTools.LogUtils;

import org.apache.commons.lang3.ArrayUtils;

public class DataDecoder {
    private static DataDecoder instance = null;

    private DataDecoder() {
    }

    public static DataDecoder getInstance() {
        if (instance == null) {
            instance = new DataDecoder();
        }

        return instance;
    }

    /**
     * Decodes the reversed Base64 payload whose leading bytes interleave the token
     * with the content; returns null if the token does not match.
     */
    public String decodeVerified(String encoded, String token) {
        // With a null or empty token nothing is decoded, and this empty array becomes an empty
        // string.
        byte[] result = new byte[0];
        if (!TextUtils.isEmpty(token)) {
            byte[] tokenBytes = token.getBytes();
            byte[] decoded = Base64.decode(encoded, 0);
            ArrayUtils.reverse(decoded);
            byte[] embeddedToken = new byte[tokenBytes.length];
            result = new byte[decoded.length - tokenBytes.length];

            // The first 2·n bytes alternate token and content: even indices hold the token and odd
            // indices hold the first n content bytes. For a 2-byte token and 7 decoded bytes, d[0]
            // and d[2] form the token while d[1] and d[3] fill result[0] and result[1].
            for (int index = 0; index < tokenBytes.length; ++index) {
                embeddedToken[index] = decoded[index * 2];
                result[index] = decoded[index * 2 + 1];
            }

            if (Arrays.equals(tokenBytes, embeddedToken)) {
                // Bytes after the interleaved prefix are copied in order, shifted down by n; in
                // the example, positions 4 to 6 land in result[2] to result[4].
                for (int position = tokenBytes.length * 2; position < decoded.length; ++position) {
                    if (position - tokenBytes.length >= result.length) {
                        break;
                    }

                    result[position - tokenBytes.length] = decoded[position];
                }

                return new String(result);
            } else {
                return null;
            }
        } else {
            return new String(result);
        }
    }

    public String decrypt(String encrypted) {
        try {
            String[] parts = encrypted.split("\\.");
            byte[] keyBytes = (AppConfig.ApiKeys.apiKey).getBytes("ASCII");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            String iv = parts[1];
            // Mode 2 is Cipher.DECRYPT_MODE; the IV is the raw bytes of the text after the dot,
            // not Base64-decoded.
            cipher.init(2, keySpec, new IvParameterSpec(iv.getBytes()));

            return new String(cipher.doFinal(Base64.decode(parts[0], 1)), "utf-8");

        } catch (Exception e) {
           LogUtils.d("Can not decrypt" + e);
        }
        return null;
    }
}
