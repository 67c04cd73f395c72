/*
 * Pins the string checks and formats used for input validation: emptiness, mobile numbers, ID card
 * numbers, plates, SMS code extraction and money formatting. Each test pairs accepted inputs with
 * near-miss rejected ones, so a change to any rule shows up as the first assertion that flips.
 * Several differently named methods are checked on the same kind of input.
 */
package com.pritatec.shipper.frame.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input checks and formats that login, verification, trucks and payments rest on. */
public class StringUtilTest {

    @Test
    public void emptyTakesInTheNullSentinel() {
        assertTrue(StringUtil.isEmpty(" "));
        // Blank text and the literal text "null" both count as empty, so a stored "null" is
        // treated like a missing value.
        assertTrue(StringUtil.isEmpty("null"));
        assertFalse(StringUtil.isEmpty("北京"));
    }

    @Test
    public void mobileNumbers() {
        assertTrue(StringUtil.isPhoneNumber("13812345678"));
        // Surrounding spaces are accepted for a mobile number.
        assertTrue(StringUtil.isMobileNumber(" 19912345678 "));
        // The rejections cover a wrong second digit (12…), ten digits, twelve digits, a letter and
        // null.
        assertFalse(StringUtil.isPhone("12812345678"));
        assertFalse(StringUtil.isValidMobile("1381234567"));
        assertFalse(StringUtil.isPhoneNumber("138123456789"));
        assertFalse(StringUtil.isPhoneNumber("1381234567a"));
        assertFalse(StringUtil.isPhoneNumber(null));
    }

    @Test
    public void idCardsNeedTheirCheckCharacter() {
        assertTrue(StringUtil.isIdCard("11010519491231002X"));
        assertTrue(StringUtil.isValidIdCard("11010519491231002x"));
        // The same 18-digit number with a wrong last character fails, so the check character is
        // verified, and a lowercase x is accepted.
        assertFalse(StringUtil.isIdCard("110105194912310021"));
        // The 15-digit form is accepted without a check character, while 16 digits are rejected.
        assertTrue(StringUtil.isIdCard("110105491231002"));
        assertFalse(StringUtil.isIdCard("1101051949123100"));
    }

    @Test
    public void plates() {
        assertTrue(StringUtil.isValidPlate("京A12345"));
        // Lowercase letters are accepted, and so is the longer eight-character form; a missing
        // province character or too few characters are rejected.
        assertTrue(StringUtil.isValidPlate("粤b1234d"));
        assertTrue(StringUtil.isValidPlate("沪AD12345"));
        assertFalse(StringUtil.isValidPlate("A12345"));
        assertFalse(StringUtil.isValidPlate("京A1234"));
    }

    @Test
    public void smsCodeIsTheFirstStandaloneDigitRun() {
        assertEquals("482913", StringUtil.extractCode("【示例物流】您的验证码是482913，5分钟内有效。"));
        // The sender number later in the text is also made of digits, but the first standalone
        // run, 4821, wins.
        assertEquals("4821", StringUtil.extractCode("code 4821 from 10690000123456"));
        assertEquals("", StringUtil.extractCode("您的账户已登录"));
        // No code, and null input, both give an empty string rather than null.
        assertEquals("", StringUtil.extractCode(null));
    }

    @Test
    public void amountsHaveTwoDecimals() {
        assertEquals("12.50", StringUtil.formatAmount("12.5"));
        // Half a cent rounds up to 0.01, and a negative whole amount keeps its sign with two
        // decimals.
        assertEquals("0.01", StringUtil.formatMoney("0.005"));
        assertEquals("-3.00", StringUtil.formatMoney("-3"));
        // Non-numeric input comes back unchanged instead of failing.
        assertEquals("abc", StringUtil.formatAmount("abc"));
        // Single digits get a leading zero, and two-digit numbers stay as they are.
        assertEquals("07", StringUtil.padZero(7));
        assertEquals("12", StringUtil.padZero(12));
    }
}
