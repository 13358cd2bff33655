package com.just.agentweb;

/** Stand-in for AgentWeb's WebChromeClient: the platform's, unchanged. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
