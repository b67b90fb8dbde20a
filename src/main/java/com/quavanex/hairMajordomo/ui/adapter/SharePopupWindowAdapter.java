/*
 * Builds its action list from two parallel resource arrays, names and icons, and hands it to
 * ActionGridViewAdapter.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.ActionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets (arrays share_name and share_icon) as a grid of actions.
 */
public class SharePopupWindowAdapter extends ActionGridViewAdapter {

	public SharePopupWindowAdapter(Context context) {
		super(context, shareTargets(context));
	}

	/**
	 * Static because it runs inside the super call, before the instance exists.
	 */
	private static List<ActionBean> shareTargets(Context context) {
		String[] names = context.getResources().getStringArray(R.array.share_name);
		TypedArray icons = context.getResources().obtainTypedArray(R.array.share_icon);
		List<ActionBean> targets = new ArrayList<ActionBean>();
		// names sets the count; an icon slot missing at i gives resource id 0.
		for (int i = 0; i < names.length; i++) {
			targets.add(new ActionBean(i, icons.getResourceId(i, 0), names[i]));
		}
		// The TypedArray must be recycled once read.
		icons.recycle();
		return targets;
	}
}
