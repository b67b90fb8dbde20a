/*
 * Runs the client side of a request and reply. A string, map, bean or form is turned into text by
 * the message processor and encrypted with a randomly chosen algorithm and salt. The result is
 * wrapped in a salt/encrypt/message map, sent through the client communication object, and the
 * reply is decrypted and unformatted into retCls. The CoreBean built by msgEncrypt holds the
 * algorithm and salt bytes, so the same bean must reach decryptRetMsg for that exchange. init
 * loads an RSA public key into EncryptUtil when none is set yet. The uploadFile methods skip
 * encryption entirely, and downLoadFile encrypts only the outgoing message.
 */
package com.melvavio.fm.core.process;

import com.melvavio.fm.core.encrypt.EncryptUtil;
import com.melvavio.fm.core.exception.FmException;
import com.melvavio.fm.core.iface.IDownLoadFileProc;
import com.melvavio.fm.core.iface.IEncrypt;
import com.melvavio.fm.core.iface.IUploadFileProc;
import com.melvavio.fm.core.iface.abst.AbsCoreProcess;
import com.melvavio.fm.core.iface.abst.AbsEncrypt;
import com.melvavio.fm.core.key.KeyUtil;
import com.melvavio.fm.core.log.FmLog;
import com.melvavio.fm.core.log.FmLogFactory;
import com.melvavio.fm.core.process.bean.CoreBean;
import com.melvavio.fm.core.process.bean.DownLoadRetBean;
import com.melvavio.fm.core.process.bean.FormBean;
import com.melvavio.fm.core.util.CoreUtil;
import com.melvavio.fm.core.util.FmUtil;
import com.melvavio.fm.core.util.HexUtil;
import com.melvavio.fm.core.util.PropertiesUtil;

import java.io.File;
import java.io.InputStream;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 核心流程处理
 */
public class FmCoreProcess extends AbsCoreProcess {

	private FmLog log = FmLogFactory.getFmLog(FmCoreProcess.class);

	/**
	 * These key names form the wire map; KEY_MESSAGE is also what decryptRetMsg reads from the
	 * reply.
	 */
	private final String KEY_SALT = "salt";
	private final String KEY_ENCRYPT = "encrypt";
	private final String KEY_MESSAGE = "message";

	public FmCoreProcess() {
	}

	@Override
	public void init() throws FmException {
		// The key is loaded only while AbsEncrypt.DEFAULT_RSA_PUBLIC_KEY is still null, so later
		// calls skip reading the asset.
		if (AbsEncrypt.DEFAULT_RSA_PUBLIC_KEY == null) {
			String rsaPublicKeyPath = PropertiesUtil
					.getSysProValue("encrypt.rsa.public.key");
			try {
				// A blank or missing property leaves the key unset without raising an error.
				if (FmUtil.isNotBlank(rsaPublicKeyPath)) {
					// The path is opened from the application context's assets, not from the file
					// system.
					InputStream in = CoreUtil.getAppContext().getAssets()
							.open(rsaPublicKeyPath);
					RSAPublicKey publicKey = (RSAPublicKey) KeyUtil.readKey(in,
							KeyUtil.KeyType.Public, false);
					EncryptUtil.setRSAPublicKey(publicKey);
				}
			} catch (FmException ex) {
				log.error(ex);
				throw ex;
			} catch (Exception e) {
				log.info("init Core Process exception:" + e.getMessage(), e);
				// Any non-FmException failure, such as a missing asset or an unreadable key, is
				// wrapped as FmException("999997"); FmException itself is rethrown unchanged.
				throw new FmException("999997");
			}
		}
	}

	@Override
	public <T> List<T> execute(String message, Class<T> retCls,
			Map<String, String> handMap) throws FmException {
		// Encryption, sending, decryption and unformatting happen in that order; decryptRetMsg
		// needs the corebean from this call because it holds the salt bytes.
		CoreBean corebean = msgEncrypt(message);
		String encryptMsg = encryptToSendMsg(corebean);
		String encryptRetMessage = getClientCommunication().submitProcess(
				encryptMsg, handMap);
		String retMsg = decryptRetMsg(encryptRetMessage, corebean);
		return getMsgProcess().msgUnFormat(retMsg, retCls);
	}

	@Override
	public <T> List<T> execute(Map<String, Object> map, Class<T> retCls,
			Map<String, String> handMap) throws FmException {
		// The map is turned into text first, so map requests go through the same encryption path
		// as string requests.
		String proMsg = getMsgProcess().msgFormat(map);
		return execute(proMsg, retCls, handMap);
	}

