package com.quavanex.hairMajordomo.app;

/**
 * Values the screens share while the app runs.
 */
public class Global {

	/** Days since the last visit, as the medication tab last showed them. */
	public static String mLastTreatTime = "";
	/** Medication days left, as the medication tab last showed them. */
	public static String mRemainDays = "";
	/** The id of the user's treatment event, which saving the last visit names. */
	public static String mEventId;

	/** A new file name for a photo to upload, unique by the time it is asked for. */
	public static String getImageUploadName() {
		return "IMG_" + System.currentTimeMillis() + ".jpg";
	}
}
