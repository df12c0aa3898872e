// Stand-in for the Unity engine's activity, which is not rebuilt here: its onCreate sets a plain
// view as content, standing for the game's player view, so that the ad layouts sit over it.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}