	@Override
	public <T> List<T> execute(Object obj, Class<T> retCls,
			Map<String, String> handMap) throws FmException {
		String proMsg = getMsgProcess().msgFormat(obj);
		return execute(proMsg, retCls, handMap);
	}

	@Override
	public <T> List<T> uploadFile(String[] filePaths, Class<T> retCls,
			IUploadFileProc uploadProc, Map<String, String> handMap)
			throws FmException {
		// File uploads send no encrypted wrapper, and the reply is unformatted without decryption.
		String retMsg = getClientCommunication().submitProcess(filePaths,
				uploadProc, handMap);
		return getMsgProcess().msgUnFormat(retMsg, retCls);
	}

	@Override
	public <T> List<T> uploadFile(File[] files, Class<T> retCls,
			IUploadFileProc uploadProc, Map<String, String> handMap)
			throws FmException {
		String retMsg = getClientCommunication().submitProcess(files,
				uploadProc, handMap);
		return getMsgProcess().msgUnFormat(retMsg, retCls);
	}

	@Override
	public CoreBean msgEncrypt(String message) throws FmException {
		CoreBean bean = new CoreBean();
		try {
			bean.setOldMsg(message);
			IEncrypt encrypt = EncryptUtil.getRandomEncrypt();
			// With no algorithm available, the bean holds only the original message, so
			// encryptToSendMsg sends it as is and decryptRetMsg returns the reply unchanged.
			if (encrypt == null) {
				log.info("a random algorithm is null,message not encrypted!");
			} else {
				log.info("a random algorithm is: " + encrypt.getEncryptName());
				bean.setArithEncrypt(encrypt);
				// The salt length follows the chosen algorithm's key length. If no bytes come
				// back, salt stays null and encryption runs with a null salt.
				byte[] saltByte = EncryptUtil.getRandomKeyByte(encrypt
						.getKeyLen());
				String salt = null;
				if (saltByte != null) {
					salt = HexUtil.convert(saltByte);
					bean.setSalt(salt);
					bean.setSaltByte(saltByte);
				}
				// The salt and the algorithm name are encrypted only when a salt encryptor is
				// configured; otherwise only plain values reach the bean.
				if (salt != null && getSaltEncrypt() != null) {
					String encryptSalt = getSaltEncrypt().encrypt(salt);
					bean.setEncryptSalt(encryptSalt);
					bean.setEncryptArithName(getSaltEncrypt().encrypt(
							encrypt.getEncryptName()));
				}
				// The same saltByte must be used for decryption later, which is why it is kept on
				// the bean.
				bean.setEncryptMsg(encrypt.encrypt(message, saltByte));
			}
			return bean;
		} catch (FmException ex) {
			log.error(ex);
			throw ex;
		} catch (Exception e) {
			log.error("msg encrypt exception!", e);
			throw new FmException("999997");
		}
	}

	@Override
	public String encryptToSendMsg(CoreBean coreBean) throws FmException {
		String sendMsg = null;
		// An unencrypted bean sends the original message text without the wrapper map.
		if (coreBean.getArithEncrypt() == null)// 没加密
			sendMsg = coreBean.getOldMsg();
		else {
			Map<String, String> jsonMap = new HashMap<String, String>();
			// A blank salt is sent as an empty string so the salt key is always present.
			if (FmUtil.isNotBlank(coreBean.getSalt()))
				jsonMap.put(KEY_SALT, coreBean.getSalt());
			else
				jsonMap.put(KEY_SALT, "");
			// The encrypted algorithm name is preferred; the plain name is used when msgEncrypt
			// had no salt encryptor.
			if (coreBean.getEncryptArithName() != null)
				jsonMap.put(KEY_ENCRYPT, coreBean.getEncryptArithName());
			else
				jsonMap
						.put(KEY_ENCRYPT, coreBean.getArithEncrypt()
								.getEncryptName());
			log.info("send server encrypt name:" + jsonMap.get(KEY_ENCRYPT));
			// If encryption produced no text, the original message is sent under the message key.
			if (coreBean.getEncryptMsg() != null)
				jsonMap.put(KEY_MESSAGE, coreBean.getEncryptMsg());
			else
				jsonMap.put(KEY_MESSAGE, coreBean.getOldMsg());
			try {
				sendMsg = getMsgProcess().msgFormat(jsonMap);
			} catch (FmException ex) {
				log.error(ex);
				throw ex;
			} catch (Exception e) {
				throw new FmException("999997");
			}
		}
		log.info("send server message length:"
				+ (sendMsg == null ? 0 : sendMsg.length()));
		return sendMsg;
	}

