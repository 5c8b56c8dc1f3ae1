package cn.com.prinoto.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.LibTestApplication;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Body;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApplication.class)
public class RequestTaskTest {

	public static class LoanBody extends Body {
		private String loanId;

		public String getLoanId() {
			return loanId;
		}

		@Override
		public Body praseJsonObj(String json) {
			return this;
		}
	}

	private HttpServer server;
	private volatile String reply;
	private Object result;
	private Object undelivered;
	private boolean completed;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = reply.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void request(String json, boolean waitForCallback) throws Exception {
		reply = json;
		send();
		awaitAnswer(waitForCallback);
	}

	private void send() {
		HttpHelper.execute(RuntimeEnvironment.getApplication(), new HttpPost("http://127.0.0.1:" + server.getAddress().getPort() + "/loan"),
				new HandlerCallback() {
					public boolean shouldDeliver(Object msg) {
						undelivered = msg;
						return true;
					}

					public void onResult(Object msg) {
						result = msg;
					}

					public void onComplete() {
						completed = true;
					}
				}, LoanBody.class, false);
	}

	private void awaitAnswer(boolean waitForCallback) throws Exception {
		for (int i = 0; i < 100 && (waitForCallback ? !completed : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void successDeliversParsedBody() throws Exception {
		request("{\"status\":\"0\",\"message\":\"ok\",\"data\":{\"loanId\":\"L1\"}}", true);
		BaseBean<LoanBody> bean = (BaseBean<LoanBody>) result;
		assertEquals("0", bean.getStatus());
		assertEquals("L1", bean.getBody().getLoanId());
	}

	@Test
	public void workerThreadCallerGetsResultOnMainThread() throws Exception {
		reply = "{\"status\":\"0\",\"message\":\"ok\",\"data\":{\"loanId\":\"L2\"}}";
		Thread worker = new Thread(this::send); // a thread without a looper
		worker.start();
		worker.join();
		awaitAnswer(true);
		assertEquals("L2", ((BaseBean<LoanBody>) result).getBody().getLoanId());
	}

	@Test
	public void errorStatusIsNotDeliveredAsResult() throws Exception {
		request("{\"status\":\"1001\",\"message\":\"密码错误\",\"data\":{}}", true);
		assertNull(result);
		assertEquals("密码错误", ((BaseBean) undelivered).getMessage());
	}

	@Test
	public void sessionExpiryIsBroadcast() throws Exception {
		request("{\"status\":\"5000\",\"message\":\"登录已过期\"}", false);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("com.valdafen.xloan.token.timeout", sent.get(0).getAction());
		assertEquals("登录已过期", sent.get(0).getStringExtra("rev_error_msg_extra"));
		assertEquals(false, completed);
	}
}
