package ralrarex.android.plugin.safetynet;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SafetyNetAttester {
static {
mOmoqUqGcBXBa.classesab0(75);
}

    /**
     * Starts at 0, which equals RESULT_CODE_SUCCESS.
     */
    private int errorCode_ = 0;

    //Result code
    public static final int RESULT_CODE_SUCCESS = 0;
    /**
     * The codes are not in numeric order; error codes run from 100 to 240, and only 0 means
     * success.
     */
    public static final int RESULT_CODE_ERROR = 100;
    public static final int RESULT_CODE_ERROR_COMMUNICATION = 101;
    public static final int RESULT_CODE_ERROR_CHECK_ENABLED_COMMUNICATION = 102;
    public static final int RESULT_CODE_ERROR_CHECK_ENABLED_PACKAGE_NAME_UNDEFINED = 107;
    public static final int RESULT_CODE_ERROR_GOOGLE_PLAY_SERVICES_COMMUNICATION = 103;
    public static final int RESULT_CODE_ERROR_GET_NONCE_COMMUNICATION = 104;
    public static final int RESULT_CODE_ERROR_SAFETY_NET_COMMUNICATION = 105;
    public static final int RESULT_CODE_ERROR_JWS_VALIDATION_COMMUNICATION = 106;
    public static final int RESULT_CODE_APPLI_VERSION = 130;
    public static final int RESULT_CODE_APPLI_VERSION_DEFINITION = 160;
    public static final int RESULT_CODE_PACKAGE_NAME = 140;
    public static final int RESULT_CODE_PACKAGE_NAME_DEFINITION = 150;
    public static final int RESULT_CODE_INVALID_APK_CERTIFICATE_DIGEST = 200;
    public static final int RESULT_CODE_INVALID_APK_DIGEST = 210;
    public static final int RESULT_CODE_INVALID_NONCE = 170;
    public static final int RESULT_CODE_INVALID_TIMESTAMP = 180;
    public static final int RESULT_CODE_INVALID_PACKAGE_NAME = 190;
    public static final int RESULT_CODE_POST_JWS_NONE = 120;
    public static final int RESULT_CODE_ACTION_NOT_SUPPORTED = 110;
    public static final int RESULT_CODE_INVALID_CTS_PROFILE_MATCH_IS_FALSE = 220;
    public static final int RESULT_CODE_INVALID_BASIC_INTEGRITY_IS_FALSE = 230;
    public static final int RESULT_CODE_PID_DEFINITION = 240;

    /**
     * This is the only public entry point; connect, nonce, verify and the API client are private
     * helpers.
     */
    public final native int attest(Activity activity, int pid, int mode);

    private final native byte[] connect(String urlStr, String query);

    private final native byte[] connectPhp(String urlStr, String query);


    private final native GoogleApiClient buildGoogleApiClient(Context context);

    /**
     * Declared to throw Exception, so any caller in this class must catch it or rethrow it.
     */
    private final native int checkSafetyNetEnabled(int pid) throws Exception;

    private final native byte[] getRequestNonce();

    private final native int verify(String result, int pid);

    /**
     * This is a non-static inner class, so each task holds a reference to its attester. It takes
     * String parameters and returns raw bytes.
     */
    private class ConnectTask extends AsyncTask<String, Void, byte[]> {
static {
mOmoqUqGcBXBa.classesab0(246);
}

        private boolean isRunning_;

        public native boolean isRunning();

@Override
        protected native byte[] doInBackground(String ... params);
    }

}
