/*
 * Turns the builder's parent, layout params, clients and settings into one platform WebView added
 * to that parent. go binds the settings hook before it sets the clients and loads the url. destroy
 * removes and destroys that same view, and the JS holder, creator and loader all act on it.
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the AgentWeb library (not served): builds a real android.webkit.WebView in the
 * given parent, sets the clients and settings, and loads the url.
 */
public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface UrlLoader {
        void loadUrl(String url);
    }

    private final ViewGroup parent;
    private final WebView webView;

    private AgentWeb(ViewGroup parent, WebView webView) {
        this.parent = parent;
        this.webView = webView;
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public UrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public void destroy() {
        parent.removeView(webView);
        webView.destroy();
    }

    /** Collects the parent, clients and settings; go(url) makes the WebView and loads the url. */
    public static class Builder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private AbsAgentWebSettings settings;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * No progress bar is added in this stub, unlike AgentWeb, whose default indicator shows
         * page-load progress.
         */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = new WebView(fragment.requireActivity());
            parent.addView(webView, layoutParams);
            AgentWeb agentWeb = new AgentWeb(parent, webView);
            if (settings != null) {
                settings.bindAgentWebSupport(agentWeb);
            }
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            webView.loadUrl(url);
            return agentWeb;
        }
    }
}
