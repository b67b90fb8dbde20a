/*
 * Sends real NetRequest calls through BackendServer, which is started on a free port for each test
 * and made the HTTP proxy so the host names in the URLs reach it. The shared listener stores
 * whichever arrives first, the parsed entity or the VolleyError, in result. await polls that field
 * while idling the main looper, so callbacks posted there get to run.
 */
package com.quavanex.hairMajordomo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.quavanex.hairMajordomo.model.AdvRootEntity;
import com.quavanex.hairMajordomo.model.AreaListRootEntity;
import com.quavanex.hairMajordomo.model.ImageRootEntity;
import com.quavanex.hairMajordomo.ui.activity.ActivityBindPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

	private BackendServer backend;
	/**
	 * Must be set back to null before each further request, because await stops at the first
	 * non-null value.
	 */
	private Object result;

	@Before
	public void startBackend() throws Exception {
		backend = BackendServer.start(0);
		backend.useAsProxy();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	private final ResultListener listener = new ResultListener() {
		@Override
		public void onSucess(Object o) {
			result = o;
		}

		@Override
		public void onFail(VolleyError error) {
			result = error;
		}
	};

	/**
	 * Polls up to 200 times at 25 ms each, about 5 s. On timeout it returns null, which fails the
	 * test at its first use.
	 */
	private Object await() throws InterruptedException {
		for (int i = 0; i < 200 && result == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result;
	}

	@Test
	public void mapRequestGetsTheAreasThroughTheProxy() throws Exception {
		new NetRequest(Robolectric.setupActivity(ActivityBindPhone.class)).mapRequest(
				"http://app.example/if/get_area_list.php", new MapParams().toMap(), AreaListRootEntity.class, listener);
		AreaListRootEntity areas = (AreaListRootEntity) await();
		assertEquals(0, areas.getCode());
		assertEquals(java.util.Arrays.asList("上海", "北京", "广州"), areas.getRESULT().getData());
	}

	@Test
	public void aReplyThatDoesNotParseIsAFailure() throws Exception {
		NetRequest request = new NetRequest(Robolectric.setupActivity(ActivityBindPhone.class));
		// Sent with null params; the reply does not fit AreaListRootEntity, so the listener gets
		// the parse-error message instead of a success.
		request.mapRequest("http://app.example/user_info.php", null, AreaListRootEntity.class, listener);
		assertEquals("返回数据解析错误", ((VolleyError) await()).getMessage());

		result = null;
		// A valid area list parsed as AdvRootEntity fails too, so parsing is checked against the
		// requested type.
		request.request("http://app.example/if/get_area_list.php", AdvRootEntity.class, listener);
		assertEquals("返回数据解析错误", ((VolleyError) await()).getMessage());

		result = null;
		// An empty temp file; only its path is needed for the upload.
		File picture = File.createTempFile("avatar", ".png");
		request.upLoadFile(null, picture.getPath(), "http://app.example/user_info.php", ImageRootEntity.class, listener);
		// endsWith, because the upload error may carry text before the parse-error message.
		assertTrue(((VolleyError) await()).getMessage().endsWith("返回数据解析错误"));
	}
}
