/*
 * Stores strings, booleans and whole Serializable objects in one private SharedPreferences file,
 * objects as Base64 text of their Java-serialized bytes. Writes use apply, so the in-memory value
 * changes at once while the disk write happens later.
 */
package util.fastSP;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences存取，对象序列化后以Base64保存
 */
public class SpUtil {

    private static final String SP_NAME = "fast_sp";

    private static SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存对象；null或""表示清除，之后getObj返回null
     */
    public static void setObj(String key, Serializable obj) {
        // obj is a Serializable, so a String "" matches here and clears the key instead of storing
        // an empty string.
        if (obj == null || "".equals(obj)) {
            getSp().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            // Base64.DEFAULT wraps lines; getObj decodes with the same flag, so the two calls must
            // stay in step.
            getSp().edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // On failure, for example a field that is not Serializable, nothing is written and any
            // earlier value under the key stays.
            e.printStackTrace();
        }
    }

    /**
     * 读取对象，没有或读取失败时返回null
     */
    public static Object getObj(String key) {
        String value = getSp().getString(key, null);
        if (value == null || value.equals("")) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getSp().getString(key, null);
    }

    public static void setBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getSp().getBoolean(key, false);
    }
}
