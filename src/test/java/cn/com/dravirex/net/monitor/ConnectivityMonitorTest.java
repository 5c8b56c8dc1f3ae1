package cn.com.dravirex.net.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.com.dravirex.util.NetworkUtil;
import cn.com.prinoto.LibTestApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApplication.class)
public class ConnectivityMonitorTest {

	@Test
	public void reportsNetworkChange() throws Exception {
		// NetworkUtil keeps the ConnectivityManager of the first Application that used it
		Field field = NetworkUtil.class.getDeclaredField("connectivityManager");
		field.setAccessible(true);
		ConnectivityManager cm = (ConnectivityManager) field.get(null);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

		ConnectivityMonitor monitor = (ConnectivityMonitor) ConnectivityMonitorFactory.createMonitor(RuntimeEnvironment.getApplication());
		final List<ReachabilityStatus> changes = new ArrayList<ReachabilityStatus>();
		monitor.addStatusListener(new StatusListener() {
			public void onStatusChanged(ReachabilityStatus status) {
				changes.add(status);
			}
		});

		shadowOf(cm).setActiveNetworkInfo(null);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, changes.size());
		assertEquals(ReachabilityStatus.NotReachable, changes.get(0));
	}
}
