package com.melvavio.fm.core.process.bean;

/**
 * What the transport returns for a download; the program's transport fills its own subclass.
 */
public class DownLoadRetBean {
}
