/*
 * Shows and edits the signed-in user's profile, reading and writing the static User fields.
 * initDate builds nine rows in a fixed order, and both the click switch and onResume address rows
 * by that index. Name and sex are edited on other screens and read back in onResume. The two dates
 * come from date dialogs and the avatar from a picture getter. Each change is posted to the same
 * user info endpoint, and the matching User field changes only in the success callback.
 */
package com.quavanex.hairMajordomo.ui.activity.usercenter;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.ImageEntity;
import com.quavanex.hairMajordomo.model.ImageRootEntity;
import com.quavanex.hairMajordomo.model.PersonalInfoEntity;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.ui.activity.ActivityModifyPassword;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.view.MyInfoContainer;
import com.quavanex.hairMajordomo.ui.view.MyInfoItem;
import com.quavanex.hairMajordomo.ui.view.PictureGetter;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.Calendar;

/**
 * 个人资料页面
 */
public class ActivityUserCenter extends ActivityBase implements View.OnClickListener {

    /**
     * Bound by ButterKnife; initDate appends nine MyInfoItem rows to it.
     */
    @InjectView(R.id.container)
    MyInfoContainer mContainer;
    @InjectView(R.id.iv_icon)
    ImageView iv_icon;  //头像
    /**
     * Per-instance log tag taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Date both date dialogs open at. Each dialog overwrites it when a date is picked, so a
     * birthday choice becomes the starting date of the treatment date dialog, and the other way
     * round.
     */
    private int year, month, day;
    /**
     * Kept in a field so onActivityResult can hand the camera or gallery result to the getter that
     * asked for it.
     */
    private PictureGetter mPictureGetter;

