/*
 * Evaluates a calculator expression with a recursive-descent Parser. expr handles + and -, term
 * handles multiplication and division, unary handles leading signs, and primary reads numbers,
 * brackets, i and ans. calculation runs the parser over the whole string, turns leftover input,
 * parse exceptions and infinite parts into error codes, and formats the value. stop may be called
 * from another thread: it sets a flag that the parser loops check, and calculation then returns an
 * empty result marked as an error.
 */
package com.daltetix.chadaoforandroid.ui.bill.self.calcutil;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 表达式计算：数字、小数点、+ - • * / 、括号、i 与 ans。
 * calculation 返回 {结果或错误信息, 是否出错("true"/"false")}
 */
public class ExpressionHandler {
    static final int ERR_SYNTAX = 1;
    static final int ERR_DIV_ZERO = 2;
    static final int ERR_OVERFLOW = 3;

    /**
     * Reset at the start of every calculation, so a stop from an earlier run does not cancel the
     * next one.
     */
    private static volatile boolean stopped;

    public static String[] calculation(String exp) {
        stopped = false;
        Result result;
        try {
            Parser parser = new Parser(exp);
            result = new Result(parser.expr());
            // Input the parser could not use makes the whole expression invalid. Example: "2(3)"
            // reads 2, stops at '(' and leaves pos at 1 of 4. "2i" fails the same way, because
            // placing values side by side is not multiplication.
            if (parser.pos != exp.length()) {
                result = new Result(ERR_SYNTAX);
            }
        } catch (IllegalArgumentException e) {
            result = new Result(ERR_SYNTAX);
        }
        // A stopped run gives no message, only the error flag, whatever the parser had reached.
        if (stopped) {
            return new String[]{"", "true"};
        }
        if (!result.isFatalError() && (Double.isInfinite(result.val.re) || Double.isInfinite(result.val.im))) {
            result = new Result(ERR_OVERFLOW);
        }
        if (result.isFatalError()) {
            return new String[]{message(result.getError()), "true"};
        }
        result.setAnswer(format(result.val));
        return new String[]{result.val.answer, "false"};
    }

    public static void stop() {
        stopped = true;
    }

    private static String message(int err) {
        switch (err) {
            case ERR_DIV_ZERO:
                return "除数不能为0";
            case ERR_OVERFLOW:
                return "数值溢出";
            default:
                return "表达式错误";
        }
    }

    private static String format(Complex c) {
        String re = number(c.re);
        // Examples: re 3, im -1 gives "3-i"; re 0, im 2 gives "2i"; re 0, im -1 gives "-i".
        if (c.im == 0) {
            return re;
        }
        String im = number(Math.abs(c.im));
        im = (im.equals("1") ? "" : im) + "i";
        if (c.re == 0) {
            return (c.im < 0 ? "-" : "") + im;
        }
        return re + (c.im < 0 ? "-" : "+") + im;
    }

    // 按有效位数取舍，去掉末尾的 0
    private static String number(double d) {
        if (d == 0) {
            return "0";
        }
        // The BigDecimal holds the double's exact binary value, so rounding to Result.precision
        // significant digits is what removes its long tail.
        return new BigDecimal(d).round(new MathContext(Result.precision)).stripTrailingZeros().toPlainString();
    }

    private static class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        // expr := term (('+'|'-') term)*
        Complex expr() {
            Complex v = term();
            while (!stopped && pos < s.length()) {
                char c = s.charAt(pos);
                if (c == '+') {
                    pos++;
                    // Example: for "2+3*4", term reads 2 and stops at '+'; expr then adds term's
                    // 3*4 and returns 14.
                    v = v.add(term());
                } else if (c == '-') {
                    pos++;
                    v = v.sub(term());
                } else {
                    break;
                }
            }
            return v;
        }

        // term := unary (('•'|'*'|'/') unary)*
        Complex term() {
            Complex v = unary();
            while (!stopped && pos < s.length()) {
                char c = s.charAt(pos);
                if (c == '•' || c == '*') {
                    pos++;
                    v = v.mul(unary());
                } else if (c == '/') {
                    pos++;
                    v = v.div(unary());
                } else {
                    break;
                }
            }
            return v;
        }

        Complex unary() {
            // Signs are handled here, below term, so "-2*3" reads as (-2)*3, and "--2" becomes
            // 0-(0-2) = 2.
            if (pos < s.length() && s.charAt(pos) == '-') {
                pos++;
                return new Complex(0).sub(unary());
            }
            if (pos < s.length() && s.charAt(pos) == '+') {
                pos++;
                return unary();
            }
            return primary();
        }

        Complex primary() {
            if (pos >= s.length()) {
                throw new IllegalArgumentException();
            }
            char c = s.charAt(pos);
            if (c == '(') {
                pos++;
                Complex v = expr();
                if (pos >= s.length() || s.charAt(pos) != ')') {
                    throw new IllegalArgumentException();
                }
                pos++;
                return v;
            }
            if (c == 'i') {
                pos++;
                return new Complex(0, 1);
            }
            if (s.startsWith("ans", pos)) {
                pos += 3;
                // The stored answer is parsed as an expression of its own and must be consumed
                // fully, otherwise it is a syntax error.
                Parser p = new Parser(Constants.ans);
                Complex v = p.expr();
                if (p.pos != p.s.length()) {
                    throw new IllegalArgumentException();
                }
                return v;
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                pos++;
            }
            // 空数字、单独的小数点或多个小数点均为语法错误（NumberFormatException 是 IllegalArgumentException）
            return new Complex(Double.parseDouble(s.substring(start, pos)));
        }
    }
}
