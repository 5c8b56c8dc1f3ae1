package cn.com.libutils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.prinoto.LibTestApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApplication.class)
public class PrefsUtilTest {

	@Test
	public void storesInDefaultAndNamedFiles() {
		PrefsUtil.init(RuntimeEnvironment.getApplication());
		PrefsUtil.put("applyId", "A17");
		PrefsUtil.putString("gesturesPwd", "pass7", "1235");
		assertEquals("A17", PrefsUtil.getString("applyId"));
		assertEquals("1235", PrefsUtil.getAll("gesturesPwd").get("pass7"));
		assertTrue(!PrefsUtil.getAll("gesturesPwd").containsKey("applyId"));

		PrefsUtil.clear("gesturesPwd");
		PrefsUtil.remove("applyId");
		assertEquals(0, PrefsUtil.getAll("gesturesPwd").size());
		assertEquals("", PrefsUtil.getString("applyId"));
	}
}
