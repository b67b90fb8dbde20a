/*
 * Shows the personal center screen: the user's name and head image, a settings entry, and a
 * profile row that opens the user center. onCreateView binds the views. onActivityCreated then
 * wires the click listeners, adds the settings item and prepares one shared two-field dialog
 * builder. onResume refreshes the name and head image from the static User fields each time the
 * fragment comes back. The two login helpers reuse that builder to read an id and password and
 * send them with NetRequest. On success they post the returned entity to mHandler, which opens the
 * sales or doctor center activity with it as an extra.
 */
package com.quavanex.hairMajordomo.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.DoctorEntity;
import com.quavanex.hairMajordomo.model.DoctorMidEntity;
import com.quavanex.hairMajordomo.model.DoctorRootEntity;
import com.quavanex.hairMajordomo.model.SalesEntity;
import com.quavanex.hairMajordomo.model.SalesMidEntity;
import com.quavanex.hairMajordomo.model.SalesRootEntity;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.ui.activity.ActivityDoctorCentre;
import com.quavanex.hairMajordomo.ui.activity.ActivitySalesCenter;
import com.quavanex.hairMajordomo.ui.activity.ActivitySetting;
import com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityUserCenter;
import com.quavanex.hairMajordomo.ui.fragment.base.FragmentBase;
import com.quavanex.hairMajordomo.ui.view.MyCenterContainer;
import com.quavanex.hairMajordomo.ui.view.MyCenterItem;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog.DialogMode;
import com.quavanex.hairMajordomo.util.EncryptUtil;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.util.common.FmValueUtil;

