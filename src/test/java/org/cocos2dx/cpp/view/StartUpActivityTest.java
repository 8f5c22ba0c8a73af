/*
 * Robolectric tests of StartUpActivity's hand-off to AppActivity, run in name order so test a sees
 * the static flag still unset. Test a launches through the package's launcher intent, checks the
 * splash view and window flags, then waits for the delayed start. Tests b and c expect an
 * immediate hand-off, on a later create and on a new intent.
 */
package org.cocos2dx.cpp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.tdc.adservice.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** mIsAppStarted is static and outlives each test, so the first launch must run first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartUpActivityTest {

	/**
	 * Passes only if the next recorded start targets AppActivity and the splash has called finish.
	 */
	private static void assertHandedOn(StartUpActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull("AppActivity not started", next);
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void a_launchGoesFullScreenThenStartsAppActivityAfterDelay() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		assertEquals(StartUpActivity.class.getName(), launch.getComponent().getClassName());

		StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class, launch)
				.setup().get();
		assertNotNull("splash layout not shown", activity.findViewById(R.id.imageView));
		// The exact system-UI flag set StartUpActivity applies, so changing those flags means
		// changing this value.
		assertEquals(0x1706, activity.getWindow().getDecorView().getSystemUiVisibility());

		long deadline = SystemClock.uptimeMillis() + 5000;
		// The start is delayed, so time passes in 50 ms steps while due main-looper tasks run, for
		// at most 5 s.
		while (!activity.isFinishing() && SystemClock.uptimeMillis() < deadline) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertHandedOn(activity);
	}

	@Test
	public void b_laterLaunchStartsAppActivityAtOnce() {
		// No setup and no looper idling, so after test a has run, create alone must hand on.
		assertHandedOn(Robolectric.buildActivity(StartUpActivity.class).create().get());
	}

	@Test
	public void c_newIntentStartsAppActivity() {
		ActivityController<StartUpActivity> controller =
				Robolectric.buildActivity(StartUpActivity.class).setup();
		// Setup has already handed on once, so this clears that start and only the one from
		// newIntent is checked.
		shadowOf(controller.get()).clearNextStartedActivities();
		controller.newIntent(new Intent());
		assertHandedOn(controller.get());
	}
}
