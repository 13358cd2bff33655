package com.just.agentweb;

/** Stand-in for AgentWeb's WebViewClient: the platform's, unchanged. */
public class WebViewClient extends android.webkit.WebViewClient {
}