	@Override
	public String decryptRetMsg(String retMsg, CoreBean coreBean)
			throws FmException {
		log.info("server return message:" + retMsg);
		// Only replies to encrypted requests are unwrapped; for unencrypted ones the raw reply is
		// returned as received.
		if (coreBean.getArithEncrypt() != null) {// 加密了
			String retMessage = null;
			try {
				List<Map> list = getMsgProcess()
						.msgUnFormat(retMsg, Map.class);
				// Only the first parsed map is read, and its message value is decrypted with the
				// request's salt bytes.
				if (list != null && list.size() > 0) {
					Map decMap = list.get(0);
					if (decMap.containsKey(KEY_MESSAGE)) {
						retMessage = coreBean.getArithEncrypt().decrypt(
								(String) decMap.get(KEY_MESSAGE), coreBean.getSaltByte());
					}
				}
			} catch (FmException ex) {
				log.error(ex);
				throw ex;
			} catch (Exception e) {
				throw new FmException("999997");
			}
			// A reply with no maps, no message key, or a null decryption result fails with
			// FmException("999997") instead of returning null.
			if (retMessage == null)
				throw new FmException("999997");
			else
				retMsg = retMessage;
		}
		return retMsg;
	}

	@Override
	public List<DownLoadRetBean> downLoadFile(String message,
			IDownLoadFileProc downloadProc, Map<String, String> handMap)
			throws FmException {
		CoreBean corebean = msgEncrypt(message);
		String encryptMsg = encryptToSendMsg(corebean);
		// The download reply is not decrypted; the single DownLoadRetBean is returned in a
		// one-element list.
		DownLoadRetBean ret = getClientCommunication().downLoadFile(encryptMsg,
				downloadProc, handMap);
		List<DownLoadRetBean> retList = new ArrayList<DownLoadRetBean>();
		retList.add(ret);
		return retList;
	}

	@Override
	public List<DownLoadRetBean> downLoadFile(Map<String, Object> map,
			IDownLoadFileProc downloadProc, Map<String, String> handMap)
			throws FmException {
		String proMsg = getMsgProcess().msgFormat(map);
		return downLoadFile(proMsg, downloadProc, handMap);
	}

	@Override
	public List<DownLoadRetBean> downLoadFile(Object obj,
			IDownLoadFileProc downloadProc, Map<String, String> handMap)
			throws FmException {
		String proMsg = getMsgProcess().msgFormat(obj);
		return downLoadFile(proMsg, downloadProc, handMap);
	}

	@Override
	public <T> List<T> submit(FormBean formBean, Class<T> retCls,
			IUploadFileProc uploadProc, Map<String, String> handMap)
			throws FmException {
		String sendMessage = null;
		// The first non-null source wins: raw message, then messageMap, then messageBean; with
		// none, an empty string is encrypted and sent.
		if (formBean.getMessage() != null)
			sendMessage = formBean.getMessage();
		else if (formBean.getMessageMap() != null)
			sendMessage = getMsgProcess().msgFormat(formBean.getMessageMap());
		else if (formBean.getMessageBean() != null)
			sendMessage = getMsgProcess().msgFormat(formBean.getMessageBean());
		else
			sendMessage = "";
		CoreBean corebean = msgEncrypt(sendMessage);
		String encryptMsg = encryptToSendMsg(corebean);
		String retMessage = null;
		// File paths take priority over File objects; with neither, an empty path array and a null
		// upload handler are passed so the form still goes through submitProcess.
		if (formBean.getUploadFilePaths() != null)
			retMessage = getClientCommunication()
					.submitProcess(formBean.getMsgKey(), encryptMsg,
							formBean.getUploadFilePaths(), uploadProc, handMap);
		else if (formBean.getUploadFiles() != null)
			retMessage = getClientCommunication()
					.submitProcess(formBean.getMsgKey(), encryptMsg,
							formBean.getUploadFiles(), uploadProc, handMap);
		else
			retMessage = getClientCommunication().submitProcess(
					formBean.getMsgKey(), encryptMsg, new String[] {}, null,
					handMap);
		// Form replies are decrypted with the bean from this call, like execute.
		String retMsg = decryptRetMsg(retMessage, corebean);
		return getMsgProcess().msgUnFormat(retMsg, retCls);
	}

}
