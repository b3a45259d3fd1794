/*
 * Keeps one TokenBean row, looked up by primary key 1, through LitePal. saveTokenInfo inserts that
 * row when it is absent and otherwise overwrites all three fields.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.helper;

import org.litepal.LitePal;

public class TokenManager {
  private TokenManager(){

  }

  /**
   * The holder class is initialised on the first call, which gives one lazily created instance.
   */
  public static TokenManager getInstance(){
    return TokenHelper.INSTANCE;
  }

  public TokenBean getTokenBean() {
    // Returns null when no row with id 1 exists yet.
    return LitePal.find(TokenBean.class, 1);
  }

  public void saveTokenInfo(String sessionKey, String token, String departId){
    TokenBean tokenBean = LitePal.find(TokenBean.class, 1);
    if (tokenBean == null) {
      tokenBean = new TokenBean();
      tokenBean.departId = departId;
      tokenBean.sessionKey = sessionKey;
      tokenBean.token = token;
      tokenBean.save();
    } else {
      tokenBean.departId = departId;
      tokenBean.sessionKey = sessionKey;
      tokenBean.token = token;
      tokenBean.update(1);
    }
  }

  private static final class TokenHelper{
    public static final TokenManager INSTANCE = new TokenManager();
  }
}
