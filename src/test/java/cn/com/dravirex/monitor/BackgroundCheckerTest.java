package cn.com.dravirex.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.dravirex.R;
import cn.com.prinoto.LibTestApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApplication.class)
public class BackgroundCheckerTest {

	@Test
	public void toastsWhenAnotherAppIsOnTop() {
		Context context = RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.android.launcher", "Launcher");
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

		BackgroundChecker.start(context);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		TextView message = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message);
		assertEquals("示例应用进入后台运行", message.getText().toString());
	}
}
