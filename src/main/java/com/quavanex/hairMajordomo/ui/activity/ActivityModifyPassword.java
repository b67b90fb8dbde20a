/*
 * Password change screen that checks three input fields, then posts the user id with MD5 hashes of
 * the old and new passwords to a password-setting endpoint. A click on the submit button runs
 * checkValue, and modifyPwdRequest is called only when checkValue returns true. Each outcome is
 * reported through showMsg, whether it is a validation failure, a success or a network failure.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.util.EncryptUtil;
import com.quavanex.hairMajordomo.util.ValueUtil;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.widget.FmButton;

public class ActivityModifyPassword extends ActivityBase {


    @InjectView(R.id.et_beginPwd)
    EditText et_beginPwd;
    @InjectView(R.id.btn_modifyPwd)
    FmButton btn_modifyPwd;
    @InjectView(R.id.et_newPwd)
    EditText et_newPwd;
    @InjectView(R.id.et_again_newPwd)
    EditText et_again_newPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        initClick();
    }

    private void initClick() {
        btn_modifyPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValue())
                    modifyPwdRequest();
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first problem found is shown. With an empty old
     * password and mismatched new ones, only the prompt for the old password appears.
     * ValueUtil.isStrEmpty decides emptiness, and the match test compares the raw texts exactly,
     * so surrounding spaces count.
     */
    public boolean checkValue() {
        if (ValueUtil.isStrEmpty(et_beginPwd.getText().toString()))
            showMsg("请输入您的初始密码");
        else if (ValueUtil.isStrEmpty(et_newPwd.getText().toString())) {
            showMsg("请输入您的新密码");
        } else if (ValueUtil.isStrEmpty(et_again_newPwd.getText().toString())) {
            showMsg("请再次输入您的新密码");
        } else if (!et_newPwd.getText().toString().equals(et_again_newPwd.getText().toString())) {
            showMsg("两次密码输入不一致");
        } else {
            return true;
        }

        return false;
    }

    /**
     * Shows the loading state before sending. The new password is read from et_newPwd only, which
     * checkValue has already matched against the repeat field.
     */
    public void modifyPwdRequest() {
        showLoading();
        MapParams params = new MapParams();
        // User.id is a static field, read at the moment of submission.
        params.put("user_id", User.id)
                .put("password_old", EncryptUtil.encryptMD5(et_beginPwd.getText().toString()))
                .put("password_new", EncryptUtil.encryptMD5(et_newPwd.getText().toString()));

        new NetRequest(this).mapRequest("http://app.service-host.example/if/user_password_set.php",
                params.toMap(), BaseEntity.class, new ResultListener() {
                    @Override
                    public void onSucess(Object result) {
                        showMsg("密码修改成功，请重新登陆");
                    }

                    @Override
                    public void onFail(VolleyError error) {
                        showMsg("网络或服务器异常");
                    }
                });

    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
                .setMiddleText("修改密码")
                .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
                    @Override
                    public void actionBarRightClicked() {
                        showMsg("点击了右边");
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        ActivityModifyPassword.this.finish();
                    }
                });
    }

}
