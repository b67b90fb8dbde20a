/*
 * A bottom popup with take-photos, gallery and cancel entries. Cancel dismisses it, while the
 * other two pass the tapped view to the ItemLitener given to setOnItemClickListener, which must be
 * set before either is tapped. The constructor inflates the layout before looking up the views
 * inside mView.
 */
package com.quavanex.hairMajordomo.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanex.chinahair.R;

public class PopupWindowCarema extends PopupWindow implements View.OnClickListener {

	private Context mContext;
	View mView;
	ItemLitener mListener;
	TextView tv_cancel;

	public PopupWindowCarema(Context context) {
		super(context);
		this.mContext = context;
		init();
		initFindByView();
	}

	private void initFindByView() {
		tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
		TextView tv_take_photos = (TextView) mView.findViewById(R.id.tv_take_photos);
		TextView tv_gallery = (TextView) mView.findViewById(R.id.tv_gallery);
		tv_take_photos.setOnClickListener(this);
		tv_gallery.setOnClickListener(this);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

	}

	public void setOnItemClickListener(ItemLitener listener) {
		mListener = listener;
	}

	public interface ItemLitener {
		public void onClick(View v);
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.popwindow_carema, null, false);
		setContentView(mView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// R.color.white is loaded as a drawable and fills the popup's background.
		Drawable dw = mContext.getResources().getDrawable(R.color.white);
		setBackgroundDrawable(dw);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
	}

	@SuppressLint("NewApi")
	public void show(Activity activity) {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Forwards the tapped view unchanged, so the listener tells the two entries apart by its
		// id.
		mListener.onClick(v);
	}
}
