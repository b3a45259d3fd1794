/*
 * Pairs a Complex value with an integer error code, where a positive code means fatal. base and
 * the two precision fields are static, so setBase changes them for every Result.
 */
package com.daltetix.chadaoforandroid.ui.bill.self.calcutil;

public class Result {
    public Complex val = new Complex(0.0);
    private int err;
    public static int base = 10;
    public static int precision = 10;
    public static int maxPrecision = 15;

    public Result(int e) {
        val = new Complex(Double.NaN, Double.NaN);
        err = e;
    }

    public Result(Complex c) {
        val = c;
        err = c.err;
    }

    public Result append(String info) {
        return this;
    }

    public Result setAnswer(String answer) {
        val.setAnswer(answer);
        return this;
    }

    public Result setVal(Complex c) {
        val = c;
        return this;
    }

    public static void setBase(int b) {
        base = b;
        // Gives the number of base-b digits that fit in 35 and in 52 bits: for base 10, 35·0.301 =
        // 10.5 gives 10 and 52·0.301 = 15.6 gives 15, which match the defaults.
        precision = (int)Math.floor((Math.log(2) * 35) / Math.log(base));
        maxPrecision = (int)Math.floor((Math.log(2) * 52) / Math.log(base));
    }

    //是否是致命错误
    public boolean isFatalError() {
        return err > 0;
    }

    public int getError() {
        return err;
    }
}
