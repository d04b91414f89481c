package com.bridelix.cloud.utils;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Checks and number formats used by the screens.
 */
public class Utils {

    /**
     * True for null and for an empty string.
     */
    public static boolean isNull(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }

    /**
     * True only for plain digits that fit an int, so Integer.parseInt cannot fail on them.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]{1,9}");
    }

    /**
     * An amount in fen as yuan text without trailing zeros: 1990 gives "19.9", 1000 gives "10".
     */
    public static String DelZero(double price) {
        return DelZero1(price / 100);
    }

    /**
     * An amount in yuan with at most two decimals and no trailing zeros: 59.970000001 gives
     * "59.97", 10.0 gives "10".
     */
    public static String DelZero1(double money) {
        return new BigDecimal(String.valueOf(money)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * A random six-digit code.
     */
    public static String smsCode() {
        return String.format("%06d", new Random().nextInt(1000000));
    }

    public static boolean isEqualsZero(int value) {
        return value == 0;
    }

    /**
     * Shows prefix + text + suffix; a null prefix or suffix is left out.
     */
    public static void setTextView(TextView textView, String text, String prefix, String suffix) {
        textView.setText((prefix == null ? "" : prefix) + (text == null ? "" : text) + (suffix == null ? "" : suffix));
    }
}
