package com.pelvevia.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Random passwords that always hold an upper case letter, a lower case letter, a digit and a
 * special character.
 */
public final class PasswordUtil {
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    private static final String DIGITS = "0123456789";
    private static final String SPECIAL = "~`!@#$%^&*()-_=+[{]}\\|;:'\",<.>/?";
    private static final String ALL = UPPER + LOWER + DIGITS + SPECIAL;
    private static final int LENGTH = 15;
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordUtil() {
    }

    /**
     * One character of each class, the rest from all of them, then shuffled so that none has a
     * fixed position.
     */
    public static String getRandomPassword() {
        List<Character> chars = new ArrayList<>(LENGTH);
        for (String set : new String[] {UPPER, LOWER, DIGITS, SPECIAL}) {
            chars.add(pick(set));
        }
        while (chars.size() < LENGTH) {
            chars.add(pick(ALL));
        }
        Collections.shuffle(chars, RANDOM);
        StringBuilder sb = new StringBuilder(LENGTH);
        chars.forEach(sb::append);
        return sb.toString();
    }

    private static char pick(String set) {
        return set.charAt(RANDOM.nextInt(set.length()));
    }
}
