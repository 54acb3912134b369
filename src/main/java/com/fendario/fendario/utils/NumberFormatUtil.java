/*
 * Formats money amounts. An absolute value of at least 10000 is shown in units of ten thousand
 * with two decimals and 万, and a smaller amount is shown with two decimals and 元. Rounding is
 * half-up and trailing zeros are dropped.
 */
package com.fendario.fendario.utils;

import java.math.BigDecimal;

/**
 * 金额格式化：元以万为单位显示，不足一万按元显示。
 */
public class NumberFormatUtil {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /**
     * 30000 -> "3万", 35800 -> "3.58万", 8000 -> "8000元".
     */
    public static String UniConversiontString(BigDecimal amount) {
        // The absolute value is compared, so -12000 gives "-1.2万". 9999.996 stays below the limit
        // and rounds to "10000元".
        if (amount.abs().compareTo(TEN_THOUSAND) >= 0) {
            return plain(amount.divide(TEN_THOUSAND, 2, BigDecimal.ROUND_HALF_UP)) + "万";
        }
        return plain(amount.setScale(2, BigDecimal.ROUND_HALF_UP)) + "元";
    }

    /**
     * 同上，金额为字符串，如 "30000"。
     */
    public static String UniConversiontString(String amount) {
        // A string that is not a number throws NumberFormatException.
        return UniConversiontString(new BigDecimal(amount));
    }

    private static String plain(BigDecimal value) {
        // Zero is returned directly, so 0.00 always prints as "0".
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
