/*
 * Binds the WebView with id wb_tdcode_download into the QR code download activity's field of the
 * same name, failing through ButterKnife if it is absent, and nulls that field on reset.
 */
package com.quavanex.hairMajordomo.ui.activity.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityTDcodeDownload$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.home.ActivityTDcodeDownload target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_tdcode_download, "field 'wb_tdcode_download'");
    target.wb_tdcode_download = (WebView) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.activity.home.ActivityTDcodeDownload target) {
    target.wb_tdcode_download = null;
  }
}
