/*
 * Turns money amounts into text: Chinese uppercase words, comma-grouped two-decimal strings with
 * an optional suffix, and parsed or summed doubles. getChineseAmount parses a string and passes it
 * to chineseAmount, which reads the two-decimal form from right to left and pairs each digit with
 * a place unit. The suffix overload of getFormatMoney formats through the plain one and picks its
 * suffix from static flags. These flags and the unit string are static, so a setter call by one
 * caller holds for every later caller.
 */
package com.melvavio.fm.util.text;

import java.text.DecimalFormat;

public class MoneyUtil {
	/**
	 * 是否显示后缀
	 */
	private static boolean isShowMoneySuffix = true;
	private static boolean isForceSuffix = false;
	private static String forceSuffix = "元";

	private static String unit = "元";

	/** Description:数字金额大写转换，要求输入的数是金额只保留到分 汉字
	 * 如果formatDecimal为true，逐位输出所有数字及单位；否则省略多余的零 **/
	private final static String chineseAmount(double money, boolean formatDecimal, boolean isHao) {
		String chineseCharactersCapitalization = "零壹贰叁肆伍陆柒捌玖"; // 汉字大写数字
		// Index 0 is 分 and index 1 is 角, then 圆 at 2, 万 at 6 and 亿 at 10; past 10 the index drops
		// by 8, so 11 maps back to 拾 at 3 for digits above 亿.
		String chineseCharactersUnit = "分角圆拾佰仟万拾佰仟亿"; // 分 角 圆万 亿为单位，10进制
		String tempString = "";
		char temp = ' ';
		char lastTemp = ' '; // 上一个处理过的数字
		int index = 0; // 单位下标
		boolean foundDigit = false; // 是否已遇到有效数字
		// Two fixed decimals put 分 and 角 in the last two characters, and the decimal point is
		// passed over without moving the index.
		DecimalFormat df = new DecimalFormat("0.00");
		String moneyString = df.format(money);
		if (formatDecimal) {
			for (int i = moneyString.length() - 1; i >= 0; i--) {
				temp = moneyString.charAt(i);
				// 如果当前位[位0--9]
				if (temp >= '0' && temp <= '9') {
					tempString = chineseCharactersCapitalization.charAt(temp - '0') + String.valueOf(chineseCharactersUnit.charAt(index)) + tempString;
					// 索引加一
					++index;
					// 超过亿位后回到万位的单位循环
					if (index > 10)
						index = index - 8;
				}
			}
		} else {
			// 去掉分的前面可能存在的零，即#.00只显示为##
			for (int i = moneyString.length() - 1; i >= 0; i--) {
				temp = moneyString.charAt(i);
				// Zeros before the first nonzero digit from the right print nothing, except that 圆
				// and 万 are still written and 亿 replaces a 万 already at the front.
				if (temp == '0' && !foundDigit) {
					// 末尾连续的零只在圆、万、亿位上写单位
					if ((index == 2) || (index == 6)) {
						tempString = String.valueOf(chineseCharactersUnit.charAt(index)) + tempString;
					} else if (index == 10) {
						tempString = String.valueOf(chineseCharactersUnit.charAt(index)) + (tempString.charAt(0) == '万' ? tempString.substring(1) : tempString);
					}

					++index;
					if (index > 10)
						index = index - 8;
				} else if (temp != '.' || foundDigit) {
					foundDigit = true;
					if (temp >= '0' && temp <= '9') {
						// Trace 1005.50: the trailing 0 prints nothing, then 伍角, then 伍圆; the
						// first 0 at 拾 gives 零, the second 0 at 佰 adds nothing, then 壹仟, giving
						// 壹仟零伍圆伍角.
						if (temp == '0') {
							if (temp != lastTemp) {
								// 第一个零：圆、万、亿位写单位，其余位写“零”
								lastTemp = temp;
								if (index != 2 && index != 6 && index != 10) {
									tempString = String.valueOf(chineseCharactersCapitalization.charAt(temp - '0')) + tempString;
								} else {
									tempString = String.valueOf(chineseCharactersUnit.charAt(index)) + tempString;
								}
							} else if ((index == 2) || (index == 6)) {
								// 连续出现多个0，只补圆、万单位
								tempString = String.valueOf(chineseCharactersUnit.charAt(index)) + tempString;
							} else if (index == 10) {
								// 亿位去掉紧跟的万
								tempString = String.valueOf(chineseCharactersUnit.charAt(index)) + (tempString.charAt(0) == '万' ? tempString.substring(1) : tempString);
							}
						} else {
							lastTemp = temp;
							// A nonzero digit at 亿 removes a 万 left by an empty 万 group, so
							// 100000000 reads 壹亿圆 rather than 壹亿万圆.
							if (index == 10 && tempString.charAt(0) == '万')
								tempString = tempString.substring(1);
							tempString = String.valueOf(chineseCharactersCapitalization.charAt(temp - '0')) + String.valueOf(chineseCharactersUnit.charAt(index)) + tempString;
						}
						++index;// 获取下一个index

						if (index > 10)
							index = index - 8;

					}
				}
			}
			// 处理从最前面开始的零0
			temp = tempString.charAt(0);
			// Leading 零 or unit characters are stripped, e.g. 0.50 builds 圆伍角 and ends as 伍角.
			while ((chineseCharactersUnit.indexOf(temp) >= 0 || temp == '零')) {// 从头开始删0或单位
				tempString = tempString.substring(1);
				if (tempString.length() <= 1)
					break;
				temp = tempString.charAt(0);
			}

			// An amount of 0 builds 圆, is stripped to nothing here and becomes 零圆.
			if (tempString.length() == 0)
				tempString = "零" + chineseCharactersUnit.charAt(2);
		}
		// The '-' of a negative amount is skipped above; it reads as 负 in front.
		if (money < 0)
			tempString = "负" + tempString;
		// 整、或者xx.00的都是整字
		if (isHao || (tempString.charAt(tempString.length() - 1) != '分')) {
			// 整 is added when isHao is set or the text does not end in 分, so 伍角 gets 整 but 伍角叁分
			// does not.
			return tempString + "整";
		} else {
			return tempString;
		}
	}

