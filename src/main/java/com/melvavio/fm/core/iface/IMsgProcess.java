package com.melvavio.fm.core.iface;

import com.melvavio.fm.core.exception.FmException;

import java.util.List;
import java.util.Map;

/**
 * Turns maps and beans into the message text that is sent, and a reply back into beans.
 */
public interface IMsgProcess {

	String msgFormat(Map map) throws FmException;

	String msgFormat(Object bean) throws FmException;

	/** One bean for a reply that holds one object, one for each element of a list. */
	<T> List<T> msgUnFormat(String message, Class<T> cls) throws FmException;
}
