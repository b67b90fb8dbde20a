/*
 * A dialog with an optional title, content text, up to two labelled input rows and one positive
 * button, assembled through DialogBuilder. The builder inflates simple_alert_dialog_layout once,
 * and its chained setters style those views in place, with setDialogMode choosing which parts show
 * and which inputs the button reads. create() makes a new SimpleAlertDialog, wires the button and
 * sets the view as content at 90% by 50% of the screen, and build() hands that dialog back. So
 * create() must come after the mode and cancelable settings and before build().
 */
package com.quavanex.hairMajordomo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanex.chinahair.R;

public class SimpleAlertDialog extends Dialog{

	/**
	 * Only the one-argument constructor sets this; the theme constructor leaves it null.
	 */
	private Context mContext;
	public SimpleAlertDialog(Context context,int theme) {
		super(context,theme);
	}
	public SimpleAlertDialog(Context context)
	{
		super(context, R.style.SimpleDialog);
		mContext = context;
	}
	
	/**
	 * The doubles are cast to int, dropping fractions, so 300.9 becomes a 300-pixel width.
	 */
	public void setLayout(double width,double height) {
        Window dialogWindow = getWindow();
        dialogWindow.setLayout((int)width, (int)height);
	}
	/**
	 * 自定义布局
	 */
	public static class DialogBuilder
	{
		private static final int DEFAULT_STYLE =  R.style.SimpleDialog;
		OnPositiveButtonClickListener mListener;
		
