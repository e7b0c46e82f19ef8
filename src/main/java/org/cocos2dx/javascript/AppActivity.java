/*
 * Hands activity creation to Platform's setup and the back key to Platform's exit handling, in
 * place of the default close.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        Platform.onExit(this);
    }
}
