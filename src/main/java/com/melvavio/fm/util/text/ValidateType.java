/*
 * Integer codes naming the kinds of input to check, from phone numbers and passwords to bank
 * accounts and ID cards.
 */
package com.melvavio.fm.util.text;

public interface ValidateType {
	int PHONE_NUMBER_TYPE = 0;
	int TELEPHONE_TYPE = 1 ;
	int CARD_NUMBER_TYPE = 2 ;
	int EMAIL_TYPE = 3 ;
	int AGE_TYPE = 4 ;
	int USERNAME_TYPE = 5 ;
	int PWD_TYPE = 6 ;
	/**
	 * This code sits far below the other codes, so the initial empty state cannot match any of
	 * them.
	 */
	int EMPTY_TYPE = -1000;  //初始，空
	int MONEY_IS_NULL = 8;
	int ACTIVATE_CODE = 9;
	int PERSONALIZED_INFO = 10;
	int SIMPLE_PWD_TYPE = 11;
	int SMG_CONTENT_TYPE = 12; // 短信内容
	int ACCOUNT = 13;// 银行账号
	int USER_ID_CARD = 14 ;// 身份证号(非收款人时)
	int OTHER_ID_CARD = 15 ;// 身份证号(收款人时)
	int LOGIN_PWD_TYPE = 16 ;// 登录密码
	int PAY_PHONE_NUMBER = 17;// 支付电话号码
	int PAY_PWD_TYPE = 18;// 支付密码
	
}
