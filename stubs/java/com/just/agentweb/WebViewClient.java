// Stand-in for AgentWeb (com.just.agentweb), written from the app's calls: the page client the app
// subclasses; it is android.webkit.WebViewClient itself.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
