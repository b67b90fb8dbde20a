package com.quavanex.hairMajordomo.app;

import com.quavanex.chinahair.R;

/**
 * Fixed values of the app.
 */
public class LocalConstants {

	/** Icons of the home grid, in the order of the arrays visitor_action_name and action_name. */
	public static class Action {
		public static final int[] VISITOR_ACTION_ICONS = { R.drawable.action_notice, R.drawable.action_hairless_info };
		public static final int[] ACTION_ICONS = { R.drawable.action_medical_record, R.drawable.action_question,
				R.drawable.action_sign, R.drawable.action_notice, R.drawable.action_pharmacy,
				R.drawable.action_hairless_info };
	}
}
