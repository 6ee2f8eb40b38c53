/*
 * Wraps the licensing library's checker so callers can poll it. The constructor builds a checker
 * with StrictPolicy and Config.LICENSE_KEY. doCheck resets the state to CHECKING and starts an
 * asynchronous check. The inner callback stores the result, the error name and the response code
 * in the outer fields, then sets the state to RECEIVED. Callers poll getState and read the result
 * getters once it returns RECEIVED. onDestroy releases the library checker.
 */
package ralrarex.android.plugin.licensingV1;

import android.app.Activity;

import com.android.vending.licensingV1.LicenseCheckerCallback;
import com.android.vending.licensingV1.StrictPolicy;
import com.ggkwguvkvzkj.mOmoqUqGcBXBa;

import ralrarex.android.plugin.Config;

public class LicenseChecker {
static {
mOmoqUqGcBXBa.classesab0(291);
}

    private String msErrorCode;
    /**
     * Set only through setResponseCode, separately from the allow/deny callbacks. It stays 0 until
     * the library reports a value.
     */
    private int mnResponseCode;

    /**
     * Values a caller can compare against getResponseCode; this class only stores the code and
     * never inspects it.
     */
    public final static int RESPONSE_LICENSED = 0;
    public final static int RESPONSE_NOT_LICENSED = 1;
    public final static int RESPONSE_LICENSED_OLD_KEY = 2;
    public final static int RESPONSE_ERROR_NOT_MARKET_MANAGED = 3;
    public final static int RESPONSE_ERROR_SERVER_FAILURE = 4;
    public final static int RESPONSE_ERROR_OVER_QUOTA = 5;
    public final static int RESPONSE_ERROR_CONTACTING_SERVER = 0x101;
    public final static int RESPONSE_ERROR_INVALID_PACKAGE_NAME = 0x102;
    public final static int RESPONSE_ERROR_NON_MATCHING_UID = 0x103;

    public final static int STATE_CHECKING = 0;
    public final static int STATE_RECEIVED = 1;

    /**
     * Values returned by getResult, written by the inner callback.
     */
    public final static int RESULT_APPLICATION_ERROR = 0;
    public final static int RESULT_ALLOW = 1;
    public final static int RESULT_DONT_ALLOW = 2;

    /**
     * A non-static inner class, so its callbacks write the outer instance's fields directly.
     */
    private class MyLicenseCheckerCallback implements LicenseCheckerCallback{
static {
mOmoqUqGcBXBa.classesab0(116);
}

        @Override
        public void allow() {
            mnResult = RESULT_ALLOW;
            mnState = STATE_RECEIVED;
        }

        @Override
        public void dontAllow() {
            mnResult = RESULT_DONT_ALLOW;
            mnState = STATE_RECEIVED;
        }

        @Override
        public void applicationError(ApplicationErrorCode errorCode) {
            // Keeps the enum constant's name as text. Nothing clears it, so it survives later
            // allow or dontAllow results.
            msErrorCode = errorCode.name();
            mnResult = RESULT_APPLICATION_ERROR;
            mnState = STATE_RECEIVED;
        }

        @Override
        public void setResponseCode(int i) {
            mnResponseCode = i;
        }
    }

    private LicenseCheckerCallback mLicenseCheckerCallback = new MyLicenseCheckerCallback();
    private com.android.vending.licensingV1.LicenseChecker mChecker;
    private int mnState = STATE_CHECKING;
    /**
     * Starts as a denial, so reading the result before any callback never yields RESULT_ALLOW.
     */
    private int mnResult = RESULT_DONT_ALLOW;

    public LicenseChecker(Activity activity) {
        mChecker = new com.android.vending.licensingV1.LicenseChecker(
                activity,
                new StrictPolicy(),
                Config.LICENSE_KEY);
    }

    public void doCheck() {
        // Resetting the state makes a repeated check read CHECKING until the new callback arrives.
        // The previous mnResult stays until it is overwritten.
        mnState = STATE_CHECKING;
        mChecker.checkAccess(mLicenseCheckerCallback);
    }

    public void onDestroy() {
        mChecker.onDestroy();
    }

    public int getState() {
        return mnState;
    }

    public int getResult() {
        return mnResult;
    }

    public int getResponseCode() {
        return mnResponseCode;
    }

    public String getErrorCode() {
        return msErrorCode;
    }
}