	/**
	 * 转为大写字符串
	 * @param stringMoney
	 * @return
	 */
	public static String getChineseAmount(String stringMoney) {
		String retVal = "";
		try {
			double money = Double.parseDouble(stringMoney);
			// Text that Double cannot parse leaves the empty string as the result.
			retVal = chineseAmount(money, false, false);
		} catch (NumberFormatException e) {
		}
		return retVal;
	}

	/**
	 * 把金额转换成两位小数的金额格式如：34,373.98
	 * @param money
	 * @return
	 */
	public static String getFormatMoney(String money) {
		String strFormat = "%,.2f";
		Double doubleMoney = 0D;
		if (money == null || money.equals("") || money.length() < 1)
			return String.format(strFormat, doubleMoney);
		// Commas are removed first so already formatted input such as 34,373.98 parses again;
		// unparseable text formats as 0.00.
		String s = money.replace(",", "");
		try {
			doubleMoney = Double.valueOf(s);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			doubleMoney = 0D;
		}
		return String.format(strFormat, doubleMoney);
	}

	/**
	 * 把金额转换成两位小数的金额格式如：34,373.98加上后缀如：999.00元
	 * @param money
	 * @param suffix 后缀
	 * @return
	 */
	public static String getFormatMoney(String money, String suffix) {
		String shownSuffix = "";
		// The forced suffix replaces the caller's suffix only while suffixes are shown at all;
		// otherwise an empty suffix is passed.
		if (isShowMoneySuffix) {
			shownSuffix = suffix;
			if (isForceSuffix) {
				shownSuffix = forceSuffix;
			}
		}
		return StringUtil.addSuffix(getFormatMoney(money), shownSuffix);
	}

	/**
	 * 是否显示金额后缀
	 * @param b
	 */
	public static void setIsShowMoneySuffix(boolean b) {
		isShowMoneySuffix = b;
	}

	/**
	 * 强制金额后缀
	 * @param suffix 后缀
	 */
	public static void setForceSuffix(boolean isForce, String suffix) {
		isForceSuffix = isForce;
		forceSuffix = suffix;
	}

	/**
	 * 字符串金额转金额double
	 * @param String money 字符型金额 如4384.30
	 * @return 浮点型金额 如4384.3
	 */
	public static double strMoney2Double(String money) {
		double doubleMoney = 0D;
		if (money == null || money.length() < 1)
			return doubleMoney;
		try {
			doubleMoney = Double.parseDouble(money);
		} catch (NumberFormatException e) {
			doubleMoney = 0D;
			e.printStackTrace();
		}
		return doubleMoney;
	}
	
	/**
	 * 多笔金额求和 
	 * @param String moneyStr ...... 多笔金额
	 * @return 总金额 字符串
	 */
	public static String calMoneySum(String... moneyStr){
		double sum = 0.0;
		for (int i = 0; i < moneyStr.length; i++) {
			// Each piece goes through strMoney2Double, so null, empty or unparseable entries count
			// as zero, e.g. 10.5, abc and 2 sum to 12.5.
			sum += strMoney2Double(moneyStr[i]);
		}
		return String.valueOf(sum);
	}

	/**
	 * 设置金额单位
	 * @param unitStr
	 */
	public static void setUnit(String unitStr) {
		unit = unitStr;
	}

	/**
	 * 获取金额单位
	 * @return
	 */
	public static String getUnit() {
		return unit;
	}
}
