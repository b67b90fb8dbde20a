/*
 * Runs a registration form whose choices cascade through server lookups. The area list loads when
 * the screen is created, picking an area fetches that area's hospitals and shops, and picking a
 * hospital fetches its doctors. Each lookup refills an entity list and gives the matching spinner
 * names built in the same order, so a spinner position is also an index into that list. Tapping
 * the code label starts a 60-second countdown and asks the server to send a code. Tapping register
 * runs local checks, then a server code check, and only a reply with code 0 sends the
 * registration.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.AreaListRootEntity;
import com.quavanex.hairMajordomo.model.DoctorListEntity;
import com.quavanex.hairMajordomo.model.DoctorListRootEntity;
import com.quavanex.hairMajordomo.model.HospitalEntity;
import com.quavanex.hairMajordomo.model.HospitalRootEntity;
import com.quavanex.hairMajordomo.model.ShopListEntity;
import com.quavanex.hairMajordomo.model.ShopListRootEntity;
import com.quavanex.hairMajordomo.model.SmsCodeRootEntity;
import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.util.EncryptUtil;
import com.quavanex.hairMajordomo.util.ValueUtil;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.widget.FmSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One onClick switch serves the code label, the register button and the date label; the hospital
 * spinner is also registered but reaches the default case, and its behaviour comes from the
 * spinner listeners.
 */
public class ActivityRegister extends ActivityBase implements View.OnClickListener{

	@InjectView(R.id.et_invite_code)
	EditText et_invite_code;
	@InjectView(R.id.sp_doctor)
	FmSpinner sp_doctor;
	@InjectView(R.id.et_passwordAgain)
	EditText et_passwordAgain;
	@InjectView(R.id.sp_shop)
	FmSpinner sp_shop;
	@InjectView(R.id.et_phoneNo)
	EditText et_phoneNo;
	@InjectView(R.id.et_code)
	EditText et_code;
	@InjectView(R.id.et_name)
	EditText et_name;
	@InjectView(R.id.btn_register)
	Button btn_register;
	@InjectView(R.id.tv_start_medicate_date)
	TextView tv_start_medicate_date;
	@InjectView(R.id.sp_hospital)
	FmSpinner sp_hospital;
	@InjectView(R.id.sp_location)
	FmSpinner sp_location;
	@InjectView(R.id.et_password)
	EditText et_password;
	@InjectView(R.id.tv_validate)
	TextView tv_validate;
	/**
	 * Created once in initClick and started on each tap of the code label.
	 */
	private TimeCount mTimer;
	