		private Context mContext;	
		private View mCustomView;
		private TextView mDialogTitle;
		private TextView mDialogContent;
		EditText mDialogInputBoxOne,mDialogInputBoxTwo;
		private LinearLayout mInputBoxOneLayout,mInputBoxTwoLayout;
		private Button mDialogPositiveButton;
		private TextView mInputBoxOneTitle,mInputBoxTwoTitle;
		private TextView mInputBoxOneColon,mInputBoxTwoColon;
		/**
		 * Starts as the dialog passed to the constructor; create() replaces it with a fresh one,
		 * and the click handler and build() use whichever is current.
		 */
		SimpleAlertDialog mDialog;
		/**
		 * Stays 0 until setDialogMode picks an input mode; 0 matches neither SINGLE nor DOUBLE, so
		 * the button then reports two nulls.
		 */
		int mEditTextMode;
		private boolean mCancelable = true;
		/**
		 * initCustomLayout must run before initViews, which finds every child inside the inflated
		 * mCustomView.
		 */
		public DialogBuilder(Context context,SimpleAlertDialog dialog)
		{
			mContext =context;
			mDialog  = dialog;
			initCustomLayout();
			initViews();
		}
		/**
		 * Each of the three arguments is handled on its own, and a value outside its constants
		 * leaves that part as it was. Title and content take DialogMode.GONE or VISIBLE (1, 2),
		 * and inputs take INPUT_MODE values (10 to 12). For example, (VISIBLE, SINGLE, GONE) shows
		 * the title and row one, hides the content and row two, and sets mEditTextMode to 11.
		 */
		public DialogBuilder setDialogMode(int titleMode,int inputBoxMode,int contentMode)
		{
			switch(titleMode){
			case DialogMode.GONE:
				mDialogTitle.setVisibility(View.GONE);
				break;
			case DialogMode.VISIBLE:
				mDialogTitle.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			switch(inputBoxMode){
			// Hides the whole rows, titles and colons included, and the button then passes no
			// text.
			case DialogMode.INPUT_MODE.GONE:
				mInputBoxOneLayout.setVisibility(View.GONE);
				mInputBoxTwoLayout.setVisibility(View.GONE);
				mEditTextMode=DialogMode.INPUT_MODE.GONE;
				break;
			case DialogMode.INPUT_MODE.SINGLE:
				mInputBoxOneLayout.setVisibility(View.VISIBLE);
				mInputBoxTwoLayout.setVisibility(View.GONE);
				mEditTextMode=DialogMode.INPUT_MODE.SINGLE;
				break;
			// DOUBLE shows both rows and their EditTexts, whatever an earlier call hid.
			case DialogMode.INPUT_MODE.DOUBLE:
				mInputBoxOneLayout.setVisibility(View.VISIBLE);
				mInputBoxTwoLayout.setVisibility(View.VISIBLE);
				mDialogInputBoxOne.setVisibility(View.VISIBLE);
				mDialogInputBoxTwo.setVisibility(View.VISIBLE);
				mEditTextMode=DialogMode.INPUT_MODE.DOUBLE;
				break;
			default:
				break;
			}
			switch(contentMode){
			case DialogMode.GONE:
				mDialogContent.setVisibility(View.GONE);
				break;
			case DialogMode.VISIBLE:
				mDialogContent.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			return this;
		}
		/**
		 * textColor is a color resource id resolved through getResources(), not a packed ARGB
		 * value, and textSize is in sp; the other init methods take sizes and colors the same way.
		 */
		public DialogBuilder initTitle(int textSize,int textColor,String text)
		{
			mDialogTitle.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mDialogTitle.setTextColor(mContext.getResources().getColor(textColor));
			mDialogTitle.setText(text);
			return this;
		}
		//初始化输入框1，不带title
		public DialogBuilder initInputBox(String hintText,int textSize,int textColor)
		{
			mInputBoxOneTitle.setVisibility(View.GONE);
			mInputBoxOneColon.setVisibility(View.GONE);
			mDialogInputBoxOne.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mDialogInputBoxOne.setTextColor(mContext.getResources().getColor(textColor));
			mDialogInputBoxOne.setHint(hintText);
			return this;
		}
		//初始化输入框1，带title
		public DialogBuilder initInputBox(String hintText,int textSize,String title,int titleColor,int textColor)
		{
			mInputBoxOneTitle.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mInputBoxOneTitle.setTextColor(mContext.getResources().getColor(titleColor));
			mInputBoxOneTitle.setText(title);
			mInputBoxOneColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			mInputBoxOneColon.setTextColor(mContext.getResources().getColor(titleColor));
			mDialogInputBoxOne.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mDialogInputBoxOne.setTextColor(mContext.getResources().getColor(textColor));
			mDialogInputBoxOne.setHint(hintText);
			return this;
		}
		//初始化双控件，带title
		public DialogBuilder initInputBox(String inputBoxOneTitle,String inputBoxTwoTitle,int titleColor,String hintTextOne,String hintTextTwo,int textSize,int textColor)
		{
			mInputBoxOneTitle.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mInputBoxOneTitle.setTextColor(mContext.getResources().getColor(titleColor));
			mInputBoxOneTitle.setText(inputBoxOneTitle);
			mInputBoxOneColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			mInputBoxOneColon.setTextColor(mContext.getResources().getColor(titleColor));
			mInputBoxTwoTitle.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mInputBoxTwoTitle.setTextColor(mContext.getResources().getColor(titleColor));
			mInputBoxTwoTitle.setText(inputBoxTwoTitle);
			mInputBoxTwoColon.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mInputBoxTwoColon.setTextColor(mContext.getResources().getColor(titleColor));
			mDialogInputBoxOne.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mDialogInputBoxOne.setTextColor(mContext.getResources().getColor(textColor));
			mDialogInputBoxOne.setHint(hintTextOne);
			mDialogInputBoxTwo.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mDialogInputBoxTwo.setTextColor(mContext.getResources().getColor(textColor));
			mDialogInputBoxTwo.setHint(hintTextTwo);
			return this;
		}
		public DialogBuilder setInputBoxBackGroundResource(int backgroundResId)
		{
			mDialogInputBoxOne.setBackgroundResource(backgroundResId);
			mDialogInputBoxTwo.setBackgroundResource(backgroundResId);
			return this;
		}
		public DialogBuilder initContent(int textSize,int textColor,String text)
		{
			mDialogContent.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mDialogContent.setTextColor(mContext.getResources().getColor(textColor));
			mDialogContent.setText(text);
			return this;
		}
		public DialogBuilder initPositiveButton(String text,int textSize,int textColor)
		{
			mDialogPositiveButton.setText(text);
			mDialogPositiveButton.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			mDialogPositiveButton.setTextColor(mContext.getResources().getColor(textColor));
			return this;
		}
		/**
		 * w and h are pixels, wrapped in new LinearLayout params that replace the button's old
		 * ones; CENTER_HORIZONTAL centres the label inside the button.
		 */
		public DialogBuilder setPositiveButtonSize(int w,int h)
		{
			mDialogPositiveButton.setLayoutParams(new LinearLayout.LayoutParams(w,h));
			mDialogPositiveButton.setGravity(Gravity.CENTER_HORIZONTAL);
			return this;
		}
		public DialogBuilder setPositiveButtonBackgroundResource(int backgroundResId)
		{
			mDialogPositiveButton.setBackgroundResource(backgroundResId);
			return this;
		}
		/**
		 * Returns nothing, so it ends a chain. It acts on whichever dialog mDialog holds when
		 * called, and create() gives the same setting to the dialog it makes.
		 */
		public void setCancelable(boolean bool)
		{
			mCancelable = bool;
			mDialog.setCancelable(bool);
		}
		/**
		 * Only stored here; the click handler from create() reads the field at tap time, so
		 * setting it after create() still takes effect.
		 */
		public DialogBuilder setOnPositiveButtonclickListener(OnPositiveButtonClickListener listener)
		{
			this.mListener = listener;
			return this;
		}
		public void initViews()
		{
			mDialogTitle =(TextView) mCustomView.findViewById(R.id.dialog_title);
			mDialogContent=(TextView) mCustomView.findViewById(R.id.dialog_content);
			mInputBoxOneLayout=(LinearLayout) mCustomView.findViewById(R.id.inputbox_one_layout);
			mInputBoxTwoLayout=(LinearLayout) mCustomView.findViewById(R.id.inputbox_two_layout);
			mInputBoxOneTitle=(TextView) mCustomView.findViewById(R.id.inputbox_one_title);
			mInputBoxTwoTitle=(TextView) mCustomView.findViewById(R.id.inputbox_two_title);
			
			mInputBoxOneColon=(TextView) mCustomView.findViewById(R.id.inputbox_one_colon);
			mInputBoxTwoColon=(TextView) mCustomView.findViewById(R.id.inputbox_two_colon);
			mDialogInputBoxOne = (EditText) mCustomView.findViewById(R.id.dialog_input_box_one);
			mDialogInputBoxTwo = (EditText) mCustomView.findViewById(R.id.dialog_input_box_two);
			mDialogPositiveButton = (Button)mCustomView.findViewById(R.id.dialog_positive_button);

		}
		public void initCustomLayout()
		{	
			mCustomView = LayoutInflater.from(mContext).inflate(R.layout.simple_alert_dialog_layout, null);
		}
		public DialogBuilder create()
		{
			// Each call makes a new dialog with DEFAULT_STYLE, so the dialog given to the
			// constructor is not the one shown after create().
			mDialog =new SimpleAlertDialog(mContext,DEFAULT_STYLE);
			// Copies the flag kept by setCancelable, since the new dialog starts with its own
			// setting.
			mDialog.setCancelable(mCancelable);
			mDialogPositiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// mListener must be set before the button is tapped. Inputs are read and then
					// cleared before the listener runs, so the listener gets the typed text while
					// the boxes start empty next time.
					if(mEditTextMode==DialogMode.INPUT_MODE.SINGLE){
						String inputStr=mDialogInputBoxOne.getText().toString();
						mDialogInputBoxOne.setText("");
						mListener.onClick(v,mDialog,inputStr,null);
						}else if(mEditTextMode==DialogMode.INPUT_MODE.DOUBLE){
							String textOne=mDialogInputBoxOne.getText().toString();
							String textTwo=mDialogInputBoxTwo.getText().toString();
							mDialogInputBoxOne.setText("");
							mDialogInputBoxTwo.setText("");
							mListener.onClick(v,mDialog,textOne,textTwo);
							}else{
								mListener.onClick(v,mDialog,null,null);
							}
	                	 // cancel() runs only after the listener returns, so the dialog is still
	                	 // showing while the listener handles the input.
	                	 mDialog.cancel();
				}			
			});
			
