/*
 * Robolectric tests that start the Main activity through the app's launcher intent and then
 * exercise each plugin: the licence check, interstitial ads, push messages stored through
 * MyContentProvider, and attestation against a loopback AttestationServer. The fields are
 * initialised per instance, so every test gets a freshly resumed Main. Licence answers are posted
 * to the main looper, so tests idle that looper before reading the final licence state. Example
 * runs the same calls in one sequence and prints what each returns.
 */
package ralrarex.android.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ralrarex.android.plugin.gms.api.IInterstitial.*;
import static ralrarex.android.plugin.licensingV1.LicenseChecker.*;
import static ralrarex.android.plugin.safetynet.SafetyNetAttester.*;

import android.content.*;
import android.database.sqlite.SQLiteException;
import android.os.*;
import com.google.firebase.messaging.RemoteMessage;
import gameserver.AttestationServer;
import java.util.Map;
import main.Main;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import ralrarex.android.plugin.gmsV2.Interstitial;
import ralrarex.android.plugin.licensingV1.LicenseChecker;
import ralrarex.android.plugin.notification.FCMMessageService;
import ralrarex.android.plugin.provider.MyContentProvider;
import ralrarex.android.plugin.safetynet.SafetyNetAttester;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Field initialisers run top to bottom: launch needs app, and main is started from launch.
     */
    private final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    /**
     * setup() runs the activity through create, start and resume, which launcherStartsMain checks
     * with isResumed.
     */
    private final Main main = Robolectric.buildActivity(Main.class, launch).setup().get();

    /**
     * Returns the given column of the row with the highest _id, because the query sorts by _id and
     * moveToLast picks the final row. An empty table gives null, and a missing column throws from
     * getColumnIndexOrThrow. Try-with-resources closes the cursor.
     */
    private String last(String table, String column) {
        try (var c = app.getContentResolver().query(MyContentProvider.getUri(table), null, null, null, "_id")) {
            return c.moveToLast() ? c.getString(c.getColumnIndexOrThrow(column)) : null;
        }
    }

    private void deliverMessageAndToken() {
        var bundle = new Bundle();
        // The gcm.n. keys form the notification, whose title lands in the message table's title
        // column.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Event");
        bundle.putString("stage", "3");
        bundle.putString("reward", "gold");
        // Built through Robolectric so the service's onCreate has run before its callbacks are
        // invoked directly.
        var service = Robolectric.buildService(FCMMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        service.onNewToken("token-1");
    }

    @Test
    public void launcherStartsMain() {
        assertEquals(Main.class.getName(), launch.getComponent().getClassName());
        assertTrue(main.isResumed());
    }

    @Test
    public void licenceIsRefusedWhenTheServerAnswers() {
        var checker = new LicenseChecker(main);
        checker.doCheck();
        assertEquals(STATE_CHECKING, checker.getState());
        // The result already reads DONT_ALLOW before any answer arrives, so only the state
        // separates a pending check from a finished one.
        assertEquals(RESULT_DONT_ALLOW, checker.getResult());
        // Runs the callback the licence stub posted; without this the state would stay CHECKING.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STATE_RECEIVED, checker.getState());
        assertEquals(RESULT_DONT_ALLOW, checker.getResult());
        // The stub's response code 1 surfaces here as RESPONSE_NOT_LICENSED.
        assertEquals(RESPONSE_NOT_LICENSED, checker.getResponseCode());
    }

    @Test
    public void interstitialLoadsAndClosesOrFailsAndIsNotShown() {
        var ad = Interstitial.startInterstitialAd("ad-unit");
        // The ad stub fails an empty ad unit id at once, so this ad is FAILED before anything is
        // shown.
        var none = Interstitial.startInterstitialAd("");
        assertEquals(STATE_LOADED, ad.getState());
        ad.show();
        // Showing an ad that never loaded leaves it FAILED, not CLOSED.
        none.show();
        assertEquals(STATE_CLOSED, ad.getState());
        assertEquals(STATE_FAILED, none.getState());
    }

    @Test
    public void pushMessageAndTokenAreStored() {
        deliverMessageAndToken();
        assertEquals("Event", last("message", "title"));
        // Only the payload keys outside gcm.n. are stored, together as one JSON object.
        assertEquals("{\"reward\":\"gold\",\"stage\":\"3\"}", last("message", "data"));
        assertEquals("token-1", last("token", "token"));
    }

    @Test
    public void providerKeepsRowsAndFailsOnUnknownTable() {
        var resolver = app.getContentResolver();
        var uri = MyContentProvider.getUri("token");
        var values = new ContentValues();
        values.put("token", "a");
        // Insert returns a Uri whose last segment is the new row's _id, reused in the raw
        // selection below.
        String id = resolver.insert(uri, values).getLastPathSegment();
        values.put("token", "b");
        assertEquals(1, resolver.update(uri, values, "_id = " + id, null));
        assertEquals("b", last("token", "token"));
        assertEquals(1, resolver.delete(uri, "token = ?", new String[] {"b"}));
        // Null here means the row just deleted was the table's only one.
        assertNull(last("token", "token"));
        // A table that doesn't exist makes the query throw SQLiteException rather than return an
        // empty cursor.
        assertThrows(SQLiteException.class, () -> last("nothing", "_id"));
    }

    @Test
    public void attestationPassesOverBothTransportsAndReturnsErrorCodes() throws Exception {
        // Only pid 7 is known to this server, mapped to this app's package.
        var server = new AttestationServer(Map.of(7, main.getPackageName()));
        // Must be set before attesting, since the plugin reaches the server through this URL.
        Config.SAFETY_NET_URL = server.getUrl();
        var attester = new SafetyNetAttester();
        assertEquals(RESULT_CODE_SUCCESS, attester.attest(main, 7, 0));
        // The third argument selects the transport; 0 and 1 both succeed, while 2 is rejected with
        // ACTION_NOT_SUPPORTED.
        assertEquals(RESULT_CODE_SUCCESS, attester.attest(main, 7, 1));
        // Pid 8 has no package on the server, which answers RESULT_CODE_PID_DEFINITION.
        assertEquals(RESULT_CODE_PID_DEFINITION, attester.attest(main, 8, 0));
        assertEquals(RESULT_CODE_ACTION_NOT_SUPPORTED, attester.attest(main, 7, 2));
        server.stop();
        // With the server stopped, attest reports a communication error code instead of throwing.
        assertEquals(RESULT_CODE_ERROR_CHECK_ENABLED_COMMUNICATION, attester.attest(main, 7, 0));
    }

    /** The start, not a test: launches the game, then calls each plugin as the engine's scripts do. */
    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void play() throws Exception {
            // A new PluginsTest brings its initialised fields, so this line launches Main.
            var game = new PluginsTest();
            var licence = new LicenseChecker(game.main);
            licence.doCheck();
            // Lets the licence answer arrive before the checker is destroyed.
            shadowOf(Looper.getMainLooper()).idle();
            licence.onDestroy();
            var ad = Interstitial.startInterstitialAd("game-ad-unit");
            // Read before show, which moves a loaded ad to CLOSED.
            int loaded = ad.getState();
            ad.show();
            game.deliverMessageAndToken();
            // Pid 1 is the only id this server knows.
            Config.SAFETY_NET_URL = new AttestationServer(Map.of(1, game.main.getPackageName())).getUrl();
            System.out.println("launched " + game.main.getComponentName() + "\nlicence state "
                    + licence.getState() + ", result " + licence.getResult() + ", response "
                    + licence.getResponseCode() + "\nad " + loaded + " -> " + ad.getState() + "\nmessage "
                    + game.last("message", "title") + " " + game.last("message", "data") + ", token "
                    + game.last("token", "token") + "\nattestation "
                    + new SafetyNetAttester().attest(game.main, 1, 0));
        }
    }
}
