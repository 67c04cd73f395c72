/*
 * Static checks and formatters for strings. None of them throws on null input: formatAmount
 * catches the exception and returns null as given. Checks trim the input first. isSame,
 * isPhoneNumber, isMobileNumber, isValidMobile, isValidIdCard and formatMoney only delegate to one
 * core method, so changing that method changes all its aliases.
 */
package com.pritatec.shipper.frame.log;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类: empty and equality checks, phone, ID card and plate checks, SMS code extraction
 * and number formats.
 */
public class StringUtil {

    /** A mainland mobile number: 11 digits starting with 13-19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** A plate: province character, a letter, then 5 letters or digits (6 for new-energy plates). */
    private static final Pattern PLATE = Pattern.compile("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$");
    /** A verification code: the first run of 4 to 6 digits standing alone. */
    private static final Pattern SMS_CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");
    /**
     * Weight i multiplies ID digit i for the first 17 digits.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Has 11 characters, one for each possible remainder of a sum mod 11.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * True for null, text that is only white space, and "null", the value that screens store when
     * there is none (a start place not yet located, an unknown IP).
     */
    public static boolean isEmpty(String str) {
        // The "null" test is case-sensitive after trimming: " null " is empty, but "NULL" is not.
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /** True when str is empty or equals the given blank value. */
    public static boolean isEmpty(String str, String blank) {
        // str.equals is reached only when str is not null, because isEmpty(null) has already
        // returned true. A null blank never matches.
        return isEmpty(str) || str.equals(blank);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEqual(String a, String b) {
        // isEqual(null, "") is false; only null equals null.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isPhone(String str) {
        // Surrounding spaces are ignored. An 11-digit number whose second digit is 2 fails.
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    public static boolean isPhoneNumber(String str) {
        return isPhone(str);
    }

    public static boolean isMobileNumber(String str) {
        return isPhone(str);
    }

    public static boolean isValidMobile(String str) {
        return isPhone(str);
    }

    /**
     * A resident ID number: 15 digits, or 17 digits and a check character (digit or X) that
     * matches the ISO 7064 MOD 11-2 checksum of the first 17.
     */
    public static boolean isIdCard(String str) {
        if (str == null) {
            return false;
        }
        // Upper-casing lets a lower-case x be accepted as the check character.
        String id = str.trim().toUpperCase();
        // 15-digit numbers pass without any checksum.
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        if (!id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already made the first 17 characters digits, so subtracting '0' gives
            // each digit's value.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // sum % 11 is 0 to 10. A sum of 23 gives index 1, so the last character must be
        // ID_CHECK_CODES.charAt(1).
        return id.charAt(17) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isValidIdCard(String str) {
        return isIdCard(str);
    }

    /** A plate such as 京A12345; letters may be typed in lower case. */
    public static boolean isValidPlate(String str) {
        return str != null && PLATE.matcher(str.trim().toUpperCase()).matches();
    }

    /** The verification code in an SMS body, or "" when it holds none. */
    public static String extractCode(String body) {
        if (body == null) {
            return "";
        }
        Matcher m = SMS_CODE.matcher(body);
        // The lookarounds stop a piece from being cut out of a longer number. In "订单12345678
        // 验证码4321" the eight-digit run has digits on both sides of every 4–6 digit piece, so the
        // result is "4321".
        return m.find() ? m.group(1) : "";
    }

    /** The last path segment of a URL, without its query. */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        // The query is cut first, so slashes inside it do not count: "a/b/c.jpg?x=1/2" gives
        // "c.jpg". Text without a slash comes back whole, and text ending in a slash gives "".
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** An amount with two decimals, "12.5" → "12.50"; text that is no number comes back as given. */
    public static String formatAmount(String amount) {
        try {
            // HALF_UP rounds "2.005" to "2.01" and " 3 " to "3.00". A failure returns the
            // untrimmed input, and null comes back as null.
            return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return amount;
        }
    }

    public static String formatMoney(String amount) {
        return formatAmount(amount);
    }

    /** Two digits for a month or day: 5 → "05". */
    public static String padZero(int value) {
        // 100 gives "100"; any value below 10 gets a leading 0.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
