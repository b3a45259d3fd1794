/*
 * Shows a goods description page from a URL in an AgentWeb browser placed inside the containerWeb
 * frame. The browser is only built when setGoodBodyUrl is called, and that needs containerWeb
 * already bound, so callers must wait until the fragment's view exists. Until then mAgentWeb stays
 * null and the lifecycle overrides skip it. After that, pause, resume and destroy are passed on to
 * AgentWeb's web lifecycle.
 */
package com.daltetix.chadaoforandroid.fragment.purchase_good;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.fragment.base.BaseFragment;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

public class GoodImageDetailFrag extends BaseFragment {

  @BindView(R.id.containerWeb)
  FrameLayout containerWeb;
  /**
   * Null until setGoodBodyUrl runs. Each further call replaces it with a new instance.
   */
  private AgentWeb mAgentWeb;


  public static Fragment getInstance() {
    return new GoodImageDetailFrag();
  }

  @Override
  public Object setLayout() {
    return R.layout.frag_good_image_text_purchase;
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onBindView(@Nullable Bundle savedInstanceState,
                         @Nullable Unbinder unbinder) {
  }


  /**
   * The two -1 values are MATCH_PARENT, so the web view fills containerWeb. The custom client
   * stops loading on certificate errors.
   */
  public void setGoodBodyUrl(String goodBodyUrl) {
    mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
      .setAgentWebParent(containerWeb, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
      .closeIndicator()
      .setWebViewClient(getWebViewClient())
      .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
      .createAgentWeb()
      .ready()
      .go(goodBodyUrl);
  }

  @Override
  public void onPause() {
    // The null checks cover a fragment paused, resumed or destroyed before any URL was set.
    if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
      mAgentWeb.getWebLifeCycle().onPause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
      mAgentWeb.getWebLifeCycle().onResume();
    }
    super.onResume();
  }

  @Override
  public void onDestroy() {
    if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
      mAgentWeb.getWebLifeCycle().onDestroy();
    }
    super.onDestroy();
  }


  private WebViewClient getWebViewClient() {
    return new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //证书错误时停止加载
        handler.cancel();
      }
    };
  }
}
