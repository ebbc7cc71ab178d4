// Stand-in for the game engine's script bridge: logs the script where the engine would run it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
        return 0;
    }
}
