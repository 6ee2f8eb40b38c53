package ralrarex.android.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ralrarex.android.plugin.licensingV1.LicenseChecker.*;

import android.content.*;
import android.os.*;
import main.Main;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import ralrarex.android.plugin.licensingV1.LicenseChecker;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    private final Main main = Robolectric.buildActivity(Main.class, launch).setup().get();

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
        assertEquals(RESULT_DONT_ALLOW, checker.getResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STATE_RECEIVED, checker.getState());
        assertEquals(RESULT_DONT_ALLOW, checker.getResult());
        assertEquals(RESPONSE_NOT_LICENSED, checker.getResponseCode());
    }

    /** The start, not a test: launches the game, then calls each plugin as the engine's scripts do. */
    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void play() throws Exception {
            var game = new PluginsTest();
            var licence = new LicenseChecker(game.main);
            licence.doCheck();
            shadowOf(Looper.getMainLooper()).idle();
            licence.onDestroy();
            System.out.println("launched " + game.main.getComponentName() + "\nlicence state "
                    + licence.getState() + ", result " + licence.getResult() + ", response "
                    + licence.getResponseCode());
        }
    }
}
