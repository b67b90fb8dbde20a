/*
 * Tests FmCoreProcess end to end by plugging in Loopback as its IClientCommunication, so each
 * request is answered in memory. Loopback records outgoing messages in sent. It opens an encrypted
 * envelope with the algorithm and hex salt that the envelope itself names, then seals its greeting
 * reply the same way, so a round trip passes only if FmCoreProcess both builds the envelope and
 * opens the reply. The encrypt.ariths system property is set before a process is built and cleared
 * after every test, so a test that sets nothing sees it unset. Upload, download and form calls
 * reach the other Loopback overloads, each of which answers with a fixed shape.
 */
package com.melvavio.fm.core.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melvavio.fm.core.encrypt.EncryptUtil;
import com.melvavio.fm.core.exception.FmException;
import com.melvavio.fm.core.iface.IClientCommunication;
import com.melvavio.fm.core.iface.IDownLoadFileProc;
import com.melvavio.fm.core.iface.IEncrypt;
import com.melvavio.fm.core.iface.IUploadFileProc;
import com.melvavio.fm.core.process.bean.DownLoadRetBean;
import com.melvavio.fm.core.process.bean.FormBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FmCoreProcessTest {

	/** The reply bean. */
	public static class Greeting {
		/**
		 * Filled by name from the reply's "hello" and "length" keys, so these field names must
		 * match the JSON that Loopback writes.
		 */
		String hello;
		int length;
	}

	/**
	 * A server over a loopback: it opens the envelope with the algorithm and salt named in it,
	 * greets the name it finds, and seals the reply the same way.
	 */
	private static class Loopback implements IClientCommunication {
		/**
		 * Holds, in call order, every message given to the string submit path and to downLoadFile.
		 * The msgKey overloads forward to the string path, so they are recorded too.
		 */
		final List<String> sent = new ArrayList<String>();
		/**
		 * One bean handed back by every download, so a test can check by identity that
		 * FmCoreProcess passes on what the transport returned.
		 */
		final DownLoadRetBean download = new DownLoadRetBean();

		/**
		 * A request without an "encrypt" key gets a plain greeting. Otherwise the "message" field
		 * is decrypted, answered and re-encrypted with the same algorithm and salt. Any JSON
		 * error, including a request with no "name", becomes FmException("999997").
		 */
		public String submitProcess(String message, Map<String, String> handMap) throws FmException {
			sent.add(message);
			try {
				JSONObject in = new JSONObject(message);
				if (!in.has("encrypt")) {
					return reply(in);
				}
				IEncrypt encrypt = EncryptUtil.getEncrypt(in.getString("encrypt"));
				// The "10" prefix keeps the salt's leading zero bytes and keeps the number
				// positive. For example, salt "00ff" becomes 0x1000ff, which gives the bytes 10 00
				// ff; copyOfRange then drops the 10, leaving 00 ff. The hex must have an even
				// number of digits for this to hold.
				byte[] salt = new BigInteger("10" + in.getString("salt"), 16).toByteArray();
				salt = java.util.Arrays.copyOfRange(salt, 1, salt.length);
				String request = encrypt.decrypt(in.getString("message"), salt);
				// The sealed reply is the only key in the outer object; no algorithm or salt is
				// sent back.
				return new JSONObject().put("message", encrypt.encrypt(reply(new JSONObject(request)), salt)).toString();
			} catch (org.json.JSONException e) {
				throw new FmException("999997");
			}
		}

		/**
		 * length counts UTF-16 chars, so a two-character Han name gives 2.
		 */
		private static String reply(JSONObject request) throws org.json.JSONException {
			String name = request.getString("name");
			return new JSONObject().put("hello", name).put("length", name.length()).toString();
		}

		/**
		 * Needs at least one path. For example, {"a.png", "b.png"} gives a one-element array with
		 * hello "a.png" and length 2.
		 */
		public String submitProcess(String[] filePaths, IUploadFileProc uploadProc, Map<String, String> handMap) {
			return "[{\"hello\":\"" + filePaths[0] + "\",\"length\":" + filePaths.length + "}]";
		}

		/**
		 * Only the first file's name is passed on, so a file-only submit always answers with
		 * length 1.
		 */
		public String submitProcess(File[] files, IUploadFileProc uploadProc, Map<String, String> handMap) {
			return submitProcess(new String[] { files[0].getName() }, uploadProc, handMap);
		}

		/**
		 * Both msgKey overloads answer from the message alone and ignore the files, so a form's
		 * greeting carries the name's length, not the file count.
		 */
		public String submitProcess(String msgKey, String message, String[] filePaths, IUploadFileProc uploadProc,
				Map<String, String> handMap) throws FmException {
			return submitProcess(message, handMap);
		}

		public String submitProcess(String msgKey, String message, File[] files, IUploadFileProc uploadProc,
				Map<String, String> handMap) throws FmException {
			return submitProcess(message, handMap);
		}

		public DownLoadRetBean downLoadFile(String message, IDownLoadFileProc downloadProc, Map<String, String> handMap) {
			sent.add(message);
			return download;
		}
	}

	private final Loopback loopback = new Loopback();

	/**
	 * Each call builds and initialises a fresh process wired to the same loopback, so sent keeps
	 * growing across calls within one test.
	 */
	private FmCoreProcess process() throws FmException {
		FmCoreProcess process = new FmCoreProcess();
		process.setClientCommunication(loopback);
		process.init();
		return process;
	}

	/**
	 * Without this, a property set by one test would carry into the next, and the plain-message
	 * test would see an envelope.
	 */
	@After
	public void noAlgorithm() {
		System.clearProperty("encrypt.ariths");
	}

	@Test
	public void aMessageGoesEncryptedWithARandomAlgorithmAndSaltAndTheReplyComesBackAsBeans() throws Exception {
		// Set before any process is built, since process() runs init.
		System.setProperty("encrypt.ariths", "AES,DESede,DES");
		Map<String, Object> request = new HashMap<String, Object>();
		request.put("name", "张三");
		// Six rounds, each with a new process; every round must still decrypt the reply into a
		// matching greeting.
		for (int i = 0; i < 6; i++) {
			List<Greeting> reply = process().execute(request, Greeting.class, null);
			assertEquals("张三", reply.get(0).hello);
			assertEquals(2, reply.get(0).length);
		}
		JSONObject envelope = new JSONObject(loopback.sent.get(0));
		assertTrue(envelope.getString("encrypt").matches("AES|DESede|DES"));
		// The salt is hex with two digits per key byte; for example, a key length of 8 gives 16
		// digits.
		assertEquals(EncryptUtil.getEncrypt(envelope.getString("encrypt")).getKeyLen() * 2,
				envelope.getString("salt").length());
		// The ciphertext must not expose the plain request's field name.
		assertFalse(envelope.getString("message").contains("name"));
	}

	@Test
	public void withNoAlgorithmTheMessageGoesPlainAndUploadsDownloadsAndFormsUseTheTransport() throws Exception {
		FmCoreProcess process = process();
		Map<String, Object> request = new HashMap<String, Object>();
		request.put("name", "李四");
		assertEquals("李四", process.execute(request, Greeting.class, null).get(0).hello);
		// The exact text proves that no envelope and no extra fields were added.
		assertEquals("{\"name\":\"李四\"}", loopback.sent.get(0));

		// Two paths, and the greeting names the first one.
		assertEquals("a.png", process.uploadFile(new String[] { "a.png", "b.png" }, Greeting.class, null, null)
				.get(0).hello);
		assertSame(loopback.download, process.downLoadFile(request, null, null).get(0));
		FormBean form = new FormBean();
		form.setMessageMap(request);
		form.setUploadFiles(new File[] { new File("c.png") });
		// 2 is the name's length; the file-only path would answer 1. This shows the form went out
		// with its message through a msgKey overload.
		assertEquals(2, process.submit(form, Greeting.class, null, null).get(0).length);
	}
}
