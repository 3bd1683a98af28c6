/*
 * Runs a named script function in a WebView, with the arguments encoded as JSON.
 */
package app.bridge;

import android.webkit.WebView;

import org.json.JSONArray;

import java.util.Arrays;

/**
 * Calls a script function in a WebView, its arguments written as JSON values.
 */
public final class ScriptInvoker {
    public static final ScriptInvoker instance = new ScriptInvoker();

    public void callFunction(WebView webView, String function, Object[] args) {
        String list = new JSONArray(Arrays.asList(args)).toString();
        // For args 1 and "x", JSONArray prints [1,"x"]; dropping the brackets gives f(1,"x"), and
        // no args give f().
        webView.evaluateJavascript(function + "(" + list.substring(1, list.length() - 1) + ")", null);
    }
}
