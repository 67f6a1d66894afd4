/*
 * Presses back twice on the main screen. The first press only warns with a toast. The second must
 * call System.exit, which a temporary security manager turns into an exception the test can catch.
 */
package train.sr.android.mvvm.main.page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Leaving the app with back pressed twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Stops System.exit, so the test can see that the app asked to end its process. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        // The previous manager is kept and put back in finally, so later tests exit normally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            main.onBackPressed();
            // Reached only if onBackPressed returned without trying to exit.
            throw new AssertionError("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }
}
