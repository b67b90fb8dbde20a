/*
 * Binds the WebView with id webView into the notice detail activity's mWebView field, failing
 * through ButterKnife if it is absent, and nulls that field on reset.
 */
package com.quavanex.hairMajordomo.ui.activity.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityNoticeDetail$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.home.ActivityNoticeDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.activity.home.ActivityNoticeDetail target) {
    target.mWebView = null;
  }
}
