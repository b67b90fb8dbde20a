/*
 * A bottom popup showing a grid of share entries filled by SharePopupWindowAdapter, plus a close
 * icon that dismisses it. init() inflates popwindow_share and sets the window's size, white
 * background and focus before initFindByView() looks up views inside mView, so the constructor
 * must call them in that order.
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.adapter.SharePopupWindowAdapter;

import java.util.List;
import java.util.Map;

public class PopupWindowShare extends PopupWindow {

	private Context mContext;
	View mView;
	Button btn_cancel;
	GridView gv_share;
	List<Map<String, Object>> items;

	public PopupWindowShare(Context context) {
		super(context);
		this.mContext = context;
		init();
		initFindByView();
	}

	private void initFindByView() {
		gv_share = (GridView) mView.findViewById(R.id.gv_share);
		ImageView iv_canel_fork = (ImageView) mView.findViewById(R.id.iv_canel_fork);
		SharePopupWindowAdapter adapter=new SharePopupWindowAdapter(mContext);
		// The grid's items and their clicks come from the adapter; this class adds no item
		// listener.
		gv_share.setAdapter(adapter);
		iv_canel_fork.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();				
			}
		});
		

	}
	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.popwindow_share, null, false);
		setContentView(mView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		Drawable dw = mContext.getResources().getDrawable(R.color.white);
		setBackgroundDrawable(dw);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
	}

	@SuppressLint("NewApi")
	public void show(Activity activity) {
		// Anchored to the activity's decor view at Gravity.BOTTOM with no offset, so it spans the
		// screen's bottom edge at its content height.
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
