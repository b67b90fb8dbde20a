/*
 * Builds a fragment that shows a ViewPager of nested fragments, with a tab or title indicator
 * above or below it; the subclass supplies the pages, icons, titles, type and gravity.
 * onCreateView inflates the layout and inserts the indicator. onActivityCreated, which runs after
 * onCreateView, then sets the adapter and links the indicator to the pager. restart repeats both
 * stages on the existing root so the subclass can rebuild with new answers.
 */
package com.melvavio.fm.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.ui.complex.viewpagerindicator.HTIconPagerAdapter;
import com.melvavio.fm.ui.complex.viewpagerindicator.HTPageIndicator;
import com.melvavio.fm.ui.complex.viewpagerindicator.HTTabPageIndicator;
import com.melvavio.fm.ui.complex.viewpagerindicator.HTTitlePageIndicator;

import java.util.List;

public abstract class FmNavigateFragment extends FmFragmentBase {

    private ViewPager mPager;
    private MPagerAdapter mAdapter;
    private ViewGroup view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself; the indicator is created now so it exists when onActivityCreated binds
        // it.
        view = (ViewGroup) inflater.inflate(R.layout.ht_navigate_fragment, container, false);
        initNaviView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager makes the pages nested fragments of this one, so their
        // lifecycle and saved state follow this fragment rather than the activity.
        mAdapter = new MPagerAdapter(getChildFragmentManager(), getBoundFragments(), getIconResIds(), getTitles());
        mPager.setAdapter(mAdapter);

        // Keeps every built page alive: with 3 fragments, up to 3 pages on each side stay
        // attached.
        mPager.setOffscreenPageLimit(getBoundFragments().size());
       // The cast relies on getmNaviType giving the same answer as it did when initNaviView
       // created the indicator.
       if(getmNaviType() == NaviType.TAB)
           ((HTTabPageIndicator)indicator).setViewPager(mPager);
        else
           ((HTTitlePageIndicator)indicator).setViewPager(mPager);
    }

    /**
     * Needs the root from onCreateView, and so can only be called after the view exists; the
     * adapter is replaced with one built from the current answers.
     */
    protected void restart(){
        initNaviView();
        mPager = (ViewPager) view.findViewById(R.id.pager);
        mAdapter = new MPagerAdapter(getChildFragmentManager(), getBoundFragments(), getIconResIds(), getTitles());
        mPager.setAdapter(mAdapter);
        mPager.setOffscreenPageLimit(getBoundFragments().size());

      if(getmNaviType() == NaviType.TAB)
          ((HTTabPageIndicator)indicator).setViewPager(mPager);
        else
          ((HTTitlePageIndicator)indicator).setViewPager(mPager);
    }
    private View indicator;

    /**
     * Checks only the first and last child for an earlier indicator. The new indicator takes its
     * context from getActivity, so the fragment must be attached. TOP inserts it at child index 0;
     * BOTTOM inserts it at index 1, after the first child.
     */
    public void initNaviView() {
        // Remove a previously added indicator at either end
        if (view.getChildAt(0) instanceof HTPageIndicator)
            view.removeViewAt(0);
        if (view.getChildAt(view.getChildCount() - 1) instanceof HTPageIndicator)
            view.removeViewAt(view.getChildCount() - 1);

        if (getmNaviType() == NaviType.TAB) {
            HTTabPageIndicator tabPageIndicator = new HTTabPageIndicator(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tabPageIndicator.setLayoutParams(layoutParams);
            if (getmNaviGravity() == NaviGravity.TOP)
                view.addView(tabPageIndicator, 0, layoutParams);
            else
                view.addView(tabPageIndicator, 1, layoutParams);
            indicator=tabPageIndicator;
        } else {
            HTTitlePageIndicator   titlePageIndicator=new HTTitlePageIndicator(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titlePageIndicator.setLayoutParams(layoutParams);
            if (getmNaviGravity() == NaviGravity.TOP)
                view.addView(titlePageIndicator, 0, layoutParams);
            else
                view.addView(titlePageIndicator, 1, layoutParams);
            indicator=titlePageIndicator;
        }
    }

    public abstract NaviType getmNaviType();

    public abstract NaviGravity getmNaviGravity();

    public abstract List<Fragment> getBoundFragments();

    public abstract int[] getIconResIds();

    public abstract String[] getTitles();

    public enum NaviType {
        TAB, TITTLE
    }

    public enum NaviGravity {
        TOP, BOTTOM
    }


    public class MPagerAdapter extends FragmentStatePagerAdapter implements HTIconPagerAdapter {
        private List<Fragment> fragments;
        private int[] iconResIds;
        private String[] titles;

        public MPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public MPagerAdapter(FragmentManager fm, List<Fragment> fragments, int[] iconResIds, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.iconResIds = iconResIds;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getIconResId(int index) {
            // Returns 0 when no icons are supplied; otherwise the index is not wrapped, so the
            // array must cover every page.
            return iconResIds == null || iconResIds.length == 0 ? 0 : iconResIds[index];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Wraps by modulo: with 2 titles, page 5 shows titles[1].
            return titles.length == 0 ? "" : titles[position % titles.length];
        }
    }

}
