/*
 * A plain holder with no logic: the core process's msgEncrypt returns one, and encryptToSendMsg
 * and decryptRetMsg take it, so the algorithm and salt picked for a request are carried through to
 * its reply.
 */
package com.melvavio.fm.core.process.bean;

import com.melvavio.fm.core.iface.IEncrypt;

/**
 * One message on its way through the core: the text, the algorithm and salt it is encrypted with,
 * and the encrypted forms.
 */
public class CoreBean {
	private String oldMsg;
	private IEncrypt arithEncrypt;
	private String salt;
	/**
	 * The getter and setter pass the array itself, so later changes by either side show through.
	 */
	private byte[] saltByte;
	private String encryptSalt;
	private String encryptArithName;
	private String encryptMsg;

	public String getOldMsg() {
		return oldMsg;
	}

	public void setOldMsg(String oldMsg) {
		this.oldMsg = oldMsg;
	}

	public IEncrypt getArithEncrypt() {
		return arithEncrypt;
	}

	public void setArithEncrypt(IEncrypt arithEncrypt) {
		this.arithEncrypt = arithEncrypt;
	}

	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	public byte[] getSaltByte() {
		return saltByte;
	}

	public void setSaltByte(byte[] saltByte) {
		this.saltByte = saltByte;
	}

	public void setEncryptSalt(String encryptSalt) {
		this.encryptSalt = encryptSalt;
	}

	public String getEncryptArithName() {
		return encryptArithName;
	}

	public void setEncryptArithName(String encryptArithName) {
		this.encryptArithName = encryptArithName;
	}

	public String getEncryptMsg() {
		return encryptMsg;
	}

	public void setEncryptMsg(String encryptMsg) {
		this.encryptMsg = encryptMsg;
	}
}
