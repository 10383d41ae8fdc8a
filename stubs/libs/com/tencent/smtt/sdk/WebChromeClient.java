/**
 * Stand-in for Tencent X5's WebChromeClient (see WebView): the load progress of the system WebView.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
