/*
 * Checks RegUtils' two code patterns. An SMS code must be digits only and is rejected when it is
 * too short, contains a letter or is null. A picture code takes letters and digits and is rejected
 * when it has a space or seven characters.
 */
package com.hx.hbb.phone.hbbcommonlibrary.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegUtilsTest {

    @Test
    public void smsCodeIsFourToSixDigitsAndPicCodeFourToSixLettersOrDigits() {
        assertTrue(RegUtils.checkSmsCode("123456"));
        assertFalse(RegUtils.checkSmsCode("12a456"));
        assertFalse(RegUtils.checkSmsCode("123"));
        // null gives false rather than throwing.
        assertFalse(RegUtils.checkSmsCode(null));

        assertTrue(RegUtils.checkPicCode("a3Z9"));
        assertFalse(RegUtils.checkPicCode("a3 9"));
        assertFalse(RegUtils.checkPicCode("abcdefg"));
    }
}
