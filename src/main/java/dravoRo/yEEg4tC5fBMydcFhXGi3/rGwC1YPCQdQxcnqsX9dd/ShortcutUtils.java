/*
 * Requests home-screen shortcuts that open a given Activity. The public path, addShortcut and then
 * createShortcut, goes through the AndroidX compat classes and returns false when the launcher
 * cannot pin shortcuts. The deprecated private helpers keep older approaches: a launcher install
 * broadcast, a removal that disables by id or sends an uninstall broadcast depending on API level,
 * and a direct ShortcutManager request on API 26 and above.
 */
package dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Collections;

/**
 * 描述：桌面图标添加/删除
 */
public class ShortcutUtils {
    private ShortcutUtils() {
    }

    /**
     * 成功创建快捷方式返回true。
     * 失败返回false。
     * 使用兼容类来创建，名称同时作为ID和显示文本
     *
     * @param name              ID字段
     * @param iconResId         图标ID
     * @param activityClassName 画面名
     */
    public static boolean addShortcut(String name, int iconResId, Class<? extends Activity> activityClassName) {
        // The name is used as both id and label, so a second call with the same name targets the
        // same shortcut id.
        return createShortcut(name, name, iconResId, activityClassName);
    }

    /**
     * 通过launcher广播创建快捷方式
     */
    @Deprecated
    private static void addLegacyShortcut(String name, int iconResId, Class<? extends Activity> targetClass, boolean isRepeatCreate) {
        Context context = getContext();
        // Launchers that listen for this broadcast add the shortcut themselves, and the sender
        // gets no result. The duplicate extra set to false asks a launcher to skip a name that
        // already exists.
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 快捷方式的名称
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // 是否允许重复创建
        shortcutIntent.putExtra("duplicate", isRepeatCreate);
        // 快捷方式的图标
        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, iconResId);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        // This explicit Intent is what the launcher fires when the shortcut is tapped.
        Intent intentTemp = new Intent(context, targetClass);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intentTemp);
        // 发送广播
        context.sendBroadcast(shortcutIntent);
    }


    /**
     * 删除快捷方式
     */
    @Deprecated
    private static void removeShortcut(String name) {
        Context context = getContext();
        // From API 25 the shortcut is disabled by id through ShortcutManager, which leaves a
        // pinned one greyed out instead of deleting it. Older devices get an uninstall broadcast
        // matched by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            shortcutManager.disableShortcuts(Collections.singletonList(name));
        } else {
            Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
            // 快捷方式的名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            context.sendBroadcast(shortcut);
        }
    }

    /**
     * 上下文
     *
     * @return Context
     */
    private static Context getContext() {
        return ContextUtils.getContext();
    }

    /**
     * 使用兼容类请求固定快捷方式
     */
    public static boolean createShortcut(String id, String shortLabel,
                                         int iconRes, Class<? extends Activity> activity) {
        Context context = getContext();
        // Returns false without sending any request when the launcher does not support pin
        // requests.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // A true result only means the request reached the launcher, and the user can still
            // decline. The null callback means no confirmation notice comes back. ACTION_VIEW is
            // set because a shortcut Intent needs an action.
            return ShortcutManagerCompat.requestPinShortcut(context,
                    new ShortcutInfoCompat.Builder(context, id)
                            .setIcon(IconCompat.createWithResource(context, iconRes))
                            .setShortLabel(shortLabel)
                            .setIntent(new Intent(context, activity).setAction(Intent.ACTION_VIEW))
                            .build(), null);
        }
        return false;
    }

    /**
     * API 26以上使用系统ShortcutManager请求固定快捷方式
     *
     * @param id              Shortcut的Id值，由用户自己定义指定
     * @param shortLabel      Shortcut的图标下展示的文本内容
     * @param iconRes         Shortcut的图标
     * @param targetActivity  Shortcut图标点击的Activity
     */
    @Deprecated
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean addPinShortcut(String id, String shortLabel, int iconRes, Class<? extends Activity> targetActivity) {
        Context context = getContext();
        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        // The same check as the compat path, but it calls the platform service directly, so this
        // helper needs API 26.
        if (shortcutManager.isRequestPinShortcutSupported()) {
            // 创建快捷方式的intent
            Intent pinShortcutInfo = new Intent(context, targetActivity);
            pinShortcutInfo.setAction(Intent.ACTION_VIEW);
            ShortcutInfo info = new ShortcutInfo.Builder(context, id)
                    .setIcon(Icon.createWithResource(context, iconRes))
                    .setShortLabel(shortLabel)
                    .setIntent(pinShortcutInfo)
                    .build();
            return shortcutManager.requestPinShortcut(info, null);
        }
        return false;
    }


}
