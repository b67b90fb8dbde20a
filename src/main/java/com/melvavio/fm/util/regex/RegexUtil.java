/*
 * Validates user input strings against fixed rules, returning a message on failure or null on
 * success. Two static lists are filled once and indexed by the same integer validate type, giving
 * each type a pattern and a display tag. validateSingle uses the type stored in a RegexModel to
 * pick both, with separate branches for the empty check, the simple password check and type 12.
 * validateMany stops at the first failing model. The remaining public methods each apply one
 * hard-coded pattern or password rule through validateValue.
 */
package com.melvavio.fm.util.regex;

import com.melvavio.fm.util.common.FmValueUtil;
import com.melvavio.fm.util.text.StringUtil;
import com.melvavio.fm.util.text.ValidateType;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
	/**
	 * Patterns indexed by validate type, where the position of each add call is the type number.
	 * Inserting or reordering entries shifts every later type and breaks its pairing with
	 * mTagInfoArray.
	 */
	private static ArrayList<String> mRegexArray = null;
	/**
	 * Display tags parallel to mRegexArray, using the same index for the same type; types 10 and
	 * 12 have a null tag.
	 */
	private static ArrayList<String> mTagInfoArray = null;
	
	static {
		// 初始化正则化数组
		mRegexArray = new ArrayList<String>();
		mRegexArray.add("[0-9]{11}");                                                    // 手机号码
		mRegexArray.add("[0-9]{7,12}");                                                  // 固定电话
		mRegexArray.add("[0-9]{16}");                                                    // 银行卡号
		mRegexArray.add("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}");             // 邮件帐号
		// One or two digits, so "0" and "00" pass and "100" fails.
		mRegexArray.add("([0-9]{1,2})");                                                 // 年龄
		mRegexArray.add("[A-Z0-9a-z_\u4e00-\u9fa5]{6,16}");                              // 用户名(6-16)
		mRegexArray.add("[0-9]{6}");                                                     // 密码(6)
		mRegexArray.add("[0-9]{4}");                                                     // 信用卡有效期
		// At least one non-zero digit is required: "10", "05" and "0.5" pass, while "0", "0.0" and
		// "1." fail.
		mRegexArray.add("^((\\d+\\.\\d*[1-9]\\d*)|(\\d*[1-9]\\d*\\.\\d+)|(\\d*[1-9]\\d*))$");		// 金额
		mRegexArray.add(".{6}"); 																		// 短信验证码
		
		mRegexArray.add("[A-Z0-9a-z\u4e00-\u9fa5]{2,28}");
		mRegexArray.add("\\d{6}"); 																		// 简单密码校验
		mRegexArray.add(".{0,24}"); 																	// 收款人姓名（0-24）
		mRegexArray.add("[A-Z0-9a-z]{12,28}"); 															// 订单号（12-28）
		// Fifteen digits, eighteen digits, or seventeen digits and one letter; the + after {17} is
		// a possessive quantifier and does not change the fixed count.
		mRegexArray.add("\\d{15}|\\d{18}|\\d{17}+[A-Za-z]{1}");											// 身份证号码
		mRegexArray.add(".{1,30}"); 																	// 其他证件号
		mRegexArray.add("[0-9]{6,10}"); 																// 登录密码(6, 10)
		mRegexArray.add("[0-9]{11}"); 																	// 缴费号码
		mRegexArray.add("[0-9]{6}"); 																	// 支付密码
		mRegexArray.add("[0-9]{6}"); 																	// 智能存储卡密码
		
		// 初始化TAG名称数组
		mTagInfoArray = new ArrayList<String>();
		mTagInfoArray.add("\u624b\u673a\u53f7\u7801"); 
		mTagInfoArray.add("\u7535\u8bdd\u53f7\u7801"); 
		mTagInfoArray.add("\u94f6\u884c\u5361\u53f7"); 
		mTagInfoArray.add("\u90ae\u4ef6\u8d26\u53f7"); 
		mTagInfoArray.add("\u5e74\u9f84"); 
		mTagInfoArray.add("\u7528\u6237\u540d"); 
		mTagInfoArray.add("\u5bc6\u7801"); 
		mTagInfoArray.add("\u4fe1\u7528\u5361\u6709\u6548\u671f"); 
		mTagInfoArray.add("\u91d1\u989d"); 
		mTagInfoArray.add("\u77ed\u4fe1\u9a8c\u8bc1\u7801");
		mTagInfoArray.add(null); 
		mTagInfoArray.add("\u7b80\u5355\u5bc6\u7801\u6821\u9a8c"); 
		mTagInfoArray.add(null); 
		mTagInfoArray.add("\u8d26\u5355\u53f7\u6821\u9a8c"); 
		mTagInfoArray.add("\u8eab\u4efd\u8bc1\u53f7\u7801"); 
		mTagInfoArray.add("\u5176\u4ed6\u8bc1\u4ef6\u53f7"); 
		mTagInfoArray.add("\u767b\u5f55\u5bc6\u7801"); 
		mTagInfoArray.add("\u7f34\u8d39\u53f7\u7801"); 
		mTagInfoArray.add("\u652f\u4ed8\u5bc6\u7801"); 
		mTagInfoArray.add("\u667a\u80fd\u5b58\u50a8\u5361\u5bc6\u7801"); 
	}
	
	/**
	 * 验证Model
	 * 
	 * @param regexModel RegexModel
	 * @return String 错误提示语
	 */
	public static String validateSingle(RegexModel regexModel) {
		String errorInfo = null;
		if (null != regexModel) {
			if (ValidateType.EMPTY_TYPE == regexModel.getValidateType()) {
				// 自定义内容
				if (StringUtil.isNotEmpty(regexModel.getContent())) {
					errorInfo = null;
				} else {
					errorInfo = regexModel.getEmptyErrorTip();
				}
				
			} else if (ValidateType.SIMPLE_PWD_TYPE == regexModel.getValidateType()) {
					// 密码简单验证
					errorInfo = validatePwd(regexModel.getContent());
			} else if (12 == regexModel.getValidateType()) {
				// Index 12 is the ".{0,24}" entry, so this branch checks only length after
				// trimming, and null content is treated as an empty string, which passes.
				String regexString = mRegexArray.get(regexModel.getValidateType());
				// 收款人姓名只做长度验证
				boolean ret = validateValue((null == regexModel.getContent())?"":regexModel.getContent().trim(), regexString);
				if (! ret) {
					errorInfo = regexModel.getEmptyErrorTip();
				} else {
					errorInfo = null;
				}
			} else {									
				
				// A type outside 0 to 19 makes get throw IndexOutOfBoundsException, which is not
				// caught here.
				String tagInfo = mTagInfoArray.get(regexModel.getValidateType());
				String regexString = mRegexArray.get(regexModel.getValidateType());
				if (null == regexString) {
					// 验证类型为空的直接认为内容正确
					errorInfo = null;
				} else {
					// Unlike the type 12 branch, content is not null-guarded here; surrounding
					// spaces are trimmed before the whole-string match.
					boolean ret = validateValue(regexModel.getContent().trim(), regexString);
					
					if (! ret) {
						// A model message wins; otherwise four tags get a tailored message, a missing
						// tag a plain one, and the rest a generic one built from the tag.
						if (null != regexModel.getEmptyErrorTip()) {
							// 优先使用Model自定义内容
							errorInfo = regexModel.getEmptyErrorTip();
						} else if ("\u624b\u673a\u53f7\u7801".equals(tagInfo)) {
							errorInfo = "\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7\u7801";
						} else if ("\u767b\u5f55\u5bc6\u7801".equals(tagInfo)) {
							errorInfo = "\u8bf7\u8f93\u51656-10\u4f4d\u767b\u5f55\u5bc6\u7801";
						} else if ("\u7f34\u8d39\u53f7\u7801".equals(tagInfo)) {
							errorInfo = "\u8bf7\u8f93\u516511\u4f4d\u7f34\u8d39\u53f7\u7801";
						} else if ("\u652f\u4ed8\u5bc6\u7801".equals(tagInfo)) {
							errorInfo = "\u8bf7\u8f93\u51656\u4f4d\u652f\u4ed8\u5bc6\u7801";
						} else if (null == tagInfo) {
							// A type with no tag (10) gets a message that names none.
							errorInfo = "\u683c\u5f0f\u4e0d\u6b63\u786e";
						} else {
							errorInfo = "\u8bf7\u8f93\u51656\u4f4d" + tagInfo;
						}
					} else {
						errorInfo = null;
					}
				}
				
			}
		}
		return errorInfo;
	}
	
	/**
	 * 批量验证
	 * 
	 * @param regexModelArray
	 * @return String 错误提示语
	 */
	public static String validateMany(ArrayList<RegexModel> regexModelArray) {
		String errorInfo = null;
		if (null != regexModelArray) {
			for (RegexModel item : regexModelArray) {
				// Each item overwrites errorInfo, so the loop ends with the first error found, or
				// with null when every item passes; a null or empty list also gives null.
				errorInfo = validateSingle(item);
				if (null != errorInfo) {
					break;
				}
			}
		}
		
		return errorInfo;
	}
	
	
	/**
	 * 正则表达式验证
	 * 
	 * @param content 内容
	 * @param regexString 验证规则
	 * @return true表示内容正确，false表示内容错误
	 */
	private static boolean validateValue(String content, String regexString) {
		boolean ret = false;
		// The pattern is compiled on every call. matches() must cover the whole content, so
		// patterns need no ^ or $ anchors, and null content throws NullPointerException.
		Pattern pattern = Pattern.compile(regexString);  
		Matcher matcher = pattern.matcher(content);  
		ret = matcher.matches();
		return ret;
	}
	
	/**
	 * 验证缴费号码
	 * @param num 号码
	 * @return boolean 是否通过验证
	 */
	public static boolean validateWaterFeeNum(String num) {
		 // Either "300" followed by five digits (eight characters in all) or any eleven letters
		 // and digits.
		 return validateValue(num, "(300\\d{5})|([0-9a-zA-Z]{11})");
	}
	/**
	 * 验证缴费号码
	 * @param num 号码
	 * @return boolean 是否通过验证
	 */
	public static boolean validateTrafficNum(String num) {
		 // Exactly 11 or 16 letters and digits.
		 return validateValue(num, "([0-9a-zA-Z]{11})|([0-9a-zA-Z]{16})");
	}
	
	/**
	 * 验证二维码信息是否为URL
	 * @param codeMsg 二维码信息
	 * @return boolean 验证结果
	 */
	public static boolean validateTwoDimensionMsg (String codeMsg) {
		//定义正则
		String regx = "^(((ht|f)tp(s?))\\://)?(www.|[a-zA-Z].)[a-zA-Z0-9\\-\\.]+\\.(com|edu|gov|mil|net|org|biz|info|name|museum|us|ca|uk)(\\:[0-9]+)*(/($|[a-zA-Z0-9\\.\\,\\;\\?\\'\\\\+&amp;%\\$#\\=~_\\-]+))*$";
		return FmValueUtil.isStrEmpty(codeMsg)?false:codeMsg.matches(regx);
	}
	
	public static String validateUserName(String userName){
		String msg = null;
		// Only emptiness is checked, so any non-empty name returns null.
		if(FmValueUtil.isStrEmpty(userName)){
			msg = "\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a";
		}
		return msg;
	}
	
	/**密码加强验证(密码不能为1234567或23456,321之类的数字，否则提示 密码不能为连续数字)
	 * @param pwd 验证内容
	 * @return
	 */
	public static String validatePwd(String pwd) {
		// Returns the message for the first failing rule, checked in this order: empty, not six
		// digits, rising run, falling run, all the same digit, at most two distinct digits. Null
		// means the password passed every rule.
		String msg=null;
		if(pwd==null||"".equals(pwd.trim())){
			return "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a";
		}
		
		//验证是否满足6位数字
		int length=pwd.length();
		// Length is taken before any trim, so " 12345" has six characters but fails the digit
		// pattern below.
		if(length!=6){
			msg = "\u8bf7\u8f93\u51656\u4f4d\u652f\u4ed8\u5bc6\u7801!";
		}else{
			if(!validateValue(pwd,"\\d{6}")){
				msg = "\u8bf7\u8f93\u51656\u4f4d\u652f\u4ed8\u5bc6\u7801!";
			}
		}
		
		if(null==msg) {
			//将验证字符转变为数字型
			char[] msgs = pwd.toCharArray();
			int[] msgsInt = new int[length];
			for (int i = 0; i < length; i++) {
				// \d matches only ASCII digits by default, so each character here parses to a
				// value from 0 to 9.
				msgsInt[i] = Integer.parseInt(msgs[i] + "");
			}
			
			
			//不能为连续递增数字
			int isUpContent = 0;//等于length-1即为连续递增数字
			// Counts adjacent pairs that step up by exactly one, and all length-1 pairs must do so
			// to reject. For example, "123456" gives 5 and is rejected, while "123123" gives 4 and
			// passes this check.
			for (int i = 0; i < length -1; i++) {
				if((msgsInt[i]) == (msgsInt[i+1]-1)){
					++isUpContent;
				}
			}
			if(isUpContent==length-1){
				return "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u8fde\u7eed\u6570\u5b57";
			}
			
			//不能为连续递减数字
			isUpContent=0;
			for (int i = 0; i < length -1; i++) {
				if((msgsInt[i]) == (msgsInt[i+1]+1)){
					++isUpContent;
				}
			}
			if(isUpContent==length-1){
				return "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u8fde\u7eed\u6570\u5b57";
			}
			//判断是否全为相同的数字
			isUpContent=0;
			// This check runs before the two-digit check, so "111111" gets this message rather
			// than the two-digit one.
			for (int i = 0; i < length -1; i++) {
				if((msgsInt[i]) == (msgsInt[i+1])){
					++isUpContent;
				}
			}
			if(isUpContent==length-1){
				return "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u76f8\u540c\u6570\u5b57";
			}
			int num1=-1;
			int num2=-1;
			boolean twoDigitsOnly=true;	
			// num1 takes the first digit and num2 the first digit that differs; a third distinct
			// digit ends the loop with the flag false. "121212" and "112211" keep the flag true
			// and are rejected, while "123123" clears it at its third digit.
			for (int i = 0; i < length; i++) {
				int tempInt = msgsInt[i];
				if(num1<0){
					num1 = tempInt;
				}
				if(tempInt!=num1){
					if(num2<0){
						num2=tempInt;
					}
					if (tempInt!=num2) {
						twoDigitsOnly = false;
						break;
					}
				}
			}
			if(twoDigitsOnly){
				msg = "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u53ea\u6709\u4e24\u4f4d\u6570\u5b57\u7684\u7ec4\u5408";
			}
			
		} 
		return msg;
	}

	/**密码加强验证(密码不能为1234567或23456,321之类的数字，否则提示 密码不能为连续数字)
	 * @param pwd 验证内容
	 * @return
	 */
	public static String validate6Pwd(String pwd) {
		String msg=null;
		if(pwd==null||"".equals(pwd.trim())){
			return "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a";
		}
		
		//验证是否满足6-10位数字
		int length=pwd.length();
		// Applies the same rules as validatePwd to 6 to 10 digits, with the run checks comparing
		// against length-1. For example, "12345678" has 7 rising steps and is rejected.
		if(length > 10 || length < 6){
			msg = "\u8bf7\u8f93\u51656-10\u4f4d\u767b\u5f55\u5bc6\u7801!";
		}else{
			if(!validateValue(pwd,"\\d{6,10}")){
				msg = "\u8bf7\u8f93\u51656-10\u4f4d\u767b\u5f55\u5bc6\u7801!";
			}
		}
		
		if(null==msg) {
			//将验证字符转变为数字型
			char[] msgs = pwd.toCharArray();
			int[] msgsInt = new int[length];
			for (int i = 0; i < length; i++) {
				msgsInt[i] = Integer.parseInt(msgs[i] + "");
			}
			
			
			//不能为连续递增数字
			int isUpContent = 0;//等于length-1即为连续递增数字
			for (int i = 0; i < length -1; i++) {
				if((msgsInt[i]) == (msgsInt[i+1]-1)){
					++isUpContent;
				}
			}
			if(isUpContent==length-1){
				return "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u8fde\u7eed\u6570\u5b57";
			}
			
			//不能为连续递减数字
			isUpContent=0;
			for (int i = 0; i < length -1; i++) {
				if((msgsInt[i]) == (msgsInt[i+1]+1)){
					++isUpContent;
				}
			}
			if(isUpContent==length-1){
				return "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u8fde\u7eed\u6570\u5b57";
			}
			//判断是否全为相同的数字
			isUpContent=0;
			for (int i = 0; i < length -1; i++) {
				if((msgsInt[i]) == (msgsInt[i+1])){
					++isUpContent;
				}
			}
			if(isUpContent==length-1){
				return "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u76f8\u540c\u6570\u5b57";
			}
			int num1=-1;
			int num2=-1;
			boolean twoDigitsOnly=true;	
			for (int i = 0; i < length; i++) {
				int tempInt = msgsInt[i];
				if(num1<0){
					num1 = tempInt;
				}
				if(tempInt!=num1){
					if(num2<0){
						num2=tempInt;
					}
					if (tempInt!=num2) {
						twoDigitsOnly = false;
						break;
					}
				}
			}
			if(twoDigitsOnly){
				msg = "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u53ea\u6709\u4e24\u4f4d\u6570\u5b57\u7684\u7ec4\u5408";
			}
			
		} 
		return msg;
	} 
	
	/**短信验证码验证(验证6位短信验证码 (数字和字母组成，不区分大小写))
	 * @param content 验证内容
	 * @return
	 */
	public static String validVerify(String content) {
		String msg=null;
			if(msg==null){
				// \w covers letters, digits and underscore, so the first alternative already
				// accepts everything the other two do. "ab_12C" passes and "ab-12C" fails, and
				// null content throws.
				String matchString = "([\\w]{6})|([0-9a-zA-Z]{6})|([\\d]{6})";
				if(!validateValue(content,matchString)){
					msg = "\u8bf7\u8f93\u51656\u4f4d\u77ed\u4fe1\u9a8c\u8bc1\u7801";
				}
			}
		return msg;
	}
	
	/**
	 * 收款人姓名验证
	 * 
	 * @param content
	 * @return String
	 */
	public static String validverify4Payee(String content) {
		String msg = null;
		if (msg == null) {
			// \w is ASCII-only by default, so names with spaces or non-ASCII letters fail; the
			// length must be 2 to 58.
			String matchString = "([\\w]{2,58})|([0-9a-zA-Z]{2,58})|([\\d]{2,58})";
			if (!validateValue(content, matchString)) {
				msg = "\u6536\u6b3e\u4eba\u59d3\u540d\u957f\u5ea6\u4e3a2-58\u4f4d\u5b57\u7b26";
			}
		}
		return msg;
	}
	
	/**
	 * 收款账户验证
	 * 
	 * @param content
	 * @return String
	 */
	public static String validverify4PayeeAccount(String content) {
		String msg = null;
		// Four to 32 letters, digits or underscores; the other two alternatives accept nothing
		// beyond the first.
		String matchString = "([\\w]{4,32})|([0-9]{4,32})|([\\d]{4,32})";
		if (!validateValue(content, matchString)) {
			msg = "\u6536\u6b3e\u8d26\u6237\u957f\u5ea6\u4e3a4-32\u4f4d\u5b57\u7b26";
		}
		
		return msg;
	}
	
	/**
	 * 收款事由验证
	 * 
	 * @param content
	 * @return String
	 */
	public static String validverify4Reason(String content) {
		String msg = null;
		// Zero repetitions are allowed, so an empty string passes; more than 200 word characters,
		// or any space, fails.
		String matchString = "([\\w]{0,200})|([0-9a-zA-Z]{0,200})|([\\d]{0,200})";
		if (!validateValue(content, matchString)) {
			msg = "\u6536\u6b3e\u4e8b\u7531\u957f\u5ea6\u4e3a0-200\u4f4d\u5b57\u7b26";
		}

		return msg;
	}
}
