// Stand-in for the licence library's callback.
package com.android.vending.licensingV1;

public interface LicenseCheckerCallback {
    void allow();

    void dontAllow();

    void applicationError(ApplicationErrorCode errorCode);

    void setResponseCode(int responseCode);

    enum ApplicationErrorCode {
    }
}
