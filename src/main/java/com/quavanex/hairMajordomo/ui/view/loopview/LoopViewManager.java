package com.quavanex.hairMajordomo.ui.view.loopview;

import java.util.List;

/**
 * Sets up a LoopView in one call.
 */
public class LoopViewManager {

	/** Text size in sp; loop lets the wheel run round from the last item to the first. */
	public static void initLoopView(LoopView loopView, int textSize, boolean loop, List<String> items,
			int initPosition) {
		loopView.setTextSize(textSize);
		loopView.setLoop(loop);
		loopView.setArrayList(items);
		loopView.setPosition(initPosition);
	}
}
