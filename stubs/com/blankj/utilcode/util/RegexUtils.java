// Stand-in for AndroidUtilCode's RegexUtils (mainland mobile numbers).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    /**
     * Allows any second digit 3 to 9, looser than AndroidUtilCode's fixed prefix list.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.length() > 0 && MOBILE_EXACT.matcher(input).matches();
    }
}
