/*
 * The app's Unity activity: its lifecycle, permission-result and activity-result callbacks only
 * forward to UnityPlayerActivity. The static initializer runs once, when the class loads and
 * before any instance exists.
 */
package main;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;
import com.unity3d.player.UnityPlayerActivity;

public class Main extends UnityPlayerActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

/**
 * Overridden only to satisfy the ActivityCompat callback interface. Calling super keeps Unity's
 * own permission handling intact.
 */
@Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    static {
        String enc = "\u06df\u06dc\u06d8\u06d8\u06d7\u06e6\u06d6\u06d8\u06dc\u06e7\u06da\u06e1\u06d6\u06d8\u06df\u06e0\u06e0\u06e0\u06d6\u06db\u06d8\u06eb\u06e4";
        loop_6:
        while (true) {
            // Each pass XORs the current string's hashCode with 198 and 0xa249a2 and picks a
            // branch. One branch calls classesab0(300) and replaces enc, so the next pass hashes a
            // new value. Another branch leaves the loop. Any other hash loops again with enc
            // unchanged.
            switch (enc.hashCode() ^ 198 ^ 0xa249a2) {
                case -1057636147: {

                    mOmoqUqGcBXBa.classesab0(300);
                    enc = "\u06e7\u06e7\u06d6\u06d6\u06da\u06dc\u06da\u06db\u06e5\u06d8\u06ec\u06ec\u06d8\u06d8\u06d9\u06db\u06e6\u06e2\u06da\u06d6";
                    continue loop_6;
                }
                case 1377395956: {
                    break loop_6;
                }
                default: {
                    continue loop_6;
                }
            }
        }

    }
}
