/*
 * Holds one process-wide Context and offers thin wrappers that fetch directories, system services
 * and managers from it, or start activities and services with it. init stores the application
 * context when there is one. getContext returns the stored value; if init never ran, it tries to
 * get the current Application through reflection and throws when that also fails. Every wrapper
 * goes through getContext, so each one can throw that RuntimeException before initialization.
 */
package dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 描述：SDK用到的Context公共类
 */
public class ContextUtils {

    private static final String TAG = "ContextUtils";

    /**
     * Written by init or by the reflective fallback in getContext, and read by every wrapper.
     */
    private static Context sContext;

    private ContextUtils() {
    }

    /**
     * 取得上下文
     */
    public static Context getContext() {
        if (sContext == null) {
            // This fallback lets callers work without init. A successful lookup is cached in
            // sContext, so the reflection runs again only until it first succeeds.
            sContext = getApplicationReflectively();
            if (sContext == null) {
                throw new RuntimeException(String.format("must call %s.init() first.", AppInitializer.class.getName()));
            }
        }
        return sContext;
    }

    /**
     * Unlike getContext, this returns null instead of throwing and never tries the reflective
     * lookup.
     */
    public static Context peekContext() {
        return sContext;
    }

    /**
     * 用反射的方法取得application
     */
    @SuppressLint("PrivateApi")
    private static Application getApplicationReflectively() {
        try {
            // Asks the framework's ActivityThread for its current instance and then for its
            // Application. Any failure along the way, such as a missing method, is caught below
            // and yields null.
            final Class clz = Class.forName("android.app.ActivityThread");
            final Method currentApplicationMethod = clz.getMethod("currentActivityThread");
            currentApplicationMethod.setAccessible(true);
            final Object obj = currentApplicationMethod.invoke(null);
            final Method method = obj.getClass().getMethod("getApplication");
            return (Application) method.invoke(obj);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        try {
            // If this call throws, sContext keeps whatever it held before. If it returns null, the
            // branches below pick another context.
            sContext = context.getApplicationContext();
        } catch (Exception e) {
        }
        if (sContext == null) {
            // Activities and services store their base context rather than themselves.
            if (context instanceof Activity) {
                sContext = ((Activity) context).getBaseContext();
            } else if (context instanceof Service) {
                sContext = ((Service) context).getBaseContext();
            } else {
                sContext = context;
            }
        }
    }

    /**
     * 应用缓存目录
     */
    public static File getCacheDirectory() {
        return getContext().getCacheDir();
    }

    /**
     * 应用files目录
     */
    public static File getFilesDirectory() {
        return getContext().getFilesDir();
    }

    public static AudioManager getAudioManager() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static NotificationManager getNotificationManager() {
        return  ( NotificationManager ) getContext().getSystemService ( Context.NOTIFICATION_SERVICE );
    }

    public static void startActivity(Intent intent) {
        // NEW_TASK is added because the stored context is an application or base context, not an
        // Activity. Starting an activity from such a context needs that flag.
        getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startService(Intent intent) {
        getContext().startService(intent);
    }

    public static boolean stopService(Intent intent) {
        return getContext().stopService(intent);
    }

    public static String getPackageName(){
        return getContext().getPackageName();
    }

    public static Object getSystemServiceByName(String name) {
        return getContext().getSystemService(name);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static ContentResolver getContentResolver() {
        return getContext().getContentResolver();
    }

    public static ActivityManager getActivityManager(){
        return (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static File getExternalCacheDirectory(){
        // May return null when external storage is not available.
        return getContext().getExternalCacheDir();
    }

    public static PackageManager getPackageManager(){
        return getContext().getPackageManager();
    }

}
