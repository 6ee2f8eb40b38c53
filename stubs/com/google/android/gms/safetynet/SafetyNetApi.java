// Stand-in for SafetyNet: attests with an unsigned JWS that names the nonce, package and a passing device.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.*;
import java.util.Base64;
import java.util.Map;
import org.json.JSONObject;

public class SafetyNetApi {
    public PendingResult<AttestationResult> attest(GoogleApiClient client, byte[] nonce) {
        String payload = new JSONObject(Map.of("nonce", Base64.getEncoder().encodeToString(nonce),
                "timestampMs", System.currentTimeMillis(),
                "apkPackageName", client.getContext().getPackageName(),
                "ctsProfileMatch", true, "basicIntegrity", true)).toString();
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String jws = base64.encodeToString("{\"alg\":\"none\"}".getBytes()) + "."
                + base64.encodeToString(payload.getBytes()) + ".";
        AttestationResult result = () -> jws;
        // Ready at once: await never blocks or fails, unlike the service.
        return () -> result;
    }

    public interface AttestationResult extends Result {
        String getJwsResult();

        default Status getStatus() {
            return Status.RESULT_SUCCESS;
        }
    }
}
