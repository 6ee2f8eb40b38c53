// Stand-in for the licence library with its server: answers later, not licensed (1), and refuses.
package com.android.vending.licensingV1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
    /**
     * Ignores all arguments; the library stores and uses them.
     */
    public LicenseChecker(Context context, StrictPolicy policy, String encodedPublicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.setResponseCode(1);
            callback.dontAllow();
        });
    }

    public void onDestroy() {
    }
}
