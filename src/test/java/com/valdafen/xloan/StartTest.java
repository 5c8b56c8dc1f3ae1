package com.valdafen.xloan;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the launcher StartActivity under the real ApplicationMy, followed to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startsToMainScreen() throws Exception
	{
		MainActivity main = AppDriver.launch();
		String texts = AppDriver.texts(main);
		System.out.println("MainActivity shows:\n" + texts);
		assertTrue(texts.contains("申请借款"));
		assertTrue(texts.contains("我的账户"));
	}
}
