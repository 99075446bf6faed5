// Stand-in for the ads and sign-in SDK's interface to the game.
package cn.herofight.common;

public interface CommonJniAdapter {
    void runOnGLThread(Runnable run);
    void runOnUiThread(Runnable run);
    void sendEventToJs(String event);
    void sendUserInfo(String nick, String head);
    void sendEventToJs(String event, String data);
}
