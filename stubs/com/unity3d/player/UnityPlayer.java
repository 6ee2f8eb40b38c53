// Stand-in for the engine: the static through which plugins reach the activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
