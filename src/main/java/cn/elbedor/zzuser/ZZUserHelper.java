/*
 * Stores the signed-in user's profile, token and related strings in one private SharedPreferences
 * file named "user", and reads them back. Writes go through getEditor and commit synchronously.
 * Single-key reads go through getResult, which falls back to "" for absent keys. isLogin depends
 * only on a non-empty token. write(Context, ZZUser) never touches the token, so in this class only
 * writeToken, clear or a direct write under that key changes login state. Phone number and user
 * name share one key.
 */
package cn.elbedor.zzuser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * User About Management
 */
public class ZZUserHelper {
    private static final String SHARE_NAME = "user";
    private static final String KEY_PHONE = "mobile";
    private static final String KEY_TOKEN = "token";

    /**
     * Callers can pass these public keys to write and getResult directly. Each key must always be
     * written with the type it is read as. SharedPreferences throws ClassCastException when
     * getString finds an int, for example under KEY_LVL.
     */
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_BAlANCE = "balance";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_NICE_NAME = "niceName";
    public static final String KEY_IS_REAL_NAME = "idvli";
    public static final String KEY_IS_SET_PAY_PASSWORD = "paypwd";
    public static final String KEY_INTRODUCTION = "sign";
    public static final String KEY_FIXED = "fixed";
    public static final String KEY_LVL = "lvl";
    public static final String LG_SIGN = "LG-SIGN";
    public static final String KEY_CK_ID = "CK_ID";
    public static final String KEY_CK_NUM = "CK_NUM";
    /**
     * write(Context, ZZUser) stores this value as a long, and read reads it with getLong,
     * defaulting to 0.
     */
    public static final String KEY_LOGIN_TIME = "logintime";

    private ZZUserHelper() {

    }

    /**
     * Returns "" for a null context, while getToken and getUserName return null in the same case.
     * Also returns "" when no phone was stored.
     */
    public static String getPhone(Context context) {//获取电话号码
        return context == null ? "" : getResult(context, KEY_PHONE);
    }

    /**
     * The context must be non-null, because getEditor dereferences it without a check. commit
     * writes synchronously, and its boolean result is ignored.
     */
    public static void write(Context context, String key, String result) {
        Editor mEditor = getEditor(context);
        if (mEditor != null) {
            mEditor.putString(key, result);
            mEditor.commit();
        }
    }

    public static void write(Context context, String key, int result) {
        Editor mEditor = getEditor(context);
        if (mEditor != null) {
            mEditor.putInt(key, result);
            mEditor.commit();
        }
    }

    /**
     * Writes eight profile values in a single commit, and a null user leaves storage unchanged.
     * The token, LG_SIGN, KEY_CK_ID and KEY_CK_NUM are not written, so their stored values stay as
     * they were.
     */
    @SuppressLint("CommitPrefEdits")
    public static void write(Context context, ZZUser user) {
        if (user == null) {
            return;
        }
        Editor mEditor = getEditor(context);
        if (mEditor != null) {
            mEditor.putString(KEY_AVATAR, user.getPicture());
            mEditor.putString(KEY_PHONE, user.getPhone());
            mEditor.putString(KEY_NICE_NAME, user.getNickname());
            mEditor.putString(KEY_INTRODUCTION, user.getIntroduction());
            mEditor.putString(KEY_IS_SET_PAY_PASSWORD, user.getKey());//设置支付密码
            mEditor.putString(KEY_USER_ID, user.getUserid());
            mEditor.putInt(KEY_LVL, user.getLvl());
            mEditor.putLong(KEY_LOGIN_TIME, user.getLogintime());
            mEditor.commit();
        }
    }

    /**
     * Each call returns a new Editor. Its changes reach storage only once the caller commits or
     * applies them.
     */
    public static Editor getEditor(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return mPrefs != null ? mPrefs.edit() : null;
    }

    /**
     * Removes every key in the "user" file, including the token, so isLogin returns false
     * afterwards.
     */
    public static void clear(Context context) {
        Editor mEditor = getEditor(context);
        if (mEditor != null) {
            mEditor.clear();
            mEditor.commit();
        }
    }

    /**
     * Returns a new ZZUser on each call. Missing strings become "", and level and login time
     * become 0. The context must be non-null.
     */
    public static ZZUser read(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        ZZUser user = null;
        if (mPrefs != null) {
            user = new ZZUser();
            user.setPicture(mPrefs.getString(KEY_AVATAR, ""));
            user.setPhone(mPrefs.getString(KEY_PHONE, ""));
            user.setIntroduction(mPrefs.getString(KEY_INTRODUCTION, ""));
            user.setNickname(mPrefs.getString(KEY_NICE_NAME, ""));//NICE NAME
            user.setUserid(mPrefs.getString(KEY_USER_ID, ""));
            user.setLvl(mPrefs.getInt(KEY_LVL, 0));//The UserLvl
            user.setKey(mPrefs.getString(KEY_IS_SET_PAY_PASSWORD, ""));
            user.setLogintime(mPrefs.getLong(KEY_LOGIN_TIME, 0));
        }
        return user;
    }

    /**
     * Login means a token that is non-null and non-empty. A null context makes getToken return
     * null, so this returns false.
     */
    public static boolean isLogin(Context context) {
        String mToken = getToken(context);
        return mToken != null && mToken.length() > 0;
    }

    public static String getToken(Context context) {
        return context == null ? null : getResult(context, KEY_TOKEN);
    }

    /**
     * A null context yields null. A missing key yields "", the default passed to getString.
     */
    public static String getResult(Context context, String key) {
        SharedPreferences mPrefs = context == null ? null : context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return mPrefs == null ? null : mPrefs.getString(key, "");
    }

    /**
     * Uses the same key as writePhone, so a stored user name replaces the phone and getPhone
     * returns it.
     */
    public static void writeUserName(Context context, String result) {
        write(context, KEY_PHONE, result);
    }

    public static void writePhone(Context context, String result) {
        write(context, KEY_PHONE, result);
    }

    public static void writeUserKey(Context context, String result) {
        write(context, KEY_IS_SET_PAY_PASSWORD, result);
    }

    public static void writeSign(Context context, String result) {
        write(context, LG_SIGN, result);
    }

    public static void writeCKID(Context context, String result) {
        write(context, KEY_CK_ID, result);
    }

    public static void writeCKNUM(Context context, String result) {
        write(context, KEY_CK_NUM, result);
    }

    public static void writeToken(Context context, String result) {
        write(context, KEY_TOKEN, result);
    }

    public static void writePicture(Context context, String result) {
        write(context, KEY_AVATAR, result);
    }

    /**
     * Reads KEY_PHONE, the key that writeUserName and writePhone both write.
     */
    public static String getUserName(Context context) {
        return context == null ? null : getResult(context, KEY_PHONE);
    }

    public static String getSign(Context context) {
        return context == null ? null : getResult(context, LG_SIGN);
    }

    public static String getCKID(Context context) {
        return context == null ? null : getResult(context, KEY_CK_ID);
    }

    public static String getCKNUM(Context context) {
        return context == null ? null : getResult(context, KEY_CK_NUM);
    }
}
