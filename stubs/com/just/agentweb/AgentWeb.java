// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a real android.webkit.WebView with a thin progress bar, added to
// the given parent, JavaScript on, links kept inside it, Java objects exposed to the page.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, boolean indicator) {
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient leaves every link, including tel: and mailto:, to the WebView
        // itself; the library's default client hands such schemes to other apps through intents.
        webView.setWebViewClient(new WebViewClient());
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (indicator) {
            final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (3 * activity.getResources().getDisplayMetrics().density)));
            // Only progress is handled here; the library's chrome client also serves file pickers
            // for file inputs on the page, which get no chooser in this stub.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
                }
            });
        }
        parent.addView(frame, lp);
        jsInterfaceHolder = new JsInterfaceHolder();
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(activity, parent, lp);
        }
    }

    public static class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams lp;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.lp = lp;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(this, true);
        }
    }

    public static class CommonBuilder {
        private final IndicatorBuilder indicatorBuilder;
        private final boolean indicator;

        CommonBuilder(IndicatorBuilder indicatorBuilder, boolean indicator) {
            this.indicatorBuilder = indicatorBuilder;
            this.indicator = indicator;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(indicatorBuilder.activity, indicatorBuilder.parent, indicatorBuilder.lp, indicator));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }
}
