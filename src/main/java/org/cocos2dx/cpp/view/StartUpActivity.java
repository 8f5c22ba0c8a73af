/*
 * Shows a splash layout, then hands control to AppActivity. On the first launch in the process, it
 * sets a static flag and switches the window to immersive full screen. After 500 ms, a Timer
 * thread posts a message to a main-thread Handler, which starts AppActivity with no transition and
 * finishes. Later creations, or a new intent delivered to an existing instance, start AppActivity
 * at once and finish.
 */
package org.cocos2dx.cpp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.tdc.adservice.R;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxReflectionHelper;

public class StartUpActivity extends Activity {
	/**
	 * Static, so it lasts for the whole process: only the first onCreate takes the delayed splash
	 * path, and a recreated instance forwards immediately.
	 */
	private static boolean mIsAppStarted = false;

	/**
	 * Built during construction on the main thread, so handleMessage runs on the UI thread even
	 * though the message comes from the Timer's background thread.
	 */
	Handler mDelayInitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			StartUpActivity.this
					.startActivity(new Intent(StartUpActivity.this,
							AppActivity.class));
			// Zero resource ids turn off the enter and exit animations, so the switch from the
			// splash is not animated.
			StartUpActivity.this.overridePendingTransition(0, 0);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loads the layout for this activity
		setContentView(R.layout.layout_splash_activity);

		if (mIsAppStarted) {
			startActivity(new Intent(StartUpActivity.this, AppActivity.class));
			finish();
		} else {
			mIsAppStarted = true;
			hideVirtualButton();

			// Start the main activity after a short delay.
			Timer initTimer = new Timer();
			initTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mDelayInitHandler.sendEmptyMessage(0);
					// Cancelling after the single run ends the Timer's thread instead of leaving
					// it idle.
					initTimer.cancel();
				}
			}, 500);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Log.i("StartUpActivity", "onNewIntent");
		startActivity(new Intent(StartUpActivity.this, AppActivity.class));
		finish();
	}

	protected void hideVirtualButton() {
		// Immersive sticky mode exists only from KitKat on, so older devices keep the default
		// system bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// Read the system UI flags by reflection and apply immersive
				// full-screen mode to the decor view.
				Class viewClass = View.class;
				final int SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION = (Integer) Cocos2dxReflectionHelper
						.getConstantValue(viewClass,
								"SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
				final int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = (Integer) Cocos2dxReflectionHelper
						.getConstantValue(viewClass,
								"SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
				final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = (Integer) Cocos2dxReflectionHelper
						.getConstantValue(viewClass,
								"SYSTEM_UI_FLAG_HIDE_NAVIGATION");
				final int SYSTEM_UI_FLAG_FULLSCREEN = (Integer) Cocos2dxReflectionHelper
						.getConstantValue(viewClass,
								"SYSTEM_UI_FLAG_FULLSCREEN");
				final int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = (Integer) Cocos2dxReflectionHelper
						.getConstantValue(viewClass,
								"SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
				final int SYSTEM_UI_FLAG_LAYOUT_STABLE = (Integer) Cocos2dxReflectionHelper
						.getConstantValue(viewClass,
								"SYSTEM_UI_FLAG_LAYOUT_STABLE");

				Object[] valueArray = new Object[1];
				valueArray[0] = SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| SYSTEM_UI_FLAG_FULLSCREEN
						| SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| SYSTEM_UI_FLAG_LAYOUT_STABLE;
				// The six flags are ORed into one int and passed as the single primitive int
				// argument of setSystemUiVisibility on the decor view.
				Cocos2dxReflectionHelper.invokeInstanceMethod(getWindow()
						.getDecorView(), "setSystemUiVisibility",
						new Class[] { Integer.TYPE }, valueArray);
			} catch (NullPointerException e) {
			}
		}
	}
}
