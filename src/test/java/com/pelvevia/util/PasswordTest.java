/*
 * Checks that a generated random password is exactly 15 characters long and holds at least one
 * uppercase letter, lowercase letter, digit and special character, scanning each class and
 * stopping at its first hit.
 */
package com.pelvevia.util;

import junit.framework.TestCase;

import org.junit.Assert;
import org.junit.Test;

public class PasswordTest {

    @Test
    public void Password_generate() {
        String pwd = PasswordUtil.getRandomPassword();

        // The length is compared as a long, so the int from length() widens to match.
        Assert.assertEquals(15L, pwd.length());

        char[] upperCaseLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        boolean upperCaseExists = false;
        for (Character c : upperCaseLetters) {
            if(pwd.contains(c.toString())){
                upperCaseExists = true;
                break;
            }
        }

        char[] lowerCaseLetters = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        boolean lowerCaseExists = false;
        for (Character c : lowerCaseLetters) {
            if(pwd.contains(c.toString())){
                lowerCaseExists = true;
                break;
            }
        }

        char[] digits = "0123456789".toCharArray();
        boolean numberExists = false;
        for (Character c : digits) {
            if(pwd.contains(c.toString())){
                numberExists = true;
                break;
            }
        }

        // Backslash and double quote are escaped inside the literal, so each counts as a single
        // special character.
        char[] specialCharacters = "~`!@#$%^&*()-_=+[{]}\\|;:'\",<.>/?".toCharArray();
        boolean specialExists = false;
        for (Character c : specialCharacters) {
            if(pwd.contains(c.toString())){
                specialExists = true;
                break;
            }
        }

        // All four character classes must be present; a password missing any one class fails.
        TestCase.assertTrue( upperCaseExists && lowerCaseExists && numberExists && specialExists);
    }
}
