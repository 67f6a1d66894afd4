/*
 * Encrypts outgoing request strings and decrypts responses with AES, reading the key, the vector
 * and the on/off flags from CommonConfig on every call. An empty ENCY_RANDOM selects ECB with
 * Base64 text. Otherwise CBC is used with ENCY_RANDOM's bytes as the vector and upper-case hex as
 * the text form, through toHex and toByte. When a flag is off the input is returned unchanged, and
 * caught cryptographic failures are printed and give null.
 */
package com.bridatix.commonlib.Util;

import android.text.TextUtils;
import android.util.Base64;

import com.bridatix.commonlib.Constant.CommonConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * Charset used for the key bytes, the plaintext and the ECB-decrypted text.
     */
    static final String Encode = "UTF-8";

    public static void main(String[] args) throws Exception {
    }

    public static String encrypt(String input) {
        if (CommonConfig.ENCY_STATUS) {
            try {
                // AES accepts only 16-, 24- or 32-byte keys; any other length throws
                // InvalidKeyException, which is caught below and gives null.
                SecretKeySpec key = new SecretKeySpec(CommonConfig.ENCRYPTION_KEY.getBytes(Encode), "AES");
                Cipher cipher = null;
                if (TextUtils.isEmpty(CommonConfig.ENCY_RANDOM)) {
                    cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                } else {
                    cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
                    // The vector uses the platform default charset, and CBC needs it to be exactly
                    // 16 bytes, or else InvalidAlgorithmParameterException leads to null.
                    IvParameterSpec iv = new IvParameterSpec(CommonConfig.ENCY_RANDOM.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
                    cipher.init(Cipher.ENCRYPT_MODE, key, iv);
                }
                // PKCS5 padding rounds up to whole 16-byte blocks: a 5-byte input gives 16 bytes,
                // which is 32 hex characters or 24 Base64 characters.
                byte[] result = cipher.doFinal(input.getBytes(Encode));
                if (TextUtils.isEmpty(CommonConfig.ENCY_RANDOM)) {
                    // lines of 76 characters joined by "\n", with none after the last
                    return Base64.encodeToString(result, Base64.DEFAULT).trim();
                } else {
                    return toHex(result);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            }
            // Reached only after one of the exceptions above has been caught.
            return null;
        } else {
            return input;
        }
    }

    public static String toHex(byte[] input) {
        // Null yields an empty string rather than an exception.
        if (input == null) {
            return "";
        }
        StringBuffer output = new StringBuffer(input.length * 2);
        for (int i = 0; i < input.length; i++) {
            appendHex(output, input[i]);
        }
        return output.toString();
    }

    static void appendHex(StringBuffer buffer, byte hex) {
        // Masking after the shift drops the sign-extended bits of negative bytes: 0xFF is read as
        // -1, which shifts to -1, masks to 15 and appends 'F', so the byte becomes "FF".
        buffer.append("0123456789ABCDEF".charAt(hex >> 4 & 0x0f));
        buffer.append("0123456789ABCDEF".charAt(hex & 0x0f));
    }

    public static String decrypt(String input) {
        if (CommonConfig.DECR_STATUS) {
            try {
                SecretKeySpec key = new SecretKeySpec(CommonConfig.ENCRYPTION_KEY.getBytes(Encode), "AES");
                if (TextUtils.isEmpty(CommonConfig.ENCY_RANDOM)) {
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    // DEFAULT decoding accepts the line breaks that the encrypt side adds;
                    // malformed Base64 throws IllegalArgumentException, which none of the catches
                    // below handles.
                    byte[] result = Base64.decode(input, Base64.DEFAULT);
                    return new String(cipher.doFinal(result), Encode);
                } else {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
                    IvParameterSpec iv = new IvParameterSpec(CommonConfig.ENCY_RANDOM.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
                    cipher.init(Cipher.DECRYPT_MODE, key, iv);
                    byte[] enc = toByte(input);
                    byte[] result = cipher.doFinal(enc);
                    // Decoded with the platform default charset, not with Encode as in the ECB
                    // branch.
                    return new String(result);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                // IOException also covers the UnsupportedEncodingException from getBytes and new
                // String.
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            }
            return null;
        } else {
            return input;
        }
    }

    public static byte[] toByte(String hexString) {
        // An odd final character is ignored, so "3AF" gives a length of 1 and the single byte
        // 0x3A.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // Parsing into an int and then narrowing turns "FF" into 255 and then -1; non-hex
            // pairs throw NumberFormatException, which decrypt does not catch.
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }
}
