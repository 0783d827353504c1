package util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The verification-code countdown on a "get code" button: for 60 seconds the button shows the
 * seconds left and takes no taps, then it gets its text back and works again.
 */
public class CodeCountDownTimer extends CountDownTimer {
    public final TextView textView;
    public final CharSequence text;

    public CodeCountDownTimer(TextView textView) {
        super(60 * 1000, 1000);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(text);
    }
}
