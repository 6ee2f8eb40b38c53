// Stand-in for the game's attestation server, on loopback: it issues nonces and checks pids and JWS.
package gameserver;

import static ralrarex.android.plugin.safetynet.SafetyNetAttester.*;

import android.net.Uri;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.*;
import org.json.*;

public class AttestationServer {
    private final Set<String> nonces = new HashSet<>();
    private final HttpServer server;

    public AttestationServer(Map<Integer, String> packageNames) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            Uri request = Uri.parse("?" + (exchange.getRequestMethod().equals("POST")
                    ? new String(exchange.getRequestBody().readAllBytes())
                    : exchange.getRequestURI().getRawQuery()));
            byte[] reply = new byte[24];
            if (request.getQueryParameter("action").equals("nonce")) {
                new SecureRandom().nextBytes(reply);
                nonces.add(Base64.getEncoder().encodeToString(reply));
            } else {
                String packageName = packageNames.get(Integer.valueOf(request.getQueryParameter("pid")));
                reply = String.valueOf(check(request, packageName)).getBytes();
            }
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private int check(Uri request, String packageName) throws IOException {
        if (request.getQueryParameter("action").equals("enabled")) {
            return packageName == null ? RESULT_CODE_PID_DEFINITION
                    : packageName.equals(request.getQueryParameter("package")) ? RESULT_CODE_SUCCESS
                    : RESULT_CODE_ERROR_CHECK_ENABLED_PACKAGE_NAME_UNDEFINED;
        }
        try {
            JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder()
                    .decode(request.getQueryParameter("jws").split("\\.")[1])));
            return !nonces.remove(payload.getString("nonce")) ? RESULT_CODE_INVALID_NONCE
                    : payload.getString("apkPackageName").equals(packageName) ? RESULT_CODE_SUCCESS
                    : RESULT_CODE_INVALID_PACKAGE_NAME;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
