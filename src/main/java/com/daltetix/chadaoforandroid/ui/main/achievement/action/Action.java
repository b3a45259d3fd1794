/*
 * Single callback that the sync menu implements so that a later call can reopen the tile chosen
 * before binding.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.action;

public interface Action {
  void call();
}
