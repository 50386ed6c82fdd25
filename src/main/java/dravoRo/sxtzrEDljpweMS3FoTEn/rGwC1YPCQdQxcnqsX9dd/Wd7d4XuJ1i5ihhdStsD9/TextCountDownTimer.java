/*
 * Count-down timer that disables a TextView and shows the remaining whole seconds on each tick,
 * then restores the finish text and re-enables it when done.
 */
package dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.Wd7d4XuJ1i5ihhdStsD9;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TextCountDownTimer extends CountDownTimer {

    // 倒计时按钮
    private TextView button;
    // 结束时按钮文本内容
    private String finishText;

    private int tickCount;
    private int tickTotal;

    /**
     * @param secondsInFuture   总时长(秒)
     * @param countDownInterval 间隔时间(秒)
     * @param button            按钮
     * @param finishText        完成text
     */
    public TextCountDownTimer(long secondsInFuture, long countDownInterval,
                              TextView button, String finishText) {
        // Seconds are converted to milliseconds. The extra 100 ms keeps the first tick at the full
        // count: 60 s becomes 60100 ms, which shows "60s" and not "59s".
        super(secondsInFuture * 1000L + 100, countDownInterval * 1000L);
        this.button = button;
        this.finishText = finishText;
    }

    /**
     * 计时完毕时触发
     */
    @Override
    public void onFinish() {
        button.setText(finishText);
        button.setEnabled(true);
    }

    /**
     * 计时过程显示
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // The view is disabled on every tick, so it cannot be pressed until onFinish re-enables
        // it.
        button.setEnabled(false);
        button.setText("倒计时" + millisUntilFinished / 1000L + "s");
    }
}
