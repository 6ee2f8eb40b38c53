/*
 * Runs a blocking attestation round trip with the server at Config.SAFETY_NET_URL. attest asks the
 * server whether checking is enabled for the pid and package, fetches a nonce, requests a
 * SafetyNet attestation with that nonce through a GoogleApiClient, and sends the JWS back for
 * verification. It returns the server's integer code or a local RESULT_CODE_* error. Each server
 * call runs in a ConnectTask, but attest waits on it with get(). It also calls blockingConnect and
 * await, which GoogleApiClient does not allow on the main thread. The mode chooses between a GET
 * and a POST request.
 */
package ralrarex.android.plugin.safetynet;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import ralrarex.android.plugin.Config;

public final class SafetyNetAttester {
static {
mOmoqUqGcBXBa.classesab0(75);
}

    /**
     * Holds the code from the latest attest call; every return path of attest assigns it.
     */
    private int errorCode_ = RESULT_CODE_SUCCESS;

    //Result code
    public static final int RESULT_CODE_SUCCESS = 0;
    /**
     * Several codes, such as 107, 120 and 130 to 240, are never assigned in this class. attest can
     * return them only as integers parsed from server replies.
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

    public final int attest(Activity activity, int pid, int mode) {
        // Stored first because checkSafetyNetEnabled and every ConnectTask read them. mode_
        // becomes the task's third parameter, "0" or "1".
        activity_ = activity;
        mode_ = String.valueOf(mode);
        // For example, mode 2 returns 110 before any network call is made.
        if (mode != 0 && mode != 1) {
            return errorCode_ = RESULT_CODE_ACTION_NOT_SUPPORTED;
        }
        try {
            // A missing reply or non-numeric text throws and becomes 102. A non-zero server code
            // ends attest with that code.
            errorCode_ = checkSafetyNetEnabled(pid);
        } catch (Exception e) {
            return errorCode_ = RESULT_CODE_ERROR_CHECK_ENABLED_COMMUNICATION;
        }
        if (errorCode_ != RESULT_CODE_SUCCESS) {
            return errorCode_;
        }
        // The nonce is the server's raw reply bytes, used unchanged.
        byte[] nonce = getRequestNonce();
        if (nonce == null) {
            return errorCode_ = RESULT_CODE_ERROR_GET_NONCE_COMMUNICATION;
        }
        GoogleApiClient client = buildGoogleApiClient(activity);
        if (client == null) {
            return errorCode_ = RESULT_CODE_ERROR_GOOGLE_PLAY_SERVICES_COMMUNICATION;
        }
        // await blocks until the result arrives. The client is disconnected before the status
        // check, so it is released on both paths.
        SafetyNetApi.AttestationResult result = SafetyNet.SafetyNetApi.attest(client, nonce).await();
        client.disconnect();
        if (!result.getStatus().isSuccess()) {
            return errorCode_ = RESULT_CODE_ERROR_SAFETY_NET_COMMUNICATION;
        }
        return errorCode_ = verify(result.getJwsResult(), pid);
    }

    private Activity activity_;
    private String mode_;

    /**
     * The POST path: setDoOutput makes the connection send the query bytes as the request body.
     * Any IOException yields null, which callers map to their communication error codes.
     */
    private final byte[] connect(String urlStr, String query) {
        try {
            URLConnection connection = new URL(urlStr).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(query.getBytes());
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The GET path: the query is appended after '?' in the URL, and an IOException yields null.
     */
    private final byte[] connectPhp(String urlStr, String query) {
        try (InputStream in = new URL(urlStr + "?" + query).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * blockingConnect waits for the connection. The client is returned only if connected;
     * otherwise null, which attest turns into 103.
     */
    private final GoogleApiClient buildGoogleApiClient(Context context) {
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(SafetyNet.API).build();
        return client.blockingConnect().isSuccess() ? client : null;
    }

    /**
     * The reply is read as decimal text; for example, "0" equals RESULT_CODE_SUCCESS and attest
     * continues.
     */
    private final int checkSafetyNetEnabled(int pid) throws Exception {
        byte[] reply = new ConnectTask().execute(Config.SAFETY_NET_URL,
                "action=enabled&pid=" + pid + "&package=" + activity_.getPackageName(), mode_).get();
        if (reply == null) {
            throw new IOException("no reply");
        }
        return Integer.parseInt(new String(reply));
    }

    private final byte[] getRequestNonce() {
        try {
            // Interruption or task failure inside get() becomes null, which attest maps to 104.
            return new ConnectTask().execute(Config.SAFETY_NET_URL, "action=nonce", mode_).get();
        } catch (Exception e) {
            return null;
        }
    }

    private final int verify(String result, int pid) {
        try {
            byte[] reply = new ConnectTask().execute(Config.SAFETY_NET_URL,
                    "action=verify&pid=" + pid + "&jws=" + result, mode_).get();
            // A null reply and unparsable text both end as 106.
            return reply == null ? RESULT_CODE_ERROR_JWS_VALIDATION_COMMUNICATION
                    : Integer.parseInt(new String(reply));
        } catch (Exception e) {
            return RESULT_CODE_ERROR_JWS_VALIDATION_COMMUNICATION;
        }
    }

    /**
     * Non-static, so doInBackground can call the outer connect helpers. Its parameters are the
     * URL, the query and the mode, in that order.
     */
    private class ConnectTask extends AsyncTask<String, Void, byte[]> {
static {
mOmoqUqGcBXBa.classesab0(246);
}

        /**
         * Written only by doInBackground, on the task's background thread.
         */
        private boolean isRunning_;

        public boolean isRunning() {
            return isRunning_;
        }

@Override
        protected byte[] doInBackground(String ... params) {
            isRunning_ = true;
            // "1" selects the GET helper. Any other value, in practice "0", selects POST.
            byte[] reply = params[2].equals("1") ? connectPhp(params[0], params[1])
                    : connect(params[0], params[1]);
            isRunning_ = false;
            return reply;
        }
    }

}
