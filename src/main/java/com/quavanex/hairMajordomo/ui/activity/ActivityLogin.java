/*
 * Login screen with three sign-in paths. The phone and password form runs loginRequest, which
 * chains personalInfoRequest and opens ActivityMain. The doctor and sales links each reuse one
 * two-field dialog built in onCreate; their network callbacks post the parsed entity to mHandler,
 * which opens the matching center screen and finishes this one. Each path sends the password
 * through EncryptUtil.encryptMD5 and shows the server's msg when the result is missing.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.MainApplication;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.DoctorEntity;
import com.quavanex.hairMajordomo.model.DoctorMidEntity;
import com.quavanex.hairMajordomo.model.DoctorRootEntity;
import com.quavanex.hairMajordomo.model.SalesEntity;
import com.quavanex.hairMajordomo.model.SalesMidEntity;
import com.quavanex.hairMajordomo.model.SalesRootEntity;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.model.UserEntity;
import com.quavanex.hairMajordomo.model.UserInfoRootEntity;
import com.quavanex.hairMajordomo.model.UserRootEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityFindPassword;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog.DialogMode;
import com.quavanex.hairMajordomo.util.EncryptUtil;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.widget.FmButton;

public class ActivityLogin extends ActivityBase implements View.OnClickListener {

    @InjectView(R.id.tv_doctorLogin)
    TextView tv_doctorLogin;
    @InjectView(R.id.tv_find_pwd)
    TextView tv_find_pwd;
    @InjectView(R.id.btn_login)
    FmButton btn_login;
    @InjectView(R.id.et_pwd)
    EditText et_pwd;
    @InjectView(R.id.et_phoneNo)
    EditText et_phoneNo;
    @InjectView(R.id.tv_salesLogin)
    TextView tv_salesLogin;
    /**
     * Built once by dialogBuilder and shared by the doctor and sales logins; each of them
     * overwrites the title and the positive-button listener before showing the dialog.
     */
    private SimpleAlertDialog.DialogBuilder builder;
    @InjectView(R.id.btn_register)
    FmButton btn_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the listener setup below, because initOnClickListener
        // dereferences the injected views.
        setContentView(R.layout.activity_login);
        dialogBuilder();
        // All five clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        initOnClickListener();
    }

    private void initOnClickListener() {
        tv_doctorLogin.setOnClickListener(this);
        tv_salesLogin.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_find_pwd.setOnClickListener(this);
    }

    /**
     * Sends the typed phone number as "login" with the hashed password. A null RESULT means the
     * login was refused and shows the server's msg. Otherwise it records the phone number, saves
     * the user, and only then asks for the profile, so the second request can read User.id.
     */
    private void loginRequest() {
        showLoading();
        MapParams params = new MapParams();
        // Captured as a final local so the callback stores the number that was sent, even if the
        // field is edited before the response arrives.
        final String userPhoneNum = et_phoneNo.getText().toString();
        params.put("login", userPhoneNum).put("password", EncryptUtil.encryptMD5(et_pwd.getText().toString()));
        new NetRequest(this).mapRequest("http://api.backend.example/if/user_login.php", params.toMap(),
                UserRootEntity.class, new ResultListener() {
                    @Override
                    public void onSucess(Object result) {
                        UserRootEntity rootEntity = (UserRootEntity) result;
                        if (rootEntity.getRESULT() == null) {
                            showMsg(rootEntity.getMsg());
                        } else {
                            UserEntity userEntity = rootEntity.getRESULT().getData();
                            // ActivityMain treats a null mUserPhoneNum as logged out, so this
                            // assignment is what unlocks its other tabs and page dragging.
                            MainApplication.mUserPhoneNum = userPhoneNum;
                            // Must come before personalInfoRequest, which reads User.id to build
                            // its request.
                            User.saveUserInfo(userEntity);
                            personalInfoRequest();
                        }
                    }

                    @Override
                    public void onFail(VolleyError error) {
                        showMsg("网络或服务器异常");
                    }
                });
    }

    /**
     * 请求个人详细信息
     */
    private void personalInfoRequest() {
        // Second step of the phone login. On success it copies the doctor name, shop name and
        // hospital into User, then opens ActivityMain and finishes this screen; a null RESULT only
        // shows the server's msg.
        showLoading();
        MapParams params = new MapParams();
        params.put("user_id", User.id);
        new NetRequest(this).mapRequest("http://api.backend.example/if/user_info_get.php", params.toMap(),
                UserInfoRootEntity.class, new ResultListener() {
                    @Override
                    public void onSucess(Object result) {
                        UserInfoRootEntity rootEntity = (UserInfoRootEntity) result;
                        if (rootEntity.getRESULT() == null) {
                            showMsg(rootEntity.getMsg());
                        } else {
                            UserEntity userEntity = rootEntity.getRESULT();
                            User.doctor_name = userEntity.getDoctor_name();
                            User.shop_name = userEntity.getShop_name();
                            User.hospital = userEntity.getHospital();
                            Intent intent = new Intent(ActivityLogin.this, ActivityMain.class);
                            startActivity(intent);
                            // Finishing removes the login screen, so Back from ActivityMain does
                            // not return here.
                            finish();
                            showMsg("登录成功");
                        }
                    }

                    @Override
                    public void onFail(VolleyError error) {
                        showMsg("网络或服务器异常");
                    }
                });
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        // The left arrow closes this screen; the right action only shows a message.
        builder.setModelType(4, 3, 8).setLeftImage(R.drawable.iv_left_arrows).setMiddleText("登录")
                .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {

                    @Override
                    public void actionBarRightClicked() {
                        showMsg("点击了右边");
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids that are not listed here are ignored, so a newly wired view also needs a case.
        switch (v.getId()) {
            case R.id.tv_find_pwd:
                intent = new Intent(this, ActivityFindPassword.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                loginRequest();
                break;
            case R.id.btn_register:
                intent = new Intent(this, ActivityRegister.class);
                startActivity(intent);
                break;
            case R.id.tv_salesLogin:
                salesLoginRequest();
                break;
            case R.id.tv_doctorLogin:
                doctorLoginRequest();
                break;
        }
    }

    /**
     * Receives the entities that the login callbacks post. what 200 carries a SalesEntity and 201
     * a DoctorEntity; the cast in each case depends on the sender using the matching code. Both
     * cases open the center screen with the entity as an extra and finish the login screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:// 销售
                    SalesEntity salesEntity = (SalesEntity) msg.obj;
                    Intent intent = new Intent(ActivityLogin.this, ActivitySalesCenter.class);
                    // putExtra accepts the entity only because SalesEntity is Parcelable or
                    // Serializable; the center screen reads it back under the key "salesEntity".
                    intent.putExtra("salesEntity", salesEntity);
                    // With CLEAR_TOP, an ActivitySalesCenter already in the task is brought
                    // forward and the activities above it are closed. The doctor case sets no
                    // flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;

                case 201:// 医生
                    DoctorEntity doctorEntity = (DoctorEntity) msg.obj;
                    Log.i("login", "----------------->" + doctorEntity.getId());
                    Intent doctorIntent = new Intent(ActivityLogin.this, ActivityDoctorCentre.class);
                    doctorIntent.putExtra("doctorEntity", doctorEntity);
                    startActivity(doctorIntent);
                    finish();
                    break;
            }
        }

    };

    /**
     * 身份验证dialog的设置
     */
    public void dialogBuilder() {
        // Sets up the shared login dialog with two input boxes hinted "编号" and "密码" and one
        // positive button. The three DialogMode arguments choose which parts are shown.
        SimpleAlertDialog dialog = new SimpleAlertDialog(this);
        builder = new SimpleAlertDialog.DialogBuilder(this, dialog);

        builder.setDialogMode(DialogMode.VISIBLE, DialogMode.INPUT_MODE.DOUBLE, DialogMode.GONE)
                .create().setPositiveButtonBackgroundResource(R.drawable.shape_simple_alert_dialog_button)
                .initPositiveButton("确定", 12, R.color.white).initInputBox("编号", "密码", R.color.orange_text, "", "", 14, R.color.gray)
                .setInputBoxBackGroundResource(R.drawable.shape_simple_alert_dialog_edittext_bg);
    }

    /**
     * 医生登录
     */
    private void doctorLoginRequest() {


        Log.i("login", "----------------->" + "医生登录");
        // Reuses the shared builder: the title and listener are replaced, then build().show()
        // opens the dialog. The listener gets the two box texts, textOne used as the login and
        // textTwo as the password.
        builder.initTitle(16, R.color.deep_sea_blue, "医生登录").setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {

            @Override
            public void onClick(View v, Dialog dialog, String textOne, String textTwo) {
                Log.i("login", "----------------->" + "进入dialog");
                // An empty box sends no request and shows "请正确输入信息" instead.
                if (!TextUtils.isEmpty(textOne) && !TextUtils.isEmpty(textTwo)) {
                    showLoading();
                    MapParams mapParams = new MapParams();
                    mapParams.put("login", textOne);
                    mapParams.put("password", EncryptUtil.encryptMD5(textTwo));
                    new NetRequest(ActivityLogin.this).mapRequest("http://api.backend.example/if/doctor_login.php", mapParams.toMap(), DoctorRootEntity.class,
                            new ResultListener() {

                                @Override
                                public void onSucess(Object obj) {
                                    // The loading indicator is hidden first, so it closes
                                    // whichever branch follows.
                                    hideLoading();
                                    DoctorRootEntity rootEntity = (DoctorRootEntity) obj;
                                    DoctorMidEntity midEntity = rootEntity.getRESULT();
                                    // A null RESULT shows the server's msg. A present RESULT whose
                                    // data is null ends here with no message.
                                    if (midEntity != null) {
                                        DoctorEntity doctorEntity = midEntity.getData();
                                        if (doctorEntity != null) {
                                            Log.i("login", "----------------->" + doctorEntity.getId());

                                            // The message comes from the handler's pool and is
                                            // handled in a later pass of the main loop, so the
                                            // navigation in mHandler runs after this callback
                                            // returns.
                                            Message doctorLoginMsg = mHandler.obtainMessage();
                                            doctorLoginMsg.what = 201;
                                            doctorLoginMsg.obj = doctorEntity;

                                            Log.i("good", "----------------->" + doctorEntity.getGood_at());

                                            mHandler.sendMessage(doctorLoginMsg);
                                        }
                                    } else {
                                        showMsg(rootEntity.getMsg());
                                    }
                                }


                                @Override
                                public void onFail(VolleyError e) {
                                    // Shows the Volley error's own text rather than a fixed
                                    // message.
                                    String errorMsg = e.getMessage();
                                    showMsg(errorMsg);
                                }
                            });
                } else {
                    showMsg("请正确输入信息");
                }
            }
        }).build().show();
    }

    /**
     * Same flow as the doctor login against the sales endpoint. Here a null RESULT and a null data
     * both show the server's msg, and success posts code 200 to mHandler.
     */
    private void salesLoginRequest() {
        builder.initTitle(16, R.color.deep_sea_blue, "销售登录").setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {

            @Override
            public void onClick(View v, Dialog dialog, String textOne, String textTwo) {
                if (!TextUtils.isEmpty(textOne) && !TextUtils.isEmpty(textTwo)) {
                    showLoading();
                    MapParams mapParams = new MapParams();
                    mapParams.put("login", textOne);
                    mapParams.put("password", EncryptUtil.encryptMD5(textTwo));
                    new NetRequest(ActivityLogin.this).mapRequest("http://api.backend.example/if/sales_login.php", mapParams.toMap(), SalesRootEntity.class,
                            new ResultListener() {

                                @Override
                                public void onSucess(Object obj) {
                                    hideLoading();
                                    Log.i("login", "----------------->" + "销售登录");
                                    SalesRootEntity rootEntity = (SalesRootEntity) obj;
                                    String msg = rootEntity.getMsg();
                                    SalesMidEntity midEntity = rootEntity.getRESULT();
                                    if (midEntity == null) {
                                        showMsg(msg);
                                    } else {
                                        SalesEntity salesEntity = midEntity.getData();
                                        if (salesEntity == null) {
                                            showMsg(msg);
                                        } else {
                                            Message salesLoginMsg = mHandler.obtainMessage();
                                            salesLoginMsg.what = 200;
                                            salesLoginMsg.obj = salesEntity;
                                            mHandler.sendMessage(salesLoginMsg);

                                        }
                                    }

                                }


                                @Override
                                public void onFail(VolleyError e) {
                                    // Any network or parse failure shows the fixed text "请求失败".
                                    showMsg("请求失败");

                                }
                            });
                } else {
                    showMsg("请正确输入信息");
                }
            }
        }).build().show();
    }

}
