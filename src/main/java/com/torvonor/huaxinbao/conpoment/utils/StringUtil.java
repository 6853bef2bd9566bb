/*
 * Null-tolerant string helpers for form checks and display. They test a text field for content,
 * validate bank card numbers, and mask or group card and phone numbers.
 */
package com.torvonor.huaxinbao.conpoment.utils;

import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 输入框内容不为空(去掉首尾空格后)
     */
    public static boolean checkIsNotEmpty(TextView textView) {
        return textView.getText() != null && textView.getText().toString().trim().length() > 0;
    }

    /**
     * 银行卡号: 16-19位数字且通过Luhn校验
     */
    public static boolean checkBankCard(String cardNo) {
        // The length check runs first, so a 15-digit number that passes Luhn is still rejected.
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks from the last digit, doubling every second one and subtracting 9 when the result
        // exceeds 9. For example, 8 doubled is 16, which counts as 7. The card is valid when the
        // total is a multiple of 10.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * 卡号后四位
     */
    public static String subCardIDLastFour(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        // A string of four or fewer characters comes back whole.
        return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
    }

    public static String replaceNull(String str) {
        return str == null ? "" : str;
    }

    public static String replaceNullToZero(String str) {
        // Null and empty both become "0", unlike replaceNull, which leaves an empty string as it
        // is.
        return str == null || str.length() == 0 ? "0" : str;
    }

    /**
     * 手机号中间四位替换为*, 如138****5678
     */
    public static CharSequence replacrPhoneNum2Star(String phone) {
        // Any value that is not exactly 11 characters comes back unmasked, with null turned into
        // an empty string.
        if (phone == null || phone.length() != 11) {
            return replaceNull(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 每四位插入一个空格, 如6222 0212 3456 7890
     */
    public static CharSequence insertSpacePerFour(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // A space goes before indexes 4, 8, 12 and so on, so there is never a trailing space;
            // 19 digits give five groups, the last of three.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }
}
