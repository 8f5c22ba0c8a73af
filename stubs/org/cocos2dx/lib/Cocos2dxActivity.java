// Stand-in for the cocos2d-x engine's Cocos2dxActivity, which starts the engine and the game.
// Neither is rebuilt here: this is a plain Activity, so that AppActivity can be started and shown.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Empty body, so unlike the engine's class it loads no native library and creates no GL surface
 * view.
 */
public class Cocos2dxActivity extends Activity {
}
