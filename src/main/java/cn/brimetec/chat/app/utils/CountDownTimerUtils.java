/*
 * Turns a TextView into a countdown button: each tick disables clicks and shows the whole seconds
 * left, with the leading digits in red. Finishing restores the request label, clickability and the
 * active background. Callers must call start().
 */
package cn.brimetec.chat.app.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

 public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

     @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重试");
        mTextView.setBackgroundColor(Color.parseColor("#cccccc"));
         SpannableString spannableString = new SpannableString(mTextView.getText().toString());
         ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
         // Colors characters 0 to 2 red, which covers both digits for 10 to 99 seconds; for 5
         // seconds it covers "5" and the character after it.
         spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
         mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundColor(Color.parseColor("#FF4081"));
     }
}
