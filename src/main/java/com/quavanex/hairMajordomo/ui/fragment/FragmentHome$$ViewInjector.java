/*
 * Binds FragmentHome's three view fields to views found by id in a source, and reset sets the same
 * fields back to null. inject must run after the layout exists. After reset the fragment holds
 * none of these views.
 */
package com.quavanex.hairMajordomo.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.view.LineGridView;
import com.melvavio.fm.ui.complex.slider.HTSliderLayout;

public class FragmentHome$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final FragmentHome target, Object source)
	{
		View view;
		// findRequiredView fails when the id is missing from source. The quoted text names the
		// field in that error.
		view = finder.findRequiredView(source, R.id.fragment_home_bottom_ad, "field 'fragment_home_bottom_ad'");
		target.fragment_home_bottom_ad = (ImageView) view;
		view = finder.findRequiredView(source, R.id.fragment_home_gridview, "field 'mGridView'");
		target.mGridView = (LineGridView) view;
		view = finder.findRequiredView(source, R.id.slider_fragment_home_top_ad, "field 'mSlider'");
		target.mSlider = (HTSliderLayout) view;
	}

	public static void reset(FragmentHome target)
	{
		target.fragment_home_bottom_ad = null;
		target.mGridView = null;
		target.mSlider = null;
	}
}
