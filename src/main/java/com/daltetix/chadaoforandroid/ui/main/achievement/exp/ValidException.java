/*
 * The message constructor stores text for getMessage; the no-argument one leaves it null.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.exp;

/**
 * 继承运行时异常，不需要主动捕获
 */
public class ValidException extends RuntimeException {
  public ValidException() {
  }

  public ValidException(String message) {
    super(message);
  }
}
