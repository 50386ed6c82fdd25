/*
 * Sets up the shared context and the main-thread Handler that the other helpers in this package
 * use, and passes the debug switch on to DebugUtils.
 */
package dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd;

import android.content.Context;

/**
 * 文件描述：应用初始化器
 */
public class AppInitializer {

    private AppInitializer() {
    }

    /**
     * 设置调试模式是否开启
     *
     * @param debug 是否开启调试模式
     */
    public static void setDebugEnabled(boolean debug) {
        DebugUtils.setDebugEnabled(debug);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // A null context returns at once and leaves both helpers untouched.
        if (context == null) {
            return;
        }

        ContextUtils.init(context);
        HandlerUtils.initHandler(context);
    }


}
