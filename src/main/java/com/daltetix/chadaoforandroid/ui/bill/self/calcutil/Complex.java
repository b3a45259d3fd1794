/*
 * Complex value the calculator's parser computes with; each operation returns a new Complex and
 * leaves both operands unchanged.
 */
package com.daltetix.chadaoforandroid.ui.bill.self.calcutil;

/**
 * 复数：计算器的取值，err 为运算中出现的错误码（0 无错误，大于 0 为致命错误）
 */
public class Complex {
    public double re;
    public double im;
    public int err;
    String answer;

    public Complex(double re) {
        this(re, 0);
    }

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    Complex add(Complex c) {
        return carry(new Complex(re + c.re, im + c.im), c);
    }

    Complex sub(Complex c) {
        return carry(new Complex(re - c.re, im - c.im), c);
    }

    Complex mul(Complex c) {
        // Example: (1+2i)(3+4i) gives re 3-8 = -5 and im 4+6 = 10.
        return carry(new Complex(re * c.re - im * c.im, re * c.im + im * c.re), c);
    }

    Complex div(Complex c) {
        double d = c.re * c.re + c.im * c.im;
        // A zero divisor, including 0+0i, gives NaN parts and ERR_DIV_ZERO instead of a quotient.
        if (d == 0) {
            Complex r = new Complex(Double.NaN, Double.NaN);
            r.err = ExpressionHandler.ERR_DIV_ZERO;
            return r;
        }
        return carry(new Complex((re * c.re + im * c.im) / d, (im * c.re - re * c.im) / d), c);
    }

    // 错误码随运算传递
    private Complex carry(Complex r, Complex c) {
        // The larger of the two codes is kept, so an error anywhere in a chain survives every
        // later step.
        r.err = Math.max(err, c.err);
        return r;
    }
}
