/*
 * Content provider over one SQLite table in alarms.db. Every operation gets its database from the
 * helper, narrows to one row through where and args when the uri ends in an id, and notifies the
 * content resolver so that observing cursors refresh. query registers its uri for those
 * notifications, and insert returns the uri of the new row.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The alarm table in SQLite, served at content://com.quavanex.chinahair.alarm/alarm and
 * .../alarm/&lt;id&gt; for one row.
 */
public class AlarmProvider extends ContentProvider {

	public static final Uri CONTENT_URI = Uri.parse("content://com.quavanex.chinahair.alarm/alarm");

	private static final String TABLE = "alarms";

	private SQLiteOpenHelper mOpenHelper;

	@Override
	public boolean onCreate() {
		// The helper opens the database on the first getReadableDatabase or getWritableDatabase
		// call, not here; its onCreate runs only when alarms.db does not exist yet, so editing the
		// CREATE statement leaves an existing database unchanged.
		mOpenHelper = new SQLiteOpenHelper(getContext(), "alarms.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, hour INTEGER, minutes INTEGER, "
						+ "daysofweek INTEGER, enabled INTEGER, vibrate INTEGER, message TEXT, "
						+ "alert TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/** Narrows the selection to the row whose id ends the uri, when it names one. */
	private static String where(Uri uri, String selection) {
		// The table uri has one path segment and a row uri such as .../alarm/7 has two, so two or
		// more means the last segment is a row id.
		if (uri.getPathSegments().size() < 2) {
			return selection;
		}
		// Example: .../alarm/7 with selection "enabled=?" gives "_id=? AND (enabled=?)"; the
		// parentheses keep an OR in the caller's selection from escaping the id test.
		return "_id=?" + (selection == null ? "" : " AND (" + selection + ")");
	}

	/** The selection's arguments, after the row id when the uri names one. */
	private static String[] args(Uri uri, String[] selectionArgs) {
		if (uri.getPathSegments().size() < 2) {
			return selectionArgs;
		}
		int n = selectionArgs == null ? 0 : selectionArgs.length;
		String[] args = new String[n + 1];
		// The id goes first to match the leading _id=? placeholder, so args {"1"} become {"7",
		// "1"}.
		args[0] = uri.getLastPathSegment();
		if (n > 0) {
			System.arraycopy(selectionArgs, 0, args, 1, n);
		}
		return args;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = mOpenHelper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
				args(uri, selectionArgs), null, null, sortOrder);
		// Ties the cursor to this uri, so later notifyChange calls from insert, update and delete
		// reach it.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId = mOpenHelper.getWritableDatabase().insert(TABLE, null, values);
		// The new uri is built from CONTENT_URI, whatever uri was passed in, and Alarms.addAlarm
		// parses the id back out of it.
		Uri newUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
		getContext().getContentResolver().notifyChange(newUri, null);
		return newUri;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = mOpenHelper.getWritableDatabase().update(TABLE, values, where(uri, selection),
				args(uri, selectionArgs));
		// The change is announced even when count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = mOpenHelper.getWritableDatabase().delete(TABLE, where(uri, selection),
				args(uri, selectionArgs));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is declared for these uris.
		return null;
	}
}
