/*
 * Shows the splash layout, then after 1500 ms starts the main screen through SplashRunnable; posts
 * still pending are cleared when the activity is destroyed.
 */
package com.dalvinor.vehicle.information.spalsh;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.sdm.rajasthan.rto.info.R;

public class SpalshActivity extends AppCompatActivity {

    public final int splashDelay = 1500;
    private final Handler handler = new Handler();

    private void scheduleMainActivity() {
        handler.postDelayed(new SplashRunnable(SpalshActivity.this), splashDelay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);
        scheduleMainActivity();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every queued callback, so a splash closed early never launches the
        // main screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
