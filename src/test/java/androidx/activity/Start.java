/*
 * Runs the app from its launcher intent and narrates the session on standard output. settle
 * advances the looper and follows every activity start that names a component by building that
 * activity. It also prints log lines tagged xglo that it has not printed yet, a toast that
 * changed, and the visible texts of the current screen or of a dialog that is showing. start
 * settles before each tap and taps the first visible TextView whose text equals the entry, ending
 * as soon as one is not found.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (not a test): opens the launcher activity through its launcher intent against
 * the running stand-in server, prints each screen with its texts, and taps, in order, the views
 * whose texts -Dtaps lists (comma-separated). See README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Count of xglo log lines already printed, so each settle prints only new ones.
     */
    private int logs;
    /**
     * Last toast text printed, so a toast is printed only when it changes.
     */
    private String toast;

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(intent);
        // An empty property splits into one empty string, so the loop settles once and stops;
        // "A,B" settles before each of the two taps.
        for (String tap : System.getProperty("taps", "").split(",")) {
            activity = settle(activity);
            if (tap.isEmpty()) {
                break;
            }
            View view = find(root(activity), tap);
            System.out.println(view == null ? "== no view shows \"" + tap + "\"" : "== tap \"" + tap + "\"");
            if (view == null) {
                // Ends without a final settle when no view shows the text.
                return;
            }
            view.performClick();
        }
        // After the last tap the app is settled once more to print where it led.
        if (!System.getProperty("taps", "").isEmpty()) {
            settle(activity);
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // Throws if the component's class is missing or is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the app for a while (ten seconds of its clock), following the screens it opens.
     */
    private Activity settle(Activity activity) throws Exception {
        // Always runs all 200 rounds, even when nothing changes, and the latest started activity
        // becomes the one followed.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            // Starts through the application are checked before the activity's own, and at most
            // one intent is taken per round.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                activity = open(next);
            } else if (next != null) {
                // Intents without a component, such as ones opening a URL, are only printed.
                System.out.println("== opens " + next.getAction() + " " + next.getData());
            }
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("xglo");
        for (; logs < items.size(); logs++) {
            System.out.println("   log: " + items.get(logs).msg);
        }
        String latest = ShadowToast.getLatestToast() == null ? null : AppTest.toast();
        if (latest != null && !latest.equals(toast)) {
            toast = latest;
            System.out.println("   toast: " + toast);
        }
        List<String> texts = new ArrayList<>();
        texts(root(activity), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + (root(activity) == activity.getWindow().getDecorView() ? "" : " + dialog") + ": " + texts);
        return activity;
    }

    private View root(Activity activity) {
        // Only the most recently created dialog is considered; once it is dismissed the activity's
        // window is used even if an older dialog still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private void texts(View view, List<String> out) {
        // A hidden view hides its whole subtree, so only what is on screen is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private View find(View view, String text) {
        // Depth-first and first match wins; unlike texts, children of a hidden group are still
        // searched, and only the matching view must be visible.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
