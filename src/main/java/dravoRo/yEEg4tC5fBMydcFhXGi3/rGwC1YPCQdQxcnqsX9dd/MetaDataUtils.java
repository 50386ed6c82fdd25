/*
 * Reads values from the application's manifest meta-data. getMetaValue fetches the raw value, and
 * the typed getters accept it only when it has the expected boxed type; otherwise they return a
 * default or null.
 */
package dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 描述：SDK用到的MetaData配置参数获取工具类
 */
public class MetaDataUtils {
    private MetaDataUtils() {
    }

    /**
     * 上下文
     */
    private static Context getContext() {
        return ContextUtils.getContext();
    }

    /**
     * 获取Boolean值
     */
    public static boolean getMetaBoolean(String key, boolean def) {
        Object value = getMetaValue(key);
        if (value instanceof Boolean) {
            // Any value that is not a Boolean, including a missing key, returns def.
            return (Boolean) value;
        }
        return def;
    }

    /**
     * 获取Boolean值
     */
    public static boolean getMetaBoolean(String key) {
        return getMetaBoolean(key, false);
    }

    /**
     * 获取String
     */
    public static String getMetaString(String key) {
        Object value = getMetaValue(key);
        if (value instanceof String) {
            // Returns null for a missing key and for any value that is not a String, such as a
            // number stored as an Integer.
            return (String) value;
        }
        return null;
    }

    /**
     * 获取int
     */
    public static int getMetaInt(String key) {
        return getMetaInt(key, 0);
    }

    /**
     * 获取metaData的Object
     */
    public static Object getMetaValue(String key) {
        try {
            // Queries PackageManager on every call; nothing is cached.
            ApplicationInfo appInfo = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    return metaData.get(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the stack trace is printed and null is returned, the same
            // result as a missing key.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取整数
     */
    public static int getMetaInt(String key, int def) {
        Object value = getMetaValue(key);
        // Only Integer values count. A missing key, a Float or a String returns def.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return def;
    }
}
