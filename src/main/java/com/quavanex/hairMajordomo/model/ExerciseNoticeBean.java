/*
 * Holds the display values for one exercise notice, keeping the date and both URLs as plain
 * strings with no parsing or checking of any value.
 */
package com.quavanex.hairMajordomo.model;

public class ExerciseNoticeBean {

	private int ExerciseID;
	private String ExerciseNoticeImageUrl;
	private String ExerciseName;
	/**
	 * The date is a String, so its format is whatever the caller supplies.
	 */
	private String ExerciseDate;
	private String ExerciseUrl;
	/**
	 * The odd capital C carries into the accessor names too, so callers must use getExerCiseIntro
	 * and setExerCiseIntro.
	 */
	private String ExerCiseIntro;

	public int getExerciseID() {
		return ExerciseID;
	}

	public void setExerciseID(int exerciseID) {
		ExerciseID = exerciseID;
	}

	public String getExerciseNoticeImageUrl() {
		return ExerciseNoticeImageUrl;
	}

	public void setExerciseNoticeImageUrl(String exerciseNoticeImageUrl) {
		ExerciseNoticeImageUrl = exerciseNoticeImageUrl;
	}

	public String getExerciseName() {
		return ExerciseName;
	}

	public void setExerciseName(String exerciseName) {
		ExerciseName = exerciseName;
	}

	public String getExerciseDate() {
		return ExerciseDate;
	}

	public void setExerciseDate(String exerciseDate) {
		ExerciseDate = exerciseDate;
	}

	public String getExerciseUrl() {
		return ExerciseUrl;
	}

	public void setExerciseUrl(String exerciseUrl) {
		ExerciseUrl = exerciseUrl;
	}

	public String getExerCiseIntro() {
		return ExerCiseIntro;
	}

	public void setExerCiseIntro(String exerCiseIntro) {
		ExerCiseIntro = exerCiseIntro;
	}

	/**
	 * Takes the six values in field order; since five of them are Strings, two adjacent arguments
	 * swapped by a caller still compile without error.
	 */
	public ExerciseNoticeBean(int exerciseID, String exerciseNoticeImageUrl,
			String exerciseName, String exerciseDate, String exerciseUrl,
			String exerCiseIntro) {
		super();
		ExerciseID = exerciseID;
		ExerciseNoticeImageUrl = exerciseNoticeImageUrl;
		ExerciseName = exerciseName;
		ExerciseDate = exerciseDate;
		ExerciseUrl = exerciseUrl;
		ExerCiseIntro = exerCiseIntro;
	}

}
