/*
 * Wraps the activity's private "session" SharedPreferences with typed getters and setters for int,
 * boolean, String and long keys. Each getter returns the given default when the key is missing.
 * Each setter writes with apply, so the value is readable at once and reaches disk asynchronously.
 * Reading a key with a getter of a different type than it was stored with throws
 * ClassCastException.
 */
package com.valneria.masterslot.gamewin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SharedPreferences store behind Session, so values outlive the activity.
 */
public class Utils {
    private final SharedPreferences mPreferences;

    public Utils(Activity pActivity) {
        mPreferences = pActivity.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public void setPreference(String pKey, int pValue) {
        mPreferences.edit().putInt(pKey, pValue).apply();
    }

    public int getPreference(String pKey, int pDefault) {
        return mPreferences.getInt(pKey, pDefault);
    }

    public void setPreference(String pKey, boolean pValue) {
        mPreferences.edit().putBoolean(pKey, pValue).apply();
    }

    public boolean getPreference(String pKey, boolean pDefault) {
        return mPreferences.getBoolean(pKey, pDefault);
    }

    public void setPreference(String pKey, String pValue) {
        mPreferences.edit().putString(pKey, pValue).apply();
    }

    public String getPreference(String pKey, String pDefault) {
        return mPreferences.getString(pKey, pDefault);
    }

    /**
     * Delegates to setPreference(String, int); the int and boolean variants named after their type
     * only call the matching overloads.
     */
    public void setIntPreference(String pKey, int pValue) {
        setPreference(pKey, pValue);
    }

    public int getIntPreference(String pKey, int pDefault) {
        return getPreference(pKey, pDefault);
    }

    public void setlongPreference(String pKey, long pValue) {
        mPreferences.edit().putLong(pKey, pValue).apply();
    }

    public long getlongPreference(String pKey, long pDefault) {
        return mPreferences.getLong(pKey, pDefault);
    }

    public void setbooleanPreference(String pKey, boolean pValue) {
        setPreference(pKey, pValue);
    }

    public boolean getbooleanPreference(String pKey, boolean pDefault) {
        return getPreference(pKey, pDefault);
    }
}
