/*
 * Multiplies through BigDecimal built from decimal strings, so 0.1 times 3 gives 0.3.
 */
package com.zgg.commonlibrary.utils;

import java.math.BigDecimal;

public class ArithUtils {
    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
