/*
 * Validator contract pairing a boolean check with a doValid step; Interceptor lists classes that
 * implement it.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.action;

public interface Valid {
  boolean check();
  void doValid();
}
