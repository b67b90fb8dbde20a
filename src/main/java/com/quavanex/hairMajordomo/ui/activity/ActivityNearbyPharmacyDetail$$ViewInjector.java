/*
 * Binds the pharmacy detail screen's eight widget fields to views looked up by resource id, and
 * clears them again. inject fills each field on the target from the given source, and reset sets
 * the same fields back to null, so the two methods must be changed together whenever a field is
 * added or removed.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityNearbyPharmacyDetail$$ViewInjector {
  /**
   * Each lookup fails with the quoted field description if the id is absent from source, and each
   * cast fails if the view found is not of the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.ActivityNearbyPharmacyDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pharmacy_distance, "field 'tvPharmacyDistance'");
    target.tvPharmacyDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pharmacy_name_with_address, "field 'tvPharmacyNameWithAddress'");
    target.tvPharmacyNameWithAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pharmacy_onlineshop_name, "field 'tvPharmacyOnlineShopName'");
    target.tvPharmacyOnlineShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_pharmacy_browse, "field 'btnPharmacyBrowse'");
    target.btnPharmacyBrowse = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_pharmacy_address, "field 'tvPharmacyAddress'");
    target.tvPharmacyAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_pharmacy_icon, "field 'ivPharmacyIcon'");
    target.ivPharmacyIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_pharmacy_intro, "field 'tvPharmacyIntro'");
    target.tvPharmacyIntro = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pharmacy_keyword, "field 'tvPharmacyKeyword'");
    target.tvPharmacyKeyword = (TextView) view;
  }

  /**
   * Drops every view reference that inject assigned, so the target no longer holds on to any of
   * these views.
   */
  public static void reset(com.quavanex.hairMajordomo.ui.activity.ActivityNearbyPharmacyDetail target) {
    target.tvPharmacyDistance = null;
    target.tvPharmacyNameWithAddress = null;
    target.tvPharmacyOnlineShopName = null;
    target.btnPharmacyBrowse = null;
    target.tvPharmacyAddress = null;
    target.ivPharmacyIcon = null;
    target.tvPharmacyIntro = null;
    target.tvPharmacyKeyword = null;
  }
}
