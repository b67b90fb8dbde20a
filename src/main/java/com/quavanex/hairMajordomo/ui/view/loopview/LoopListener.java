package com.quavanex.hairMajordomo.ui.view.loopview;

/**
 * Told the index of the item a LoopView stops on.
 */
public interface LoopListener {

	void onItemSelect(int item);
}
