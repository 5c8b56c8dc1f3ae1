package com.valdafen.xloan;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// ApplicationMy is left out of the build until its framework base (AppBase) compiles: see README
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartTest
{
	@Test
	public void launcherIsStartActivity()
	{
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.valdafen.xloan");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertEquals("com.valdafen.xloan.StartActivity", info.activityInfo.name);
		assertEquals("LenderLoan", RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}
}