public class FragmentMyCenter extends FragmentBase implements View.OnClickListener{
    @InjectView(R.id.container)
    MyCenterContainer mContainer;
    @InjectView(R.id.iv_my_head)
    ImageView iv_my_head;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.rl_my_information)
    RelativeLayout rl_my_information;

    /**
     * Code 200 carries a SalesEntity in obj and code 201 a DoctorEntity; the switch ignores any
     * other code. The login callbacks reach the activity start only through these messages.
     */
    private Handler mHandler  =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what)
            {
                //销售登录
                case 200:
                    SalesEntity salesEntity= (SalesEntity) msg.obj;
                    Intent intent=new Intent(getActivity(),ActivitySalesCenter.class);
                    // ActivitySalesCenter has to read the entity under this same key; the doctor
                    // case below uses "doctorEntity".
                    intent.putExtra("salesEntity",salesEntity);
                    startActivity(intent);
                    break;
                //医生登录
                case 201:
                    DoctorEntity doctorEntity= (DoctorEntity) msg.obj;
                    Log.i("login","----------------->"+doctorEntity.getId());
                    Intent doctorIntent=new Intent(getActivity(),ActivityDoctorCentre.class);
                    doctorIntent.putExtra("doctorEntity",doctorEntity);
                    startActivity(doctorIntent);
                    break;
            }
        }
    };

    /**
     * dialogBuilder creates this once and both login flows share it. It is null until
     * onActivityCreated has run, so neither login helper can be used before that.
     */
    private SimpleAlertDialog.DialogBuilder builder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_center, container, false);
        // This fills mContainer, iv_my_head, tv_name and rl_my_information from the inflated view.
        // Every later use of those fields depends on it having run here.
        ButterKnife.inject(this,v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These run after onCreateView has bound the views; both clicks go to onClick below.
        iv_my_head.setOnClickListener(this);
        rl_my_information.setOnClickListener(this);
        // Adds the settings entry and its listener, then builds the shared login dialog builder
        // that the login helpers need.
        initDate();
        dialogBuilder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name is set only when User.id is non-empty, otherwise tv_name keeps its current
        // text. The head image is loaded from User.img_url on every resume, cropped to fill
        // iv_my_head.
        if(FmValueUtil.isStrNotEmpty(User.id)){
            tv_name.setText(User.name);
        }
        Glide.with(this).load(User.img_url).centerCrop().into(iv_my_head);
    }

    private void initDate() {
        int topPadding = (int) getResources().getDimension(R.dimen.center_view_top);
        int[] picResIds = new int[] { R.drawable.iv_my_case, R.drawable.iv_sign_code, R.drawable.iv_diagnosis, R.drawable.iv_my_doctor,
                R.drawable.iv_sales_center,R.drawable.iv_doctor_center, R.drawable.iv_near_apotheke, R.drawable.iv_my_gift,R.drawable.iv_setting };
        // picResIds[8] is the settings icon, and this is the one item added to the container here.
        mContainer.addItem(new MyCenterItem(getActivity(),picResIds[8], "设置"));
        mContainer.setOnSettingItemClickListener(new MyCenterContainer.OnSettingItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                Intent intent;
                // Position 0 opens ActivitySetting; any other position goes to default and does
                // nothing.
                switch (position) {
                    case 0:
                        intent = new Intent();
                        intent.setClass(getActivity(), ActivitySetting.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {}

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        // rightListener is set to null first. Through the listener below, right clicks then show a
        // message and left clicks do nothing.
        builder.rightListener = null;
        builder
                .setModelType(8, 3, 8)
                .setMiddleText("个人中心")
                .setRightImage(R.drawable.iv_my_center_right)
                .setOnActionBarClickListener(
                        new ActionBarBuilder.OnActionBarClickListener() {
                            @Override
                            public void actionBarRightClicked() {
                                showMsg("点击了右边");
                            }

                            @Override
                            public void actionBarLeftClicked() {

                            }
                        });
    }

    @Override
    public void onClick(View v) {
        // The profile row opens ActivityUserCenter; tapping the head image only shows a message.
        switch (v.getId()) {
            case R.id.rl_my_information:
            {
                Intent intent=new Intent();
                intent.setClass(getActivity(),ActivityUserCenter.class);
                startActivity(intent);
            }
                break;
            case R.id.iv_my_head:
                showMsg("点击了");
                break;
        }
    }

    public void dialogBuilder(){
        // One dialog and builder are made here and configured for two input boxes, with hints for
        // a number and a password, and a confirm button. The title and the positive-button
        // listener are left for each login flow to set before it shows the dialog.
        SimpleAlertDialog dialog = new SimpleAlertDialog(getActivity());
        builder = new SimpleAlertDialog.DialogBuilder(
                getActivity(), dialog);
        builder.setDialogMode(DialogMode.VISIBLE, DialogMode.INPUT_MODE.DOUBLE, DialogMode.GONE).create()
                .setPositiveButtonBackgroundResource(R.drawable.shape_simple_alert_dialog_button)
                .initPositiveButton("确定", 12, R.color.white)
                .initInputBox("编号","密码", R.color.orange_text,"","",14,R.color.gray)
                .setInputBoxBackGroundResource(R.drawable.shape_simple_alert_dialog_edittext_bg);
    }

    /**
     * 医生登录请求
     */
    private void doctorLoginRequest() {
        Log.i("login","----------------->医生登录");
        // Sets this flow's title and confirm listener on the shared builder, then builds and shows
        // the dialog. In the listener, textOne is the id and textTwo the password.
        builder.initTitle(16,R.color.deep_sea_blue,"医生登录").setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick(View v, Dialog dialog, String textOne, String textTwo) {
                Log.i("login","----------------->进入dialog");
                // Both fields must be non-empty. Otherwise no request is sent and a prompt asks
                // for correct input.
                if(!TextUtils.isEmpty(textOne)&&!TextUtils.isEmpty(textTwo)){
                    showLoading();
                    MapParams mapParams=new MapParams();
                    mapParams.put("login",textOne);
                    // The id goes under the key login. The password passes through
                    // EncryptUtil.encryptMD5 and is sent under password.
                    mapParams.put("password", EncryptUtil.encryptMD5(textTwo));
                    NetRequest request=new NetRequest(getActivity());
                    request.mapRequest("http://app.example/if/doctor_login.php", mapParams.toMap(), DoctorRootEntity.class, new ResultListener() {
                        @Override
                        public void onSucess(Object result) {
                            // Loading is hidden before the result is read, so it is cleared
                            // whatever the response holds.
                            hideLoading();
                            DoctorRootEntity doctorRootEntity=(DoctorRootEntity)result;
                            DoctorMidEntity doctorMidEntity=doctorRootEntity.getRESULT();
                            // When RESULT is null, the root's msg is shown. When RESULT has data,
                            // code 201 goes to mHandler, which opens ActivityDoctorCentre.
                            if(doctorMidEntity!=null){
                                DoctorEntity doctorEntity=doctorMidEntity.getData();
                                if(doctorEntity==null){
                                }else{
                                    Log.i("login","----------------->"+doctorEntity.getId());
                                    Message doctorMsg=mHandler.obtainMessage();
                                    doctorMsg.what=201;
                                    doctorMsg.obj=doctorEntity;
                                    mHandler.sendMessage(doctorMsg);
                                }
                            }else{
                                showMsg(doctorRootEntity.getMsg());
                            }
                        }
                        @Override
                        public void onFail(VolleyError error) {
                            hideLoading();
                            // This flow shows the Volley error's own message, while the sales flow
                            // shows a fixed text on failure.
                            String msg=error.getMessage();
                            showMsg(msg);
                        }
                    });
                }else{
                    showMsg("请正确输入信息");
                }
            }
        }).build().show();
    }

    /**
     * 销售登录请求
     */
    private void salesLoginRequest() {
        // Same dialog as the doctor flow, with a sales title, a sales endpoint and SalesRootEntity
        // as the parsed response type.
        builder.initTitle(16,R.color.deep_sea_blue,"销售登录").setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick(View v, Dialog dialog, String textOne, String textTwo) {
                if(!TextUtils.isEmpty(textOne)&&!TextUtils.isEmpty(textTwo)){
                    showLoading();
                    MapParams mapParams=new MapParams();
                    mapParams.put("login",textOne);
                    mapParams.put("password", EncryptUtil.encryptMD5(textTwo));
                    NetRequest request=new NetRequest(getActivity());
                    request.mapRequest("http://app.example/if/sales_login.php", mapParams.toMap(), SalesRootEntity.class, new ResultListener() {
                        @Override
                        public void onSucess(Object result) {
                            // Loading is hidden first, so the spinner clears on every successful
                            // response, including ones without data.
                            hideLoading();
                            Log.i("login","----------------->销售登录");
                            SalesRootEntity salesRootEntity=(SalesRootEntity)result;
                            // msg is read before the checks because it is shown both when RESULT
                            // is null and when RESULT has no data.
                            String msg=salesRootEntity.getMsg();
                            SalesMidEntity salesMidEntity=salesRootEntity.getRESULT();
                            if(salesMidEntity==null){
                                showMsg(msg);
                            }else{
                                SalesEntity salesEntity=salesMidEntity.getData();
                                if(salesEntity==null){
                                    showMsg(msg);
                                }else{
                                    // Code 200 makes mHandler open ActivitySalesCenter with this
                                    // entity as the salesEntity extra.
                                    Message salesMsg=mHandler.obtainMessage();
                                    salesMsg.what=200;
                                    salesMsg.obj=salesEntity;
                                    mHandler.sendMessage(salesMsg);
                                }
                            }
                        }
                        @Override
                        public void onFail(VolleyError error) {
                            // Failure hides loading and shows a fixed message, whatever the error
                            // was.
                            hideLoading();
                            showMsg("请求失败");
                        }
                    });
                }else{
                    showMsg("请正确输入信息");
                }
            }
        }).build().show();
    }
}
