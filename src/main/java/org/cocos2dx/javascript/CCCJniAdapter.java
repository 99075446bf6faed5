/*
 * Forwards native Android events into the Cocos2d-x JavaScript runtime. Each sender moves onto the
 * GL thread through the activity, then builds a call on window.native and evaluates it there. User
 * info strings are escaped before quoting, while ad event data is passed through as a raw
 * expression.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import cn.herofight.common.CommonJniAdapter;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CCCJniAdapter implements CommonJniAdapter {
    /**
     * Casts the current Cocos2dx context to AppActivity, so it throws ClassCastException if the
     * running activity is any other type.
     */
    @Override
    public void runOnGLThread(Runnable run){
        ((AppActivity)Cocos2dxActivity.getContext()).runOnGLThread(run);
    }

    @Override
    public void runOnUiThread(Runnable run){
        ((AppActivity)Cocos2dxActivity.getContext()).runOnUiThread(run);
    }

    // Escapes a value so it can be embedded in a double-quoted JS string literal
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added by later replacements are
        // not doubled again; for example, a"b becomes a\"b.
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    @Override
    public void sendEventToJs(final String event) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Any event other than these two is dropped silently.
                if ("pauseGame".equals(event)) {
                    Cocos2dxJavascriptJavaBridge.evalString("window.native.pauseGame();");
                } else if ("resumeGame".equals(event)) {
                    Cocos2dxJavascriptJavaBridge.evalString("window.native.resumeGame();");
                }
            }
        });
    }

    @Override
    public void sendUserInfo(final String nick, final String head) {
        Log.d("wob2025","sendUserInfo nick and head "+nick+head);
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // A null nick or head stays null after escaping, and %s renders it as the text
                // null, so JS receives the string "null".
                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "window.native.getUserInfoCb(\"%s\", \"%s\")", escapeJsString(nick), escapeJsString(head)));
            }
        });
    }

    @Override
    public void sendEventToJs(final String event, final String data) {
        Log.i("wob2025",event);
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Only these two events are forwarded. Data is inserted unquoted, so it must
                // already be a valid JavaScript expression such as true or a number.
                if ("isReward".equals(event) || "isLoaded".equals(event)) {
                    String cmd =  String.format(Locale.US, "window.native.m_jniCallBack(\"%s\", %s)", event, data);
                    Log.d("wob2025-jni", "执行js代码: " + cmd);
                    Cocos2dxJavascriptJavaBridge.evalString(cmd);
                }
            }
        });
    }
}
