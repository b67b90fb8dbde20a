/*
 * Base for pager fragments that rebuild the action bar and load data when they become visible.
 * onActivityCreated takes the ActionBarBuilder from the host, which must be an ActivityBase. After
 * that, each visible hint posts buildActionBar with that builder and runs lazyLoad at once, and
 * each hidden hint calls onInvisible, which is empty here.
 */
package com.quavanex.hairMajordomo.ui.fragment.base;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.app.FmFragmentBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public abstract class FragmentBase extends FmFragmentBase {
	// 基类，方便Log等输出时看清楚是哪个实例
	private final String TAG = getClass().getSimpleName();
	
	protected boolean isVisible;
	
	public final int REFRESH = 1;
	public final int LOAD = 2;
	
	public void showLoading() {
		showLoading(R.drawable.loading);
	}
	
	public void showLoading(String text) {
		showLoading(R.drawable.loading, text);
	}
	
	private ActionBarBuilder builder ;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		builder = ((ActivityBase)getActivity()).getActionBarBuilder();
		Log.i(TAG, "builder:"+builder);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
	

		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} 
		else {
			isVisible = false;
			onInvisible();
			
			}
	}

	protected void onVisible() {
		// Handler() binds to the calling thread's looper, so buildActionBar runs on a later turn
		// of that queue, after lazyLoad below has already started.
		new Handler().post(new Runnable() {
			
			@Override
			public void run() {
				buildActionBar(builder) ;
			}
		});
		lazyLoad();
	}


	protected void onInvisible() {}
	protected abstract void lazyLoad();
	
	public abstract void buildActionBar(ActionBarBuilder builder) ;	//建造ActionBar

}
