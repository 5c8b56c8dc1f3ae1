package com.valdafen.xloan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdafen.xloan.backend.LoanBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The program's start: the launcher StartActivity under the real ApplicationMy, followed to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startsToMainScreen() throws Exception
	{
		LoanBackend backend = LoanBackend.start();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		for (int i = 0; i < 20; i++)
		{
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		StringBuilder texts = new StringBuilder();
		collect(main.getWindow().getDecorView(), texts);
		System.out.println("MainActivity shows:" + texts);
		assertTrue(texts.toString().contains("首页"));
		backend.stop();
	}

	private static void collect(View v, StringBuilder out)
	{
		if (v.getVisibility() != View.VISIBLE)
		{
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
		{
			out.append("\n  ").append(((TextView) v).getText());
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
