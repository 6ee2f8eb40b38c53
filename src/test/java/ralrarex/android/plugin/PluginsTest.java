package ralrarex.android.plugin;

import static org.junit.Assert.*;

import android.content.*;
import main.Main;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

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

    /** The start, not a test: launches the game, then calls each plugin as the engine's scripts do. */
    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void play() throws Exception {
            var game = new PluginsTest();
            System.out.println("launched " + game.main.getComponentName());
        }
    }
}
