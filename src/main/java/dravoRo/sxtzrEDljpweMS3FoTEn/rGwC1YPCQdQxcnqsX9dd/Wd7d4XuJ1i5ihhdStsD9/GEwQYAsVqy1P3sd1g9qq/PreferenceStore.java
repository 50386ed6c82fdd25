/*
 * Static accessors over one private SharedPreferences file named "Demo", which holds login
 * identity strings (account, accid, alias, domain, NIM token), an error URL, a friend cover and
 * two flags. Each named setter or getter maps to a fixed key declared at the bottom and passes
 * through putString, putBoolean, getStringValue or getBoolean. String writes are committed
 * synchronously while boolean writes are applied asynchronously. A missing string reads as null,
 * and a missing boolean reads as true.
 */
package dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9.GEwQYAsVqy1P3sd1g9qq;

import android.content.Context;
import android.content.SharedPreferences;

import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App;

/**
 * 数据持久化帮助类
 */
public class PreferenceStore {

    public static void setFriendCover(String friendCover){
        putString(KEY_FRIEND_COVER, friendCover);
    }
    /**
     * The preferences are fetched on every call, so App.getContext() must return a usable context
     * before any accessor runs.
     */
    public static SharedPreferences getPrefs() {
        return App.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
    public static boolean getBoolean(String key) {
        // Because the default is true, isFirstRun and isWindowShown report true until false has
        // been stored.
        return getPrefs().getBoolean(key, true);
    }
    public static String getStringValue(String key) {
        return getPrefs().getString(key, null);
    }
    public static void setErrorUrl(String errorUrl){
        putString(KEY_ERRORURL, errorUrl);
    }
    public static String getStringOrDefault(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }
    public static String getAccount() {
        return getStringValue(KEY_ACCOUNT);
    }
    public static String getAccid() {
        return getStringValue(KEY_ACCID);
    }
    public static String getLoginedDomain(){
        return getStringValue(KEY_LOGINED_DOMAIN);
    }
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once, so an immediate read sees them, and writes
        // to disk in the background.
        editor.apply();
    }
    public static void setWindow(boolean window){
        putBoolean(KEY_WINDOW,window);
    }
    public static void setAccidAlias(String accidAlias){
        putString(KEY_ACCIDALIAS,accidAlias);
    }
    public static void setFirstRun(boolean firstRun){
        putBoolean(KEY_FIRST_RUN,firstRun);
    }
    public static void setNimToken(String nimToken){
        putString(KEY_NIM_TOKEN, nimToken);
    }
    public static void setLoginedDomain(String loginedDomain){
        putString(KEY_LOGINED_DOMAIN, loginedDomain);
    }
    public static void setAccount(String account) {
        putString(KEY_ACCOUNT, account);
    }
    public static void setAccid(String accid) {
        putString(KEY_ACCID, accid);
    }
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // commit blocks until the value is written to disk. Its success flag is ignored.
        editor.commit();
    }
    public static String getAccidAlias() {
        return PreferenceStore.getStringValue(KEY_ACCIDALIAS);
    }
    public static String getFriendCover(){
        return PreferenceStore.getStringValue(KEY_FRIEND_COVER);
    }
    public static String getNimToken(){
        return PreferenceStore.getStringValue(KEY_NIM_TOKEN);
    }
    public static String getErrorUrl(){
        return PreferenceStore.getStringValue(KEY_ERRORURL);
    }
    public static boolean isWindowShown(){
        return PreferenceStore.getBoolean(KEY_WINDOW);
    }
    public static boolean isFirstRun(){
        return PreferenceStore.getBoolean(KEY_FIRST_RUN);
    }
    /**
     * These strings are the stored key names. Renaming one leaves values saved under the old name
     * unreachable.
     */
    private static final String KEY_ACCIDALIAS="accid_alias";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_ACCID = "accid";
    private static final String KEY_LOGINED_DOMAIN="logined_domain";
    private static final String KEY_WEB_COOKIE="web_cookie";
    private static final String KEY_FIRST_RUN="first_run";
    private static final String KEY_WINDOW="window";
    private static final String KEY_NIM_TOKEN="nim_token";
    private static final String KEY_ERRORURL="errorUrl";
    private static final String KEY_FRIEND_COVER="friend_cover";
}
