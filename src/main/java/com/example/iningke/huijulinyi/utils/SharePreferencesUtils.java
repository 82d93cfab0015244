/*
 * Wraps one private SharedPreferences file for the whole app. Put picks the typed setter from the
 * runtime class of the value and writes with apply; get picks the typed getter from the class of
 * the default. A value must be read back with a default of the same type it was stored with,
 * because SharedPreferences throws ClassCastException on a type mismatch.
 */
package com.example.iningke.huijulinyi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvirex.baseproject.BaseApp;

/**
 * The app's one preferences file. Values keep their type: get returns the stored value as the
 * type of the default given.
 */
public class SharePreferencesUtils {

    private static final String FILE_NAME = "huijulinyi";

    private static SharedPreferences getSp() {
        return BaseApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text. A null value stores null, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // Apply returns before the write reaches disk, but a get called straight after still sees
        // the new value from memory.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or String default reaches this line, and the default is cast to String.
        return sp.getString(key, (String) defaultObject);
    }
}