			// The size comes from the current display: on a 1080 by 1920 pixel screen the content
			// is 972 by 960, with (int) dropping any fraction.
			DisplayMetrics metric = new DisplayMetrics();
			mDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
			int width  = (int) (metric.widthPixels*0.9);
			int height = (int) (metric.heightPixels*0.5);
			android.view.ViewGroup.LayoutParams lParams =new android.view.ViewGroup.LayoutParams(width,height);
			mDialog.setContentView(mCustomView,lParams);
			return this;
		}
		/**
		 * Returns the dialog made by the last create(); without create() it is the constructor's
		 * dialog, which never got mCustomView as content.
		 */
		public SimpleAlertDialog build()
		{
			return mDialog;
		}
	}
	
	/**
	 * text1 and text2 hold the box contents in DOUBLE mode; SINGLE gives text2 as null, and any
	 * other mode gives two nulls.
	 */
	public static interface OnPositiveButtonClickListener{
		public void onClick(View v,Dialog dialog,String text1,String text2);
	}
	/**
	 * The input constants 10 to 12 sit apart from GONE and VISIBLE (1 and 2), so an input value
	 * passed as titleMode or contentMode matches nothing there.
	 */
	public static interface DialogMode{
		public static final int GONE = 1;//标题和内容俩框隐藏
		public static final int VISIBLE= 2;//标题和内容俩框显示
		public static interface INPUT_MODE{
			public static final int GONE = 10;//不输入框硬显示
			public static final int SINGLE= 11;//显示单个输入框
			public static final int DOUBLE= 12;//显示双输入框
		}
	}

}
