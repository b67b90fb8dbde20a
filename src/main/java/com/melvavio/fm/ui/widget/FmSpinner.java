package com.melvavio.fm.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field that opens a list of choices when tapped and shows the chosen one. Nothing is
 * chosen (position -1) until the user picks, and a new data source clears the choice.
 */
public class FmSpinner extends TextView {

	public interface HTSpinnerClickListener {
		void onClicked();
	}

	public interface HTSpinnerItemSelectedListener {
		void onItemSelected(int position);
	}

	private List<String> mData = new ArrayList<String>();
	private int mSelectedPosition = -1;
	private HTSpinnerClickListener mClickListener;
	private HTSpinnerItemSelectedListener mSelectedListener;

	public FmSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	/** A tap tells the HTSpinnerClickListener, then opens the choices; an OnClickListener still runs. */
	@Override
	public boolean performClick() {
		if (mClickListener != null) {
			mClickListener.onClicked();
		}
		if (!mData.isEmpty()) {
			showChoices();
		}
		return super.performClick();
	}

	public void setDataSource(List<String> data) {
		mData = data == null ? new ArrayList<String>() : data;
		mSelectedPosition = -1;
		setText("");
	}

	public int getSelectedPosition() {
		return mSelectedPosition;
	}

	public String getSelectedText() {
		return mSelectedPosition == -1 ? null : mData.get(mSelectedPosition);
	}

	public void setHTSpinnerClickListener(HTSpinnerClickListener listener) {
		mClickListener = listener;
	}

	public void setHTSpinnerItemSelectedListener(HTSpinnerItemSelectedListener listener) {
		mSelectedListener = listener;
	}

	private void showChoices() {
		new AlertDialog.Builder(getContext()).setItems(mData.toArray(new String[mData.size()]),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mSelectedPosition = which;
						setText(mData.get(which));
						if (mSelectedListener != null) {
							mSelectedListener.onItemSelected(which);
						}
					}
				}).show();
	}
}
