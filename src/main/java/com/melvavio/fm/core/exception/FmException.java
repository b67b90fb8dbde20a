package com.melvavio.fm.core.exception;

/**
 * A failure of the framework's core, named by its error code (999997: the message could not be
 * processed).
 */
public class FmException extends Exception {

	public FmException(String code) {
		super(code);
	}
}
