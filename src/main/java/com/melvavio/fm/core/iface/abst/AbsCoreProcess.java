/*
 * Holds what every core process shares (the transport the program sets, a JSON message format
 * fixed at construction, and the choice of salt encryption) and leaves the work to subclasses. The
 * abstract methods describe one request. A message given as text, a map or a bean is formatted and
 * encrypted into a CoreBean. That bean is turned into the text sent through the transport, and the
 * reply is decrypted with that same CoreBean and read back into beans of retCls. The transport is
 * null until setClientCommunication runs, so it has to be set before anything is sent.
 */
package com.melvavio.fm.core.iface.abst;

import com.melvavio.fm.core.encrypt.EncryptUtil;
import com.melvavio.fm.core.exception.FmException;
import com.melvavio.fm.core.iface.IClientCommunication;
import com.melvavio.fm.core.iface.IDownLoadFileProc;
import com.melvavio.fm.core.iface.IEncrypt;
import com.melvavio.fm.core.iface.IMsgProcess;
import com.melvavio.fm.core.iface.IUploadFileProc;
import com.melvavio.fm.core.msg.json.JsonMsgProcess;
import com.melvavio.fm.core.process.bean.CoreBean;
import com.melvavio.fm.core.process.bean.DownLoadRetBean;
import com.melvavio.fm.core.process.bean.FormBean;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The core process: messages go out through the transport that the program hands in, as JSON.
 */
public abstract class AbsCoreProcess {

	/**
	 * Null until the program calls setClientCommunication.
	 */
	private IClientCommunication clientCommunication;
	/**
	 * Created with the object and never replaced, as there is no setter.
	 */
	private final IMsgProcess msgProcess = new JsonMsgProcess();

	public void setClientCommunication(IClientCommunication clientCommunication) {
		this.clientCommunication = clientCommunication;
	}

	public IClientCommunication getClientCommunication() {
		return clientCommunication;
	}

	public IMsgProcess getMsgProcess() {
		return msgProcess;
	}

	/** Encrypts the salt and the algorithm name: RSA once the public key is loaded, else none. */
	public IEncrypt getSaltEncrypt() {
		// Tests the static key rather than the lookup, because EncryptUtil registers RSA in its
		// static block whether or not a key exists; until EncryptUtil.setRSAPublicKey runs, this
		// returns null.
		return AbsEncrypt.DEFAULT_RSA_PUBLIC_KEY == null ? null : EncryptUtil.getEncrypt("RSA");
	}

	public abstract void init() throws FmException;

	public abstract <T> List<T> execute(String message, Class<T> retCls, Map<String, String> handMap)
			throws FmException;

	public abstract <T> List<T> execute(Map<String, Object> map, Class<T> retCls, Map<String, String> handMap)
			throws FmException;

	public abstract <T> List<T> execute(Object obj, Class<T> retCls, Map<String, String> handMap)
			throws FmException;

	public abstract <T> List<T> uploadFile(String[] filePaths, Class<T> retCls, IUploadFileProc uploadProc,
			Map<String, String> handMap) throws FmException;

	public abstract <T> List<T> uploadFile(File[] files, Class<T> retCls, IUploadFileProc uploadProc,
			Map<String, String> handMap) throws FmException;

	/**
	 * These three steps share state through the CoreBean: msgEncrypt makes it, encryptToSendMsg
	 * reads it to build the outgoing text, and decryptRetMsg is handed it to read the reply.
	 */
	public abstract CoreBean msgEncrypt(String message) throws FmException;

	public abstract String encryptToSendMsg(CoreBean coreBean) throws FmException;

	public abstract String decryptRetMsg(String retMsg, CoreBean coreBean) throws FmException;

	public abstract List<DownLoadRetBean> downLoadFile(String message, IDownLoadFileProc downloadProc,
			Map<String, String> handMap) throws FmException;

	public abstract List<DownLoadRetBean> downLoadFile(Map<String, Object> map, IDownLoadFileProc downloadProc,
			Map<String, String> handMap) throws FmException;

	public abstract List<DownLoadRetBean> downLoadFile(Object obj, IDownLoadFileProc downloadProc,
			Map<String, String> handMap) throws FmException;

	public abstract <T> List<T> submit(FormBean formBean, Class<T> retCls, IUploadFileProc uploadProc,
			Map<String, String> handMap) throws FmException;
}
