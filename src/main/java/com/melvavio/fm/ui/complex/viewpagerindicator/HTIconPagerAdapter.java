package com.melvavio.fm.ui.complex.viewpagerindicator;

/**
 * Gives a drawable resource id for each page, alongside the page count.
 */
public interface HTIconPagerAdapter {
	/**
	 * Get icon representing the page at {@code index} in the adapter.
	 */
	int getIconResId(int index);

	// From PagerAdapter
	/**
	 * Returns the number of pages
	 * @return the number of pages
	 */
	int getCount();
}
