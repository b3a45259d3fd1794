/*
 * LitePal-persisted record holding a session key, a token and a department id.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.helper;

import org.litepal.crud.LitePalSupport;

public class TokenBean extends LitePalSupport {
  public String sessionKey;

  public String departId;

  public int id;

  public String token;
}
