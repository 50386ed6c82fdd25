/*
 * A single shared instance writes info-level messages to the Android log under one fixed tag.
 */
package lib.common.base.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void info(String message) {
        Log.i(TAG, message);
    }
}