    /**
     * Last date text built by the birthday picker, as year-month-day with no zero padding.
     */
    private String birthdayTime;//出生日期
    private String startMedicateDateTime;
    PersonalInfoEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Relies on the injected fields being bound by the time setContentView returns; otherwise
        // iv_icon is still null here.
        iv_icon.setOnClickListener(this);
        // Today's date seeds both date dialogs until the user picks one.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        initDate();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "头像地址：" + User.img_url);
        // Reloaded on every resume so a changed avatar shows up. The name and sex rows below are
        // refreshed for the same reason after their edit screens close.
        Glide.with(this).load(User.img_url).centerCrop().into(iv_icon);
        // Null checks keep a row's current text when the field was never loaded.
        if (User.sex != null) {
            mContainer.getItem(1).setInfo(User.sex);
        }
        Log.i("User.name>>>>>>>>>>>", String.valueOf(User.name));
        if (User.name != null) {
            mContainer.getItem(0).setInfo(User.name);
        }
    }

    /**
     * Rows are added in a fixed order whose indexes are relied on elsewhere: 0 name, 1 sex, 2
     * birthday, 6 treatment start date and 8 password. The names array must hold at least nine
     * strings.
     */
    private void initDate() {
        int topMargin = (int) getResources().getDimension(R.dimen.my_info_view_top);
        String[] names = getResources().getStringArray(R.array.my_info_item);

        // Rows 4 and 8 get topMargin and so start a new visual group. The last row has empty info
        // text and only opens the password screen.
        mContainer.addItem(new MyInfoItem(this, names[0], User.name))
                .addItem(new MyInfoItem(this, names[1], User.sex))
                .addItem(new MyInfoItem(this, names[2], User.birthday))
                .addItem(new MyInfoItem(this, names[3], User.area))
                .addItem(new MyInfoItem(this, names[4], User.hospital, topMargin))
                .addItem(new MyInfoItem(this, names[5], User.doctor_name))
                .addItem(new MyInfoItem(this, names[6], User.start_medicate_date))
                .addItem(new MyInfoItem(this, names[7], User.shop_name))
                .addItem(new MyInfoItem(this, names[8], "", topMargin));

        mContainer.setOnSettingItemClickListener(new MyInfoContainer.OnSettingItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Positions 3, 4, 5 and 7 have no case, so tapping those rows does nothing.
                switch (position) {
                    case 0:  //修改姓名
                                Intent intentName = new Intent(ActivityUserCenter.this,
                                        ActivityModifyName.class);
                                startActivity(intentName);
                        break;
                    case 1:   //修改性别
                                Intent intentSex = new Intent(ActivityUserCenter.this,
                                        ActivityModifySex.class);
                                startActivity(intentSex);
                        break;

                    case 2:   //出生日期的选择
                        // The dialog opens at the shared year, month and day; birthdayDateListener
                        // then updates row 2 and posts the birthday.
                        DatePickerDialog birthdayPicker = new DatePickerDialog(ActivityUserCenter.this,
                                birthdayDateListener, year, month, day);
                        birthdayPicker.show();
                        break;
                    case 6:  //开始治疗时间的选择

                        DatePickerDialog startMedicatePicker = new DatePickerDialog(ActivityUserCenter.this,
                                startMedicateDateListener, year, month, day);
                        startMedicatePicker.show();
                        break;

                    case 8:    //修改密码
                        Intent intentPassword = new Intent();
                        intentPassword.setClass(ActivityUserCenter.this, ActivityModifyPassword.class);
                        startActivity(intentPassword);
                        break;
                }
            }
        });
    }


    /*
 * 修改区域
 */
    private void modifyAreaRequest(final String area) {
        showLoading();
        MapParams params = new MapParams();
        // Sends only the user id and the new area; User.area changes only when the request
        // succeeds.
        params.put("user_id", User.id)
                .put("area", area);

        new NetRequest(this).mapRequest("http://app.salon-portal.example/if/user_info_set.php", params.toMap(),
                BaseEntity.class, new ResultListener() {
                    @Override
                    public void onSucess(Object result) {
                        showMsg("修改区域成功");
                        User.area = area;
                    }

                    @Override
                    public void onFail(VolleyError error) {
                        showMsg("修改区域失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen made again while the camera or gallery was open has no picture getter.
        if (mPictureGetter != null) {
            // The getter created in onClick has an onSuccess that passes the chosen path to
            // uploadImage.
            mPictureGetter.doOnPath(requestCode, resultCode, data);
        }
    }

    /**
     * 上传图片
     *
     * @param path 要上传的图片
     */
    public void uploadImage(String path) {
        showLoading("上传图片中..");
        // Upload and profile update are chained: the returned file URL goes to modifyRequest with
        // type 1, so the avatar changes only after both requests succeed.
        new NetRequest(this).upLoadFile(null, path, "http://app.salon-portal.example/if/file_upload.php", ImageRootEntity.class, new ResultListener() {
            @Override
            public void onSucess(Object result) {
                // Expects the entity nested under getRESULT().getData(); a null at either level
                // throws here.
                ImageRootEntity rootEntity = (ImageRootEntity) result;
                ImageEntity entity = rootEntity.getRESULT().getData();
                //进行后續操作，需要上传图片id 或者url给服务器
                modifyRequest(1, "file_name", entity.getFile_url());
            }

            @Override
            public void onFail(VolleyError error) {
                hideLoading();
                showMsg("上传图片失败");
            }
        });
    }


    /**
     * type:1 修改头像 2 修改出生年月日 3 修改开始治疗日期
     * key:各项修改参数的key值（file_name，birthday，start_medicate_date）
     * value:各项值
     */
    private void modifyRequest(final int type, final String key, final String value) {
        // type picks which User field is updated on success: 1 sets img_url and reloads the
        // avatar, 2 sets birthday, 3 sets start_medicate_date. Any other type only sends the key
        // and value.
        MapParams params = new MapParams();
        params.put("user_id", User.id)
                .put(key, value);
        new NetRequest(this).mapRequest("http://app.salon-portal.example/if/user_info_set.php", params.toMap(),
                BaseEntity.class, new ResultListener() {
                    @Override
                    public void onSucess(Object result) {
                        showMsg("修改成功");
                        // For example, uploadImage calls modifyRequest(1, "file_name", url), so
                        // only this branch runs and the new url is loaded into iv_icon.
                        if (type == 1) {
                            User.img_url = value;
                            Glide.with(ActivityUserCenter.this).load(User.img_url).centerCrop()
                                    .into(iv_icon);
                        }
                        if (type == 2) {
                            User.birthday = value;
                        }
                        if (type == 3) {
                            User.start_medicate_date = value;
                        }
                    }

                    @Override
                    public void onFail(VolleyError error) {
                        showMsg("修改失败");
                    }
                });
    }


    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        // The left action button closes the screen; the right one only shows a message.
        builder.setModelType(16, 3, 8).setMiddleText("个人资料")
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
        switch (v.getId()) {
            case R.id.iv_icon:
                // A new getter is made on each tap and replaces the previous one in
                // mPictureGetter, which is the one onActivityResult uses.
                mPictureGetter = new PictureGetter(this) {
                    @Override
                    public void onSuccess(String path) {
                        uploadImage(path);  //上传图片
                    }
                };
                mPictureGetter.show();
                break;
            default:
        }
    }


    //生日修改DatePickerDialog
    private DatePickerDialog.OnDateSetListener birthdayDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Writes the shared fields, so the next date dialog of either kind opens at this date.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示

        private void updateDate() {
            // monthOfYear is zero-based, hence month + 1: month index 0 and day 5 give text ending
            // in "-1-5". The row shows the text before the request is sent, and User.birthday
            // changes only if the request succeeds.
            birthdayTime = new StringBuilder().append(year).append("-")
                    .append(month + 1).append("-").append(day).toString();
            mContainer.getItem(2).setInfo(birthdayTime);
            modifyRequest(2, "birthday", birthdayTime);
        }
    };

    //规定开始治疗日期修改DatePickerDialog
    private DatePickerDialog.OnDateSetListener startMedicateDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示

        private void updateDate() {
            // Same format as the birthday. Row 6 is the treatment start date row, and type 3
            // stores the value in User.start_medicate_date on success.
            startMedicateDateTime = new StringBuilder().append(year).append("-")
                    .append(month + 1).append("-").append(day).toString();
            mContainer.getItem(6).setInfo(startMedicateDateTime);
            modifyRequest(3, "start_medicate_date", startMedicateDateTime);
        }
    };
}