	List<String> mListHospital;
	/**
	 * Shop, doctor and hospital entities in the same order as the names given to the matching
	 * spinner; later requests read ids from these lists by spinner position.
	 */
	List<ShopListEntity> mShops=new ArrayList<ShopListEntity>();
	List<DoctorListEntity> mDoctors=new ArrayList<DoctorListEntity>();
	List<HospitalEntity> mHospitals=new ArrayList<HospitalEntity>();
	/**
	 * Area names from the area reply, null until that reply arrives; the same list feeds the area
	 * spinner, so a selected position indexes straight into it.
	 */
	List<String> location;
	List<HospitalEntity> listHospital;
	/**
	 * initClick replaces this with the current year before the date dialog can be opened.
	 */
	private int year=1950;// 日期选择 
	private int month;
	private int day;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initClick because initClick dereferences the view fields.
		setContentView(R.layout.activity_register);
		// The area request goes out first, and the other spinners stay empty until their own
		// requests fill them.
		areaListRequest();
		initClick();
		
	}
	private void initClick(){
		// 60000 ms counted down in 1000 ms steps drives the code label's countdown.
		mTimer = new TimeCount(60000, 1000);
		tv_validate.setOnClickListener(this);
		btn_register.setOnClickListener(this);
		sp_hospital.setOnClickListener(this);
		tv_start_medicate_date.setOnClickListener(this);
		Calendar mycalendar=Calendar.getInstance(Locale.CHINA); 
		Date mydate = new Date(); //获取当前日期Date对象
		mycalendar.setTime(mydate);//为Calendar对象设置时间为当前日期
		year=mycalendar.get(Calendar.YEAR); //获取Calendar对象中的年
		month=mycalendar.get(Calendar.MONTH);//获取到的月份是从0开始计数 
		day=mycalendar.get(Calendar.DAY_OF_MONTH);//获取Calendar对象中的今的日
		// Calendar.MONTH is 0-based, so month 2 is shown as 3, and no part is zero-padded: month 2
		// with day 5 gives a year-3-5 style text.
		tv_start_medicate_date.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day).toString());
		initSpinnerListener();
	}
	private void initSpinnerListener(){
		// Choosing an area starts both the hospital and shop requests for it; the doctor list is
		// only refreshed later, when a hospital is picked.
		sp_location.setHTSpinnerItemSelectedListener(new FmSpinner.HTSpinnerItemSelectedListener() {
			
			@Override
			public void onItemSelected(int position) {
				hospitalListRequest();
				shopListRequest();
			}
		});
		sp_hospital.setHTSpinnerItemSelectedListener(new FmSpinner.HTSpinnerItemSelectedListener() {
			
			@Override
			public void onItemSelected(int position) {
				doctorListRequest();
			}
		});
		// A position of -1 is treated as no selection; these listeners only warn that the parent
		// choice is missing.
		sp_hospital.setHTSpinnerClickListener(new FmSpinner.HTSpinnerClickListener() {
			
			@Override
			public void onClicked() {
				if(sp_location.getSelectedPosition() == -1){
					showMsg("请选择区域");
				}
			}
		});
		sp_shop.setHTSpinnerClickListener(new FmSpinner.HTSpinnerClickListener() {
			
			@Override
			public void onClicked() {
				if(sp_location.getSelectedPosition() == -1){
					showMsg("请选择区域");
				}
			}
		});
		// The doctor list depends on the hospital, so the warning here checks the hospital spinner
		// rather than the area one.
		sp_doctor.setHTSpinnerClickListener(new FmSpinner.HTSpinnerClickListener() {
			
			@Override
			public void onClicked() {
				if(sp_hospital.getSelectedPosition() == -1){
					showMsg("请选择医院");
				}
			}
		});
	}
	/**
	 * Counts down the resend delay on the code label. Each tick disables the label and shows the
	 * whole seconds left, so 59400 ms / 1000 = 59 gives "59s". onFinish restores the prompt text
	 * and makes the label clickable again.
	 */
	class TimeCount extends CountDownTimer {     
		public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_validate.setText("获取验证码");
            tv_validate.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	tv_validate.setClickable(false);
        	tv_validate.setText(millisUntilFinished/1000 + "s");
        }
    }
	/**
	 * Checks the fields in a fixed order and stops at the first problem, showing one message and
	 * returning false. The order is name, phone, code, password, matching repeated password, then
	 * whether a hospital, doctor and shop are all selected. The last check keeps registerRequest's
	 * index lookups from receiving -1.
	 */
	public boolean checkValue(){
		if(ValueUtil.isStrEmpty(getEtString(et_name))){
			showMsg("请输入姓名");
			return false;
		}else if(ValueUtil.isStrEmpty(getEtString(et_phoneNo))){
			showMsg("请输入手机号");
			return false;
		}else if(ValueUtil.isStrEmpty(getEtString(et_code))){
			showMsg("请输入验证码");
			return false;
		}else if(ValueUtil.isStrEmpty(getEtString(et_password))){
			showMsg("请输入密码");
			return false;
		}else if(!(et_password.getText().toString().equals(et_passwordAgain.getText().toString()))){
			showMsg("两次密码不一致");
			return false;

		}else if(sp_hospital.getSelectedPosition() == -1 || sp_doctor.getSelectedPosition() == -1 || sp_shop.getSelectedPosition() == -1){
			showMsg("请选择医院、医生和药店");
			return false;
		}else{
			return true;
		}
	}
	/**
	 * 获取editText的内容
	 */
	public String getEtString(EditText et){
		return et.getText().toString();
	}
	/**
	 * Reads the selected area by position from location, so it needs the area reply to have
	 * arrived and an area to be selected. Its only caller is the area spinner's listener.
	 */
	private void shopListRequest(){
		showLoading();
		MapParams paramsMap = new MapParams();   		
		paramsMap.put("area", location.get(sp_location.getSelectedPosition()));
		NetRequest netRequest = new NetRequest(this);
		netRequest.mapRequest("http://app.service.example/if/get_shop_list.php", paramsMap.toMap(), ShopListRootEntity.class, new ResultListener() {

			@Override
			public void onSucess(Object response) {
				List<String> listShop=new ArrayList<String>();
				ShopListRootEntity rootEntity=(ShopListRootEntity) response;
				// A reply without RESULT leaves the previous shops and the previous spinner names
				// in place.
				if(rootEntity.getRESULT()!=null){
					// Clearing before addAll keeps mShops aligned with the new spinner names, so a
					// shop's position points to its id in registerRequest.
					mShops.clear();
					mShops.addAll(rootEntity.getRESULT().getData());
					for(int i=0;i<mShops.size();i++){
						listShop.add(mShops.get(i).getName());
					}
					sp_shop.setDataSource(listShop);
				}
				
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});
	}
	private void doctorListRequest(){
		showLoading();
		MapParams paramsMap = new MapParams();   		
		// Sends the id of the hospital at the selected position, which matches mHospitals because
		// both the list and the spinner names come from the same reply, in the same order.
		paramsMap.put("hospital_id", mHospitals.get(sp_hospital.getSelectedPosition()).getId());
		NetRequest netRequest = new NetRequest(this);
		netRequest.mapRequest("http://app.service.example/if/get_doctor_list.php", paramsMap.toMap(), DoctorListRootEntity.class, new ResultListener() {

			@Override
			public void onSucess(Object response) {
				List<String> listDoctor=new ArrayList<String>();
				DoctorListRootEntity rootEntity=(DoctorListRootEntity) response;
				if(rootEntity.getRESULT()!=null){
					mDoctors.clear();
					mDoctors.addAll(rootEntity.getRESULT().getData());
					for(int i=0;i<mDoctors.size();i++){
						listDoctor.add(mDoctors.get(i).getName());
					}
					sp_doctor.setDataSource(listDoctor);
				}
				
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});
		
	}
	//获取医院列表
	private void hospitalListRequest(){
		showLoading();
		MapParams paramsMap = new MapParams();   		
		paramsMap.put("area", location.get(sp_location.getSelectedPosition()));
		NetRequest netRequest = new NetRequest(this);
		netRequest.mapRequest("http://app.service.example/if/get_hospital_list.php", paramsMap.toMap(), HospitalRootEntity.class, new ResultListener() {
		
			@Override
			public void onSucess(Object response) {
				mListHospital=new ArrayList<String>();
				HospitalRootEntity rootEntity=(HospitalRootEntity) response;
				if(rootEntity.getRESULT()!=null){
					mHospitals.clear();
					mHospitals.addAll(rootEntity.getRESULT().getData());
					for(int i=0;i<mHospitals.size();i++){
						mListHospital.add(mHospitals.get(i).getName());
					}
					sp_hospital.setDataSource(mListHospital);
				}
				
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});
	}
	//获取区域列表
	private void areaListRequest(){
		showLoading();
		MapParams paramsMap = new MapParams();   
		NetRequest netRequest = new NetRequest(this);
		netRequest.mapRequest("http://app.service.example/if/get_area_list.php", paramsMap.toMap(), AreaListRootEntity.class, new ResultListener() {

			@Override
			public void onSucess(Object response) {
				AreaListRootEntity rootEntity=(AreaListRootEntity) response;
				// The stored list is the same one the spinner receives, so the hospital and shop
				// requests can index it by the spinner position.
				location= rootEntity.getRESULT().getData();
				sp_location.setDataSource(location);
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});
	}
	//获取验证码
	private void smsCodeRequest(){
		
		MapParams paramsMap = new MapParams();   		
		// The phone number is sent as typed, with type REGIST.
		paramsMap.put("login", et_phoneNo.getText().toString()).put("type", "REGIST");
		NetRequest netRequest = new NetRequest(this);
		// Both outcomes only show a message; the countdown that onClick already started runs
		// either way.
		netRequest.mapRequest("http://app.service.example/if/user_sms_get.php", paramsMap.toMap(), SmsCodeRootEntity.class, new ResultListener() {
			@Override
			public void onSucess(Object response) {
				showMsg("发送验证码成功");
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("发送验证码失败");
			}
		});
	}
	//验证验证码
	private void validateCodeRequest(){
		
		MapParams paramsMap = new MapParams();   		
		// Sends the typed phone number and code so the server can match them against the code it
		// sent.
		paramsMap.put("login", et_phoneNo.getText().toString()).put("code", et_code.getText().toString());
		NetRequest netRequest = new NetRequest(this);
		netRequest.mapRequest("http://app.service.example/if/user_sms_check.php", paramsMap.toMap(), BaseEntity.class, new ResultListener() {

			@Override
			public void onSucess(Object response) {
				// A refused code comes back as a reply with a non-zero code, not as a failure.
				if (((BaseEntity) response).getCode() == 0) {
					registerRequest();
				} else {
					showMsg("验证码错误");
				}
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("验证码错误");
			}
		});
	}
	//注册请求
	private void registerRequest(){
		
		showLoading();
		MapParams paramsMap = new MapParams();   		
		// The password goes through EncryptUtil.encryptMD5 before sending. The ids come from the
		// entity lists at the selected positions, which checkValue has ensured are not -1. The
		// area is sent as the spinner's selected text rather than being read from location.
		paramsMap.put("login", et_phoneNo.getText().toString()).
		put("password",EncryptUtil.encryptMD5(et_password.getText().toString())).
		put("name", et_name.getText().toString()).
		put("start_medicate_date", tv_start_medicate_date.getText().toString()).
		put("os", 1). //os设备 1 android
		put("area", sp_location.getSelectedText()).
		put("hospital", mHospitals.get(sp_hospital.getSelectedPosition()).getId()).
		put("doctor_id", mDoctors.get(sp_doctor.getSelectedPosition()).getId()).
		put("shop_id", mShops.get(sp_shop.getSelectedPosition()).getId()).
		put("invitation_code", et_invite_code.getText().toString());
		NetRequest netRequest = new NetRequest(this);
		netRequest.mapRequest("http://app.service.example/if/user_regist.php", paramsMap.toMap(), BaseEntity.class, new ResultListener() {

			@Override
			public void onSucess(Object response) {
				// On success the screen closes after showing the message.
				showMsg("注册成功");
				finish();
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});
	}
	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		// Sets the title; the left action closes the screen and the right action only shows a
		// message.
		builder.setModelType(16, 3, 8).
		setMiddleText("注册").setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
			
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
		case R.id.btn_register:
			// The code check runs only when every local check passes, and registration itself
			// waits for that check's reply.
			if(checkValue()){
				validateCodeRequest();
			}
			break;
		case R.id.tv_validate:
			// The countdown starts before the code request, so the label is locked even if sending
			// fails.
			mTimer.start();
			smsCodeRequest();
			break;
		case R.id.tv_start_medicate_date:
			// month is passed 0-based, the same way the dialog reports it back.
			DatePickerDialog dpd = new DatePickerDialog(this, dateListener, year, month, day);
			dpd.show();
			break;
		default:
			break;
		}
	}
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

        /**params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,int dayOfMonth) {
            //修改year、month、day的变量值，以便以后单击按钮时，DatePickerDialog上显示上一次修改后的值
            year=myyear; 
            // month stays 0-based here; only the displayed text adds 1.
            month=monthOfYear;
            day=dayOfMonth;       
            //更新日期
            updateDate();    
        }

        //选择日期后，更新日期显示
        private void updateDate() {
        	//在TextView上显示日期
            tv_start_medicate_date.setText(new StringBuilder().append(year).append("-").append((month + 1)).append("-").append(day).toString());
        }
       
	};
}
