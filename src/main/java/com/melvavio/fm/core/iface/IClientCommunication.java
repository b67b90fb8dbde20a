package com.melvavio.fm.core.iface;

import com.melvavio.fm.core.exception.FmException;
import com.melvavio.fm.core.process.bean.DownLoadRetBean;

import java.io.File;
import java.util.Map;

/**
 * The transport that carries the core's messages to the server and back; the program hands it to
 * the core process. handMap holds the request's header fields.
 */
public interface IClientCommunication {

	String submitProcess(String message, Map<String, String> handMap) throws FmException;

	String submitProcess(String[] filePaths, IUploadFileProc uploadProc, Map<String, String> handMap)
			throws FmException;

	String submitProcess(File[] files, IUploadFileProc uploadProc, Map<String, String> handMap)
			throws FmException;

	/** A form: the message under the field msgKey, with the files. */
	String submitProcess(String msgKey, String message, String[] filePaths, IUploadFileProc uploadProc,
			Map<String, String> handMap) throws FmException;

	String submitProcess(String msgKey, String message, File[] files, IUploadFileProc uploadProc,
			Map<String, String> handMap) throws FmException;

	DownLoadRetBean downLoadFile(String message, IDownLoadFileProc downloadProc, Map<String, String> handMap)
			throws FmException;
}
