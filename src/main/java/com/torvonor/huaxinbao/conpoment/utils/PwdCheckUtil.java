/*
 * Checks a password with three regexes: only ASCII letters or digits, at least one letter, at
 * least one digit; "abc123" passes, "abcdef" fails.
 */
package com.torvonor.huaxinbao.conpoment.utils;

/**
 * 密码规则检查(长度由调用方检查)
 */
public class PwdCheckUtil {

    /**
     * 只含字母和数字, 且两者都有
     */
    public static boolean ispsd(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]+") && pwd.matches(".*[A-Za-z].*") && pwd.matches(".*\\d.*");
    }
}
