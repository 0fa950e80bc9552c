/*
 * Drives a resend-code countdown on a TextView: each tick disables the view and shows the
 * remaining seconds, and onFinish restores the "get again" text and re-enables clicks. Call
 * start() to begin.
 */
package library.tools.viewWidget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * @param textView          传入的textview
     * @param millisInFuture    总的时间
     * @param countDownInterval 时间间隔
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Set on every tick, so the view stays unclickable for the whole countdown even if
        // something else re-enabled it.
        mTextView.setClickable(false);
        // Integer division cuts off partial seconds; 59,500 ms left shows "59s重新发送".
        mTextView.setText(millisUntilFinished / 1000 + "s重新发送");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
    }
}
