/*
 * Shows one nearby pharmacy that is passed in through the launching intent. onCreate sets the
 * layout and then calls initView, which reads the bean, loads the icon, fills the texts and wires
 * the browse button. initView also writes the title through the builder that buildActionBar
 * stored, so buildActionBar must run first.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.NearbyPharmacyBean;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public class ActivityNearbyPharmacyDetail extends ActivityBase{

    @InjectView(R.id.tv_pharmacy_distance)
    TextView tvPharmacyDistance;
    @InjectView(R.id.tv_pharmacy_name_with_address)
    TextView tvPharmacyNameWithAddress;
    @InjectView(R.id.tv_pharmacy_onlineshop_name)
    TextView tvPharmacyOnlineShopName;
    @InjectView(R.id.btn_pharmacy_browse)
    Button btnPharmacyBrowse;
    @InjectView(R.id.tv_pharmacy_address)
    TextView tvPharmacyAddress;
    @InjectView(R.id.iv_pharmacy_icon)
    ImageView ivPharmacyIcon;
    @InjectView(R.id.tv_pharmacy_intro)
    TextView tvPharmacyIntro;
    @InjectView(R.id.tv_pharmacy_keyword)
    TextView tvPharmacyKeyword;

    private ActionBarBuilder mActionBarBuilder;
    private NearbyPharmacyBean mPharmacyBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_pharmacy_detail);



        initView();
    }


    /**
     * Sets or clears only the translucent status bar bit, leaving the window's other flags
     * untouched. It then passes the params back through setAttributes so the window applies the
     * change.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void initView(){
        // Expects a serializable NearbyPharmacyBean under the key pharmacy; without it the bean is
        // null and the first getter call below throws.
        mPharmacyBean = (NearbyPharmacyBean) getIntent().getSerializableExtra("pharmacy");

        // The placeholder drawable shows until the icon loads, then the icon cross-fades in,
        // center-cropped to fill the view.
        Glide.with(this)
            .load(mPharmacyBean.getPharmacyIcon())
            .placeholder(R.drawable.empty_photo)
            .crossFade()
            .centerCrop()
            .into(ivPharmacyIcon);


        tvPharmacyNameWithAddress.setText(mPharmacyBean.getPharmacyNameWithAddress());

        // The keyword, online shop name and introduction get fixed literal text rather than data
        // from the bean.
        tvPharmacyKeyword.setText("药店 关键字");
        tvPharmacyAddress.setText(mPharmacyBean.getPharmacyAddress());

        // String.valueOf turns the distance into text unrounded, and a kilometre unit suffix is
        // appended.
        tvPharmacyDistance.setText(String.valueOf(mPharmacyBean.getPharmacyDistance()) + "公里");
        tvPharmacyOnlineShopName.setText("网上药店名称");
        tvPharmacyIntro.setText("详细介绍");


        btnPharmacyBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityNearbyPharmacyDetail.this,"进店逛逛",Toast.LENGTH_SHORT).show();
            }
        });

        // Relies on mActionBarBuilder set in buildActionBar. The title is the bare pharmacy name,
        // while the body shows the name with its address.
        mActionBarBuilder.setMiddleText(mPharmacyBean.getPharmacyName());
    }

    @Override
    public void buildActionBar(final ActionBarBuilder builder) {

        // Kept so that initView can set the title; the left action finishes this screen.
        mActionBarBuilder = builder;
        builder.setModelType(16, 3, 8).setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {
            @Override
            public void actionBarLeftClicked() {
                finish();
            }
        });
    }
}
