/*
 * Plugin settings; the attestation URL stays mutable so tests can redirect it.
 */
package ralrarex.android.plugin;

public final class Config {
    // The Play Console's licence key is not part of this source.
    public static final String LICENSE_KEY = "";
    public static String SAFETY_NET_URL = "http://localhost:8080/";
}
