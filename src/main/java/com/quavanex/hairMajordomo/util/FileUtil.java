/*
 * Measures and empties the app's internal and external cache folders by walking each folder tree
 * recursively. getTotalCacheSize adds up file lengths through getFolderSize and formats the total,
 * while clearAllCache removes each folder's contents through deleteDir.
 */
package com.quavanex.hairMajordomo.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存文件工具: the app's internal and external cache folders.
 */
public class FileUtil {

	/** Size of both cache folders, as "0K", "12.5KB", "1.2MB" or "1.5GB". */
	public static String getTotalCacheSize(Context context) throws Exception {
		// getFolderSize counts a null or missing folder as 0, so an absent external cache adds
		// nothing instead of throwing.
		long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
		if (size < 1024) {
			return "0K";
		}
		DecimalFormat format = new DecimalFormat("0.##");
		// Example: 1,572,864 bytes is 1536 KB, which is not under 1024, so it gives 1536 / 1024 =
		// "1.5MB".
		double kb = size / 1024.0;
		if (kb < 1024) {
			return format.format(kb) + "KB";
		}
		if (kb < 1024 * 1024) {
			return format.format(kb / 1024) + "MB";
		}
		return format.format(kb / 1024 / 1024) + "GB";
	}

	public static void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		deleteDir(context.getExternalCacheDir());
	}

	/**
	 * Deletes depth-first, emptying each child before deleting it, because a folder that still has
	 * contents is not deleted; dir itself is kept, and a null dir does nothing.
	 */
	private static void deleteDir(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDir(child);
				child.delete();
			}
		}
	}

	private static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		// A plain file, or anything listFiles cannot list, returns null here and counts as its own
		// length.
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getFolderSize(child);
		}
		return size;
	}
}
