/*
 * Wraps one lazily created Handler bound to the main looper, so code from any thread can run there
 * now, after a delay, or a fixed number of times. Work is queued in one of two ways: as a posted
 * Runnable, or as a Message whose what is a caller-chosen id and whose obj is the Runnable. Only
 * the second kind can later be checked, cancelled or replaced by id.
 */
package dravoRo.yEEg4tC5fBMydcFhXGi3.rGwC1YPCQdQxcnqsX9dd;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 描述：SDK用到的统一Handler
 */
public class HandlerUtils {

    private static Handler handler;

    private HandlerUtils() {
    }

    /**
     * 初始化Handler
     *
     * @param context 上下文
     */
    public static void initHandler(Context context) {
        // Only the first call creates the Handler. Later calls ignore their context, so the
        // Handler that is already bound stays in place.
        if (handler == null) {
            handler = new Handler(context.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Runs the Runnable carried by messages from sendMessageNow and
                    // sendDelayedMessage. Posted Runnables are dispatched by the Handler as
                    // callbacks and never reach this method.
                    if (msg.obj instanceof Runnable) {
                        ((Runnable) msg.obj).run();
                    }
                }
            };
        }
    }

    /**
     * 获取handler
     */
    public static Handler getHandler() {
        if (handler == null) {
            // When AppInitializer.init has not run, this relies on ContextUtils.getContext, which
            // can throw.
            initHandler(ContextUtils.getContext());
        }
        return handler;
    }

    /**
     * 延迟运行
     */
    public static void postDelayed(Runnable runnable, long delayed) {
        getHandler().postDelayed(runnable, delayed);
    }

    /**
     * 立即运行
     */
    public static void post(Runnable runNow) {
        getHandler().post(runNow);
    }

    /**
     * 取消延迟的消息
     */
    public static void cancelMessages(int messageId) {
        getHandler().removeMessages(messageId);
    }

    /**
     * 替换延迟的消息
     * 替换前发送的消息会先取消
     */
    public static void replaceDelayedMessage(int messageId, Runnable runnable, long delayMillis) {
        // Cancelling first clears older messages with this id, so only the newly sent one stays
        // queued.
        cancelMessages(messageId);
        sendDelayedMessage(messageId, runnable, delayMillis);
    }

    /**
     * 替换消息
     * 替换前发送的消息会先取消
     */
    public static void replaceMessage(int messageId, Runnable runnable) {
        cancelMessages(messageId);
        sendMessageNow(messageId, runnable);
    }

    /**
     * 马上发送消息
     */
    public static void sendMessageNow(int messageId, Runnable runnable) {
        final android.os.Message message = android.os.Message.obtain();
        message.what = messageId;
        message.obj = runnable;
        getHandler().sendMessage(message);
    }

    /**
     * 发送延时消息
     */
    public static void sendDelayedMessage(int messageId, Runnable runnable, long delayMillis) {
        final android.os.Message message = android.os.Message.obtain();
        message.what = messageId;
        message.obj = runnable;
        getHandler().sendMessageDelayed(message, delayMillis);
    }


    /**
     * 判断消息是否存在
     */
    public static boolean hasMessages(int id) {
        return getHandler().hasMessages(id);
    }

    /**
     * 取消该Runnable尚未执行的回调
     */
    public static void cancelCallback(Runnable runnable) {
        // This matches only work queued with post or postDelayed. Messages sent by id carry the
        // Runnable in obj, so they stay queued.
        getHandler().removeCallbacks(runnable);
    }

    /**
     * postRepeated:重复执行runnable，固定次数
     *
     * @param firstDelayMillis 首次runnable执行时间距离函数调用间的延时时间
     * @param repeatTimes      重复执行次数
     * @param intervalMillis   每次重复执行的时间间隔
     */
    public static void postRepeated(final Runnable runnable, long firstDelayMillis, final int repeatTimes, final int intervalMillis) {
        Runnable taskRunnable = new Runnable() {
            private int runCount;

            @Override
            public void run() {
                // The wrapper reposts itself after each run, so the interval counts from when
                // runnable.run returns. With repeatTimes 3, the task runs three times; the fourth
                // call finds runCount at 3, runs nothing and stops. Calling cancelCallback with
                // the caller's runnable does not stop the cycle, because the queued object is this
                // wrapper.
                if (this.runCount < repeatTimes) {
                    runnable.run();
                    // 通过Handler按规定的间隔时间循环调用run方法 实现多次重复执行runnable.run
                    getHandler().postDelayed(this, intervalMillis);
                }
                this.runCount++;
            }
        };
        // 初始的runnable
        getHandler().postDelayed(taskRunnable, firstDelayMillis);
    }

}
