package com.melvavio.fm.core.iface;

/**
 * The program's handler of a download, handed through the core process to its transport.
 */
public interface IDownLoadFileProc {
}
