package train.sr.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;

import backend.Server;
import train.sr.android.mvvm.main.page.StartActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part, for running the app by hand: starts the replacement server, then the app under
 * Robolectric from its launcher (Robolectric has already run the Application's onCreate), follows the
 * activities it starts and finishes, prints the screen and reads the user's input from standard input.
 * Not a test: run it with {@code ./start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    static final String HELP = "input: tap ID|TEXT|NAME#N|@N|LINK · press ID|TEXT (long press) · type ID TEXT · back · "
            + "swipe ID left|right|up|down · rate ID STARS · wait MS · allow|deny (the system's permission question or "
            + "install-unknown-apps setting) · shot FILE.png · camera IMAGEFILE · "
            + "gps LAT LON · start (tap the app's icon again) · start ACTIVITY (the activity manager opens it) · show · quit";

    /** The task's activities, bottom first, and each one's intent and whether it was started for a result. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Boolean> forResult = new ArrayList<>();
    /** The system's permission question, while it waits for the user's answer, and the activity that asked. */
    private ShadowActivity.PermissionsRequest asked;
    private Activity asker;
    /** The system's "install unknown apps" setting, while it is open over the app, and the intent that opened it. */
    private Intent setting;
    /** Each shown web view's loaded address and the text of its page, fetched once per load. */
    private final Map<View, String[]> pages = new IdentityHashMap<>();
    private Toast toast;
    private Bitmap screen;
    /** When the main looper's clock last caught up with real time. */
    private long last = System.currentTimeMillis();

    public static void main(String[] args) throws Exception {
        Server server = Server.start(new File("stubs/server"));
        server.installTrust();
        // The JDK's TLS is set up now, before Robolectric puts its own security provider first.
        server.clientContext().createSSLEngine();
        Result r = JUnitCore.runClasses(Launcher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        System.out.println(HELP);
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                if (w[0].equals("quit")) {
                    break;
                } else if (w[0].equals("tap")) {
                    String key = line.trim().substring(4).trim();
                    View v = find(key);
                    if (!link(v, key)) {
                        tap(v);
                    }
                } else if (w[0].equals("press")) {
                    press(find(line.trim().substring(6).trim()));
                } else if (w[0].equals("type")) {
                    View v = find(w[1]);
                    v.requestFocus();
                    ((TextView) v).setText(w.length > 2 ? w[2] : "");
                } else if (w[0].equals("allow") || w[0].equals("deny")) {
                    answer(w[0].equals("allow"));
                } else if (w[0].equals("back")) {
                    View root = windows().get(windows().size() - 1);
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else if (w[0].equals("swipe")) {
                    swipe(find(w[1]), w[2]);
                } else if (w[0].equals("rate")) {
                    rate(find(w[1]), Float.parseFloat(w[2]));
                } else if (w[0].equals("wait")) {
                    settle(Long.parseLong(w[1]));
                } else if (w[0].equals("shot")) {
                    shot(new File(w[1]));
                    System.out.println("saved " + new File(w[1]).getAbsolutePath());
                    continue;
                } else if (w[0].equals("camera")) {
                    System.setProperty("camera.image", new File(w[1]).getAbsolutePath());
                    continue;
                } else if (w[0].equals("gps")) {
                    gps(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                } else if (w[0].equals("start") && w.length > 1) {
                    Application app = RuntimeEnvironment.getApplication();
                    app.startActivity(new Intent().setClassName(app, w[1]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (w[0].equals("start")) {
                    launch();
                    continue;
                } else if (!w[0].equals("show")) {
                    System.out.println(HELP);
                    continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(300);
            show();
        }
    }

    /** The user taps the app's icon on the home screen. */
    private void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        settle(300);
        show();
    }

    /** Runs the main looper (its clock in step with real time) for ms, following the activities. */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            follow();
            frame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The display draws a frame of each window (scrolls and page turns advance in drawing). */
    private void frame() {
        for (View w : windows()) {
            if (w.getWidth() > 0 && w.getHeight() > 0) {
                if (screen == null || screen.getWidth() < w.getWidth() || screen.getHeight() < w.getHeight()) {
                    screen = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
                }
                w.draw(new Canvas(screen));
            }
        }
    }

    /** Builds and shows each activity the app started, and takes finished ones off the stack. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                changed = true;
                Activity top = top();
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    shadowOf(top).getNextStartedActivityForResult();
                    asker = top;
                    asked = shadowOf(top).getLastRequestedPermission();
                    continue;
                }
                if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
                    shadowOf(top).getNextStartedActivityForResult();
                    stack.get(stack.size() - 1).pause().stop();
                    asker = top;
                    setting = intent;
                    continue;
                }
                ComponentName c = intent.resolveActivity(app.getPackageManager());
                if (c == null || !c.getPackageName().equals(app.getPackageName())) {
                    if (top != null && Phone.answer(top)) {
                        System.out.println("(the phone's camera or gallery answers: " + intent.getAction() + ")");
                    } else {
                        System.out.println("(opens outside the app: " + intent + ")");
                    }
                    continue;
                }
                ShadowActivity.IntentForResult r = top == null ? null : shadowOf(top).peekNextStartedActivityForResult();
                boolean recorded = r != null && r.intent == intent;
                if (recorded) {
                    shadowOf(top).getNextStartedActivityForResult();
                }
                // Robolectric records a plain start too, with request code -1: that one gets no result.
                boolean result = recorded && r.requestCode >= 0;
                try {
                    Class<? extends Activity> cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
                    ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent).setup();
                    if (top != null && !top.isFinishing()) {
                        stack.get(stack.size() - 1).pause().stop();
                    }
                    stack.add(next);
                    forResult.add(result);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    changed = true;
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i).pause().stop().destroy();
                    if (forResult.remove(i) && i > 0) {
                        shadowOf(stack.get(i - 1).get()).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    if (wasTop && i > 0) {
                        stack.get(i - 1).restart().resume();
                    }
                }
            }
        }
    }

    /** The user answers the system's permission question; the system hands the answer to the activity that asked. */
    private void answer(boolean allow) {
        if (setting != null) {
            // The settings page: its switch lets this app install packages; back returns to the app.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(allow);
            shadowOf(asker).receiveResult(setting, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            setting = null;
            stack.get(stack.size() - 1).restart().resume();
            return;
        }
        if (asked == null) {
            throw new IllegalStateException("no permission question is shown");
        }
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ShadowActivity.PermissionsRequest a = asked;
        asked = null;
        shadowOf(asker).internalCallDispatchActivityResult("@android:requestPermissions:", a.requestCode, Activity.RESULT_OK, data);
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The current activity's window and those shown over it (dialogs, pop-ups), bottom first. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return out;
        }
        View decor = top.getWindow().getDecorView();
        out.add(decor);
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View root = g.getRootView(name);
            Object token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
            if (root != decor && root.isShown() && token != null
                    && (token == top.getWindow().getAttributes().token || token == decor.getWindowToken())) {
                out.add(root);
            }
        }
        return out;
    }

    /** Prints the visible texts (and the clickable views without text) of each window, with view ids. */
    private void show() {
        Activity top = top();
        System.out.println("== " + (top == null ? "(no activity: the app has ended)" : top.getClass().getName()));
        List<View> ws = windows();
        for (int i = 0; i < ws.size(); i++) {
            if (i > 0) {
                System.out.println("  -- window over it:");
            }
            print(ws.get(i));
        }
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            if (text == null && toast.getView() != null) {
                text = texts(toast.getView()).trim();
            }
            System.out.println("  -- toast: " + text);
        }
        if (asked != null) {
            System.out.println("  -- the system asks: allow the app " + String.join(", ", asked.requestedPermissions) + "?  (allow | deny)");
        }
        if (setting != null) {
            System.out.println("  -- the system's setting 安装未知应用 is open: allow this app to install apps?  (allow | deny)");
        }
    }

    private void print(View v) {
        if (v instanceof WebView && v.isShown()) {
            // Robolectric's web view neither measures nor draws itself: its page is printed in its place.
            String id = v.getId() == View.NO_ID ? "-" : idName(v);
            String[] page = page((WebView) v);
            System.out.println("  " + id + " [WebView: " + page[0] + "]");
            for (String line : page[1].split("\n")) {
                System.out.println("    | " + line);
            }
            return;
        }
        if (!seen(v)) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : named(v, idName(v), 0);
        if (unnamed(v)) {
            System.out.println("  @" + (shown().stream().filter(Launcher::unnamed).collect(Collectors.toList()).indexOf(v) + 1)
                    + " [" + v.getClass().getSimpleName() + "]");
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            if (text.isEmpty() && t.getHint() != null) {
                text = "(hint) " + t.getHint();
            }
            if (!text.isEmpty() || v instanceof EditText || (v.isClickable() && !id.isEmpty())) {
                String same = id.isEmpty() && !named(v, text.trim(), 1).equals(text.trim()) ? "  [tap " + named(v, text.trim(), 1) + "]" : "";
                System.out.println("  " + (id.isEmpty() ? "-" : id) + (v instanceof EditText ? " [input]" : "")
                        + ": " + text.replace("\n", "\\n") + same + links(t));
            }
        } else if (stars(v) != null) {
            System.out.println("  " + (id.isEmpty() ? "-" : id) + " [" + v.getClass().getSimpleName() + ": " + stars(v) + " stars]");
        } else if (v instanceof ProgressBar && !((ProgressBar) v).isIndeterminate()) {
            ProgressBar bar = (ProgressBar) v;
            System.out.println("  " + (id.isEmpty() ? "-" : id) + " [" + v.getClass().getSimpleName() + ": " + bar.getProgress() + "/" + bar.getMax() + "]");
        } else if (v.isClickable() && !id.isEmpty()) {
            System.out.println("  " + id + " [" + v.getClass().getSimpleName() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i));
            }
        }
    }

    /** The address a web view loaded and its page's text (tags left out), fetched as the web view does, once per load. */
    private String[] page(WebView v) {
        String url = shadowOf(v).getLastLoadedUrl();
        String[] page = pages.get(v);
        if (page == null || !page[0].equals(String.valueOf(url))) {
            String text;
            try (InputStream in = new URL(url).openStream(); Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                text = body.next().replaceAll("(?is)<(script|style|head)\\b.*?</\\1>", "")
                        .replaceAll("(?i)<br\\s*/?>|</(p|div|h\\d|li|tr)>", "\n").replaceAll("<[^>]*>", "")
                        .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
                        .replaceAll("[ \t]+", " ").replaceAll("\\s*\n\\s*", "\n").trim();
            } catch (Exception e) {
                text = "(the page does not load: " + e + ")";
            }
            page = new String[]{String.valueOf(url), text};
            pages.put(v, page);
        }
        return page;
    }

    /** The name by which find reaches the view: the key itself, or KEY#N for the Nth shown view with that id (pass 0) or text (pass 1). */
    private String named(View v, String key, int pass) {
        List<View> same = shown().stream().filter(o -> matches(o, key, pass)).collect(Collectors.toList());
        return same.size() < 2 ? key : key + "#" + (same.indexOf(v) + 1);
    }

    /** A clickable view that shows no id name, no text and no texted child: it is reached as @N. */
    private static boolean unnamed(View v) {
        return v.isClickable() && (v.getId() == View.NO_ID || idName(v).startsWith("#")) && texts(v).trim().isEmpty();
    }

    /** The texts of a view and its children, shown or not (a toast's custom view). */
    private static String texts(View v) {
        String out = v instanceof TextView ? ((TextView) v).getText() + " " : "";
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out += texts(((ViewGroup) v).getChildAt(i));
            }
        }
        return out;
    }

    /** The links (clickable spans) in a text, which tap reaches by their text. */
    private static String links(TextView t) {
        List<String> out = new ArrayList<>();
        for (ClickableSpan span : spans(t)) {
            Spanned text = (Spanned) t.getText();
            out.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        return out.isEmpty() ? "" : "  [links: " + String.join(" · ", out) + "]";
    }

    private static ClickableSpan[] spans(TextView t) {
        return t.getText() instanceof Spanned
                ? ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class) : new ClickableSpan[0];
    }

    /** Shown and on the screen (not, e.g., a pager's neighbouring page). */
    private static boolean seen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static String idName(View v) {
        if (v.getId() >>> 24 == 0) {
            return "#" + v.getId();
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }

    /** The views on the screen, top window first, each window's views in reading order. */
    private List<View> shown() {
        return shown(false);
    }

    /** The views on the screen, top window first; topmost: in a window later (drawn over) children first. */
    private List<View> shown(boolean topmost) {
        List<View> out = new ArrayList<>();
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            shown(ws.get(i), out, topmost);
        }
        return out;
    }

    private static void shown(View v, List<View> out, boolean topmost) {
        if (seen(v)) {
            out.add(v);
            if (v instanceof ViewGroup) {
                int n = ((ViewGroup) v).getChildCount();
                for (int i = 0; i < n; i++) {
                    shown(((ViewGroup) v).getChildAt(topmost ? n - 1 - i : i), out, topmost);
                }
            }
        }
    }

    /**
     * The shown view of that id name or, failing that, with that text (exact first, then contained), the topmost
     * first; NAME#N is the Nth of several in reading order, @N the Nth unnamed clickable view.
     */
    private View find(String key) {
        List<View> all = shown();
        List<View> topmost = shown(true);
        if (key.matches("@\\d+")) {
            List<View> unnamed = all.stream().filter(Launcher::unnamed).collect(Collectors.toList());
            int n = Integer.parseInt(key.substring(1));
            if (n >= 1 && n <= unnamed.size()) {
                return unnamed.get(n - 1);
            }
        }
        int at = key.lastIndexOf('#');
        boolean numbered = at > 0 && key.substring(at + 1).matches("\\d+");
        int nth = numbered ? Integer.parseInt(key.substring(at + 1)) : 1;
        String base = numbered ? key.substring(0, at) : key;
        for (int pass = 0; pass < 3; pass++) {
            final int p = pass;
            List<View> found = (numbered ? all : topmost).stream()
                    .filter(v -> matches(v, base, p)).collect(Collectors.toList());
            if (found.size() >= nth) {
                return found.get(nth - 1);
            }
        }
        throw new IllegalArgumentException("no view shown with id or text: " + key);
    }

    private static boolean matches(View v, String key, int pass) {
        return pass == 0 && v.getId() != View.NO_ID && key.equals(idName(v))
                || pass == 1 && v instanceof TextView && ((TextView) v).getText().toString().trim().equals(key)
                || pass == 2 && v instanceof TextView && ((TextView) v).getText().toString().contains(key);
    }

    /** A tap lands on the view or its nearest clickable parent; a tap in a list's row is an item click. */
    private static void tap(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int p = list.getPositionForView(c);
                list.performItemClick(c, p, list.getItemIdAtPosition(p));
                return;
            }
            if (c.isClickable()) {
                c.performClick();
                return;
            }
        }
        v.performClick();
    }

    /** A long press lands on the view or its nearest parent that takes one; in a list's row it is an item long click. */
    private static void press(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView && ((AdapterView<?>) c.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int p = list.getPositionForView(c);
                list.getOnItemLongClickListener().onItemLongClick(list, c, p, list.getItemIdAtPosition(p));
                return;
            }
            if (c.isLongClickable()) {
                c.performLongClick();
                return;
            }
        }
        throw new IllegalArgumentException("nothing there takes a long press");
    }

    /** A tap on a link in a text: its clickable span, when the key names one. */
    private static boolean link(View v, String key) {
        if (v instanceof TextView) {
            for (ClickableSpan span : spans((TextView) v)) {
                Spanned text = (Spanned) ((TextView) v).getText();
                String s = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
                if (s.contains(key) || key.contains(s)) {
                    span.onClick(v);
                    return true;
                }
            }
        }
        return false;
    }

    /** Gives a rating bar that many stars as a finger does: a bar of star views taps its Nth; a drawn bar is touched from its left until it shows them. */
    private static void rate(View v, float stars) throws Exception {
        if (v instanceof ViewGroup) {
            tap(((ViewGroup) v).getChildAt((int) stars - 1));
            return;
        }
        for (int x = 0; x < v.getWidth() && stars(v) != stars; x++) {
            long t = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0);
                v.dispatchTouchEvent(e);
                e.recycle();
            }
        }
    }

    /** The stars a rating bar shows (its getRating()); null for other views. */
    private static Float stars(View v) {
        try {
            return ((Number) v.getClass().getMethod("getRating").invoke(v)).floatValue();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * A swipe: a pager turns one page; left or right elsewhere drags a finger across the view (a list row's
     * swipe menu opens); up or down scrolls a list or scrolling view by its height.
     */
    private void swipe(View v, String way) {
        boolean across = way.equals("left") || way.equals("right");
        if (across && !(pager(v) instanceof ViewPager)) {
            drag(v, way.equals("left"));
            return;
        }
        if (across) {
            v = pager(v);
        }
        while (!(v instanceof ViewPager || v instanceof AbsListView || v.canScrollVertically(1) || v.canScrollVertically(-1))
                && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v instanceof ViewPager) {
            ViewPager p = (ViewPager) v;
            p.setCurrentItem(p.getCurrentItem() + (way.equals("left") ? 1 : way.equals("right") ? -1 : 0), false);
        } else {
            int dy = way.equals("up") ? v.getHeight() : way.equals("down") ? -v.getHeight() : 0;
            if (v instanceof AbsListView) {
                ((AbsListView) v).scrollListBy(dy);
            } else {
                v.scrollBy(0, dy);
            }
        }
    }

    private static View pager(View v) {
        while (!(v instanceof ViewPager) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A finger dragged across the view's middle (across its list row, in a list), through its window, over a quarter of a second. */
    private void drag(View v, boolean left) {
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof RecyclerView || row.getParent() instanceof AbsListView) {
                v = row;
                break;
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        float y = at[1] + v.getHeight() / 2f;
        float from = at[0] + v.getWidth() * (left ? 0.9f : 0.1f);
        float to = at[0] + v.getWidth() * (left ? 0.1f : 0.9f);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from + (to - from) * i / 10, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
            settle(25);
        }
    }

    /** The device's position: the location framework's GPS and network providers report it. */
    private static void gps(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lon);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).setLastKnownLocation(provider, l);
            shadowOf(lm).simulateLocation(l);
        }
    }

    /** Draws the current window and those over it into a PNG. */
    private void shot(File file) throws Exception {
        List<View> ws = windows();
        View decor = ws.get(0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View w : ws.subList(1, ws.size())) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, w.getWidth(), w.getHeight(),
                    new Rect(0, 0, decor.getWidth(), decor.getHeight()), at);
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
