package com.melvavio.fm.core.iface;

/**
 * The program's handler of an upload, handed through the core process to its transport.
 */
public interface IUploadFileProc {
}
