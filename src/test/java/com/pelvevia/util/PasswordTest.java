package com.pelvevia.util;

import junit.framework.TestCase;

import org.junit.Assert;
import org.junit.Test;

public class PasswordTest {

    @Test
    public void Password_generate() {
        String pwd = PasswordUtil.getRandomPassword();

        // The generated password must be exactly 15 characters long.
        Assert.assertEquals(15L, pwd.length());

        char[] array1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        boolean upperCaseExists = false;
        for (Character c : array1) {
            if(pwd.contains(c.toString())){
                upperCaseExists = true;
                break;
            }
        }

        char[] array2 = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        boolean lowerCaseExists = false;
        for (Character c : array2) {
            if(pwd.contains(c.toString())){
                lowerCaseExists = true;
                break;
            }
        }

        char[] array3 = "0123456789".toCharArray();
        boolean numberExists = false;
        for (Character c : array3) {
            if(pwd.contains(c.toString())){
                numberExists = true;
                break;
            }
        }

        // The backslash and the double quote are escaped in the literal, so each stands for one
        // character.
        char[] array4 = "~`!@#$%^&*()-_=+[{]}\\|;:'\",<.>/?".toCharArray();
        boolean specialExists = false;
        for (Character c : array4) {
            if(pwd.contains(c.toString())){
                specialExists = true;
                break;
            }
        }

        // All four classes must be present in one password; each run checks just one random
        // sample.
        TestCase.assertTrue( upperCaseExists && lowerCaseExists && numberExists && specialExists);
    }
}
