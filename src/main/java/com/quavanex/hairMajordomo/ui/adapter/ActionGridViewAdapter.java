/*
 * Binds each action to a grid_item_action row: the icon resource id goes to the image view and the
 * name to the text view.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.ActionBean;

import java.util.List;

/**
 * Grid of actions, each its icon over its name.
 */
public class ActionGridViewAdapter extends ItemListAdapter<ActionBean> {

	public ActionGridViewAdapter(Context context, List<ActionBean> actions) {
		super(context, actions, R.layout.grid_item_action);
	}

	@Override
	protected void bind(View row, ActionBean action) {
		// getChildView caches both views in the row's tag, so recycled rows skip findViewById
		// after their first bind.
		ImageView iv_action_icon = ViewHolder.getChildView(row, R.id.iv_action_icon);
		TextView tv_action_name = ViewHolder.getChildView(row, R.id.tv_action_name);
		iv_action_icon.setImageResource(action.getActionIcon());
		tv_action_name.setText(action.getActionName());
	}
}
