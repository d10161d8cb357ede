/*
 * Robolectric tests for several small classes. A settings dialog whose buttons use
 * `SettingsClickListener` is checked through the activities it starts and the flags it sets.
 * `JsWebView` is shown to post its script to the handler rather than run it at once. The remaining
 * tests check `ManagementState`'s text and `SingletonListMapper`'s output list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallFilesTest {
    /**
     * JUnit makes a new test object per test method, so each test gets its own activity and an
     * empty queue of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * `kind` selects the settings target: 0 is the app-details page, 1 is the notification
     * settings. Listener index 0 is wired to the positive button and 1 to the negative. Idling the
     * main looper afterwards runs any work the click posted.
     */
    private void click(int kind, int button) {
        SettingsContext settings = new SettingsContext(kind, activity);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton("Settings", new SettingsClickListener(settings, 0))
                .setNegativeButton("Cancel", new SettingsClickListener(settings, 1)).show();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsButtonsOpenSettingsAndReport() {
        String name = activity.getPackageName();
        com.onesignal.k.h(false, 0);
        click(0, DialogInterface.BUTTON_POSITIVE);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + name, details.getDataString());
        assertTrue(com.onesignal.k.fallbackToSettings);
        assertEquals(2, com.onesignal.k.result);

        // Cleared first so that its being true afterwards can only come from this click.
        com.onesignal.n.b = false;
        click(1, DialogInterface.BUTTON_POSITIVE);
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals(name, notifications.getStringExtra("app_package"));
        assertEquals(name, notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // The notification intent carries the package under both extra keys as well as the app's
        // uid.
        assertEquals(activity.getApplicationInfo().uid, notifications.getIntExtra("app_uid", -1));
        assertTrue(com.onesignal.n.b);

        com.onesignal.k.h(false, 0);
        // For kind 0 the cancel button must leave the same values as the settings button.
        click(0, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(com.onesignal.k.fallbackToSettings);
        assertEquals(2, com.onesignal.k.result);
        click(1, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(com.onesignal.n.accepted);
        // Earlier intents were already taken from the queue, so null here shows that neither
        // cancel click started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callJsFunctionEvaluatesOnTheHandler() {
        JsWebView view = new JsWebView(new AppContext(activity), new Handler(Looper.getMainLooper()), null);
        view.callJsFunction("f", "{\"a\":1}");
        // Nothing is evaluated until the main looper runs the posted call.
        assertNull(shadowOf(view).getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idle();
        // The call text is the function name, the argument in parentheses and a semicolon.
        assertEquals("f({\"a\":1});", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void managementStatePrintsItsCode() {
        // The text is the state's code, not the enum constant's name.
        assertEquals("3", ManagementState.ENTERPRISE_MANAGED.toString());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void singletonListMapperWrapsTheConvertedMessage() {
        AdRequestMessage message = new AdRequestMessage();
        // JUnit only passes on `UnsupportedOperationException`, so a failed equality assertion,
        // which throws `AssertionError`, still fails the test; `add` must be what throws.
        List list = (List) SingletonListMapper.INSTANCE.apply(message);
        assertEquals(List.of(MessageConverter.convert(message)), list);
        list.add("more");
    }
}
