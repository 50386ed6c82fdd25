/*
 * Reports whether the lock screen is active and whether the screen is on. Each call fetches the
 * system service from the shared context.
 */
package dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/**
 * 描述：SDK用到的屏幕判断工具类
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 手机锁屏是否已打开
     */
    public static boolean isKeyguardLocked() {
        final KeyguardManager manager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Reads the keyguard state at the moment of the call; nothing is cached.
        return manager.inKeyguardRestrictedInputMode();
    }

    /**
     * 屏幕是否点亮
     */
    public static boolean isScreenOn() {
        final PowerManager manager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        return manager.isScreenOn();
    }

    /**
     * 上下文
     */
    private static Context getContext() {
        return ContextUtils.getContext();
    }
}
