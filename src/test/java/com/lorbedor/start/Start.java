package com.lorbedor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.server.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command: starts the stand-in server, points the app's API setting at it, launches the
 * launcher screen under Robolectric and follows steps read from a file (or typed, with "-"),
 * printing the screen's class and texts after each step and saving a PNG of each screen under
 * target/screens/ where the machine can draw it.
 *
 * <p>Steps, one a line ('#' starts a comment):
 * <pre>
 * click ID_NAME|TEXT          touch a shown view on the screen (in the shown popup or dialog first, then the screen);
 *                             ID_NAME#N touches the Nth shown view of that id (a list's Nth row)
 * taps ID_NAME|TEXT N         touch a view N times, 100 ms apart, as a quick finger does
 * longclick ID_NAME|TEXT      long-press a view
 * hold ID_NAME MILLIS         press a view, keep it pressed that long, release it
 * tap ID_NAME X Y             touch a view at that point (dp from its top left), e.g. a star of a rating
 * scroll ID_NAME [N]          drag a list (a list view too: an expandable one's shown rows) until its Nth row (its last without N) shows
 * scroll ID_NAME by PX        drag a view by that many pixels, as a finger does (resting before it lifts)
 * drag ID_NAME|TEXT > ID_NAME|TEXT  long-press the first view and drop it on the second
 * type ID_NAME TEXT...        type into a field
 * date|time VALUE             turn the shown dialog's date (yyyy-MM-dd) or time (HH:mm) picker
 * zone ZONE                   set the device's time zone, as its settings would (Asia/Shanghai)
 * enter ID_NAME               press the keyboard's done key in a field
 * menu ID_NAME                choose a shown menu item (a disabled one takes no touch)
 * back                        press back
 * start CLASS [KEY=VALUE...]  start a screen as another app would (string extras; KEY:int=N a number,
 *                             KEY:bool=B a flag, KEY:files=PATH,PATH a list of files, KEY:session=ID the
 *                             signed-in account's kept chat session), for a result
 * open URI                    open a link as a browser would
 * pick PATH                   answer the outside app that a screen asked to pick a file with this
 *                             machine's file
 * locate LAT LNG              give the device a GPS fix
 * prop KEY VALUE              the device's system property (ro.miui.ui.version.name V12 makes it MIUI);
 *                             a device has them from its start, so only at the top of a steps file
 * scan TEXT                   show the camera TEXT as a QR code
 * broadcast ACTION|CLASS [KEY=VALUE...]  send a broadcast as the system or another app would (CLASS: to that
 *                             receiver of the app)
 * home, return               press the device's Home key and leave the app there (Android stops its
 *                             background services); bring the app back from the recent apps as it was
 * js MODULE.METHOD ARGS       the React Native host's JavaScript calls a native module's method (ARGS:
 *                             its JSON arguments before the callback, which prints what it is handed),
 *                             each converted to its parameter's type as the bridge does
 * wait MILLIS                 let the app run
 * pref KEY VALUE              set one of the app's own preferences (true/false, a number or text),
 *                             as a tester does on a device; only for a preference the app reads
 * swipe ID_NAME               a finger's swipe, lifted moving: a pager to its next page, a drawer layout in from the right edge
 * notification TEXT           tap the posted notification that shows TEXT
 * (start's KEY:pictures=NAME,NAME puts the album's pictures, of LORBEDOR_PICTURES, as the image files
 * or preview images that the screen's extra holds)
 * </pre>
 * A shown dialog or focusable popup takes the touches (a step on the screen behind fails), a hidden,
 * sizeless or off-screen view none; screens, services and results get their intent through a Parcel; with no
 * screen left, or the app's task in the background (Home, or the app moved it back), only start,
 * open, notification, broadcast, locate, zone, pref, wait and return work, and start, open, a
 * notification or return bring the task back.
 */
public class Start {
    /** Robolectric loads the app's classes anew in its sandbox, so settings pass as system properties. */
    static final String STEPS = "lorbedor.steps";
    public static final String SERVER = "lorbedor.server";
    /** The stand-in file store's address of its kept files. */
    public static final String FILES = "lorbedor.files";

    public static void main(String[] args) throws Exception {
        System.setProperty(STEPS, args.length > 0 ? args[0] : "-");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (canDraw()) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
            System.setProperty("robolectric.useRealDrawTraversals", "true");
        }
        File[] old = new File("target/screens").listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        StubServer server = StubServer.start(new File("stubs/server/seed.json"));
        System.setProperty(SERVER, server.url());
        System.setProperty(FILES, server.fileStoreUrl() + "files/");
        System.out.println("stand-in server: " + server.url());
        org.junit.runner.Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric's native graphics come with android-all for Linux x86_64 and aarch64 and macOS; LORBEDOR_SCREENS=off
     * turns them off (they decode no picture off the main thread, as the chat's album needs).
     */
    static boolean canDraw() {
        if ("off".equals(System.getenv("LORBEDOR_SCREENS"))) {
            return false;
        }
        String arch = System.getProperty("os.arch", "");
        String os = System.getProperty("os.name", "").toLowerCase();
        return os.contains("mac") || arch.equals("amd64") || arch.equals("x86_64") || arch.equals("aarch64");
    }

    @RunWith(RobolectricTestRunner.class)
    // A common phone's screen (Robolectric's default is a small 320x470dp one).
    @org.robolectric.annotation.Config(shadows = {CameraStandIn.class, BackKeyStandIn.class}, qualifiers = "w360dp-h640dp")
    public static class Session {
        /** The request code of a screen that another app started: its result is printed. */
        private static final int OUTSIDE = -2;
        private final Deque<Entry> stack = new ArrayDeque<>();
        private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
        private final java.util.Set<Object> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        private int serviceStarts;
        private int shot;
        /** The device shows its launcher over the app's kept screens (Home, or the app moved its task back). */
        private boolean background;
        /** What the top screen asked an outside app (a file picker) for, until it is answered. */
        private Intent outside;
        /** The app's task among the device's recent apps (ActivityManager.getAppTasks), its screens counted. */
        private final android.app.ActivityManager.RecentTaskInfo task = new android.app.ActivityManager.RecentTaskInfo();

        static class Entry {
            ActivityController<? extends Activity> controller;
            Intent intent;
            int requestCode;
        }

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The user allows what the app asks for; Robolectric answers no permission dialog.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // The app's alarms go off as its clock reaches them.
            ShadowAlarmManager.setAutoSchedule(true);
            // Screen frames come as the clock reaches them: an animation takes its time, as on a device.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            android.app.ActivityManager.AppTask appTask = org.robolectric.shadows.ShadowAppTask.newInstance();
            shadowOf(appTask).setTaskInfo(task);
            shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                    .setAppTasks(java.util.Collections.singletonList(appTask));
            String steps = System.getProperty(STEPS, "-");
            BufferedReader in = steps.equals("-") ? new BufferedReader(new InputStreamReader(System.in))
                    : new BufferedReader(new FileReader(steps));
            String line;
            if (!steps.equals("-")) {
                // the device's properties (prop steps at the top of the file) are its own before the app starts
                for (in.mark(1 << 16); (line = in.readLine()) != null && line.matches("\\s*(#.*|prop\\s.*)?"); in.mark(1 << 16)) {
                    if (line.trim().startsWith("prop")) {
                        String[] words = line.trim().split("\\s+", 3);
                        org.robolectric.shadows.ShadowSystemProperties.override(words[1], words.length > 2 ? words[2] : "");
                        System.out.println("(device) " + words[1] + "=" + (words.length > 2 ? words[2] : ""));
                    }
                }
                in.reset();
            }
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            launch(launch, -1);
            settle(1500);
            show("start");
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                try {
                    step(line);
                } catch (Exception e) {
                    System.out.println("step failed: " + e);
                }
                settle(line.startsWith("wait ") ? Long.parseLong(line.substring(5).trim()) : 1500);
                show(line);
            }
        }

        private void step(String line) throws Exception {
            String[] parts = line.split("\\s+", 3);
            String verb = parts[0];
            String arg = parts.length > 1 ? line.substring(line.indexOf(parts[1])) : "";
            Application app = RuntimeEnvironment.getApplication();
            Activity top = stack.isEmpty() || background ? null : top();
            if (top == null && !verb.matches("start|open|notification|broadcast|locate|zone|pref|wait|return")) {
                // the device shows its launcher: only another app, a link, a notification or the system reaches the app
                throw new IllegalStateException("no screen of the app is shown");
            }
            switch (verb) {
                case "click":
                case "longclick": {
                    View view = find(arg);
                    if (view == null && (!blocked() && WebPageStandIn.tap(top.getWindow().getDecorView(), arg) || popupItem(arg))) {
                        break;
                    }
                    if (view == null) {
                        throw new IllegalStateException("no view " + arg);
                    }
                    touch(view, verb.equals("longclick"));
                    break;
                }
                case "taps": {
                    // a quick finger's taps, 100 ms apart
                    View view = need(arg.substring(0, arg.lastIndexOf(' ')).trim());
                    for (int i = Integer.parseInt(arg.substring(arg.lastIndexOf(' ') + 1)); i > 0; i--) {
                        touch(view, false);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    }
                    break;
                }
                case "type": {
                    View view = find(parts[1]);
                    if (WebPageStandIn.type(view, parts.length > 2 ? parts[2] : "")) {
                        break;
                    }
                    if (!(view instanceof EditText)) {
                        throw new IllegalStateException("no field " + parts[1]);
                    }
                    ((EditText) view).setText(parts.length > 2 ? parts[2] : "");
                    break;
                }
                case "date":
                case "time":
                    turn(arg);
                    break;
                case "zone":
                    java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(arg));
                    break;
                case "enter": {
                    View view = find(arg);
                    if (!(view instanceof EditText)) {
                        throw new IllegalStateException("no field " + arg);
                    }
                    ((EditText) view).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
                    break;
                }
                case "menu": {
                    // the item in the screen's toolbar or, where it has no action bar, in the options
                    // panel that the device's menu key opens (made and prepared by the screen, as there);
                    // a shown dialog or focusable popup takes the touch
                    if (blocked()) {
                        throw new IllegalStateException("a dialog or popup over the screen takes the touch");
                    }
                    android.view.Menu menu = top instanceof android.support.v7.app.AppCompatActivity
                            && ((android.support.v7.app.AppCompatActivity) top).getSupportActionBar() != null
                            ? menu(top.getWindow().getDecorView(), id(arg)) : panel(top);
                    if (menu == null || menu.findItem(id(arg)) == null || !menu.findItem(id(arg)).isVisible()) {
                        throw new IllegalStateException("no menu item " + arg);
                    }
                    if (!menu.findItem(id(arg)).isEnabled()) {
                        // a disabled item takes no touch
                        System.out.println("(not enabled)");
                        break;
                    }
                    menu.performIdentifierAction(id(arg), 0);
                    break;
                }
                case "prop":
                    throw new IllegalStateException("a device's property is set at the top of the steps, before the app starts");
                case "back":
                    Dialog dialog = dialog();
                    if (popupWindow() != null && popupWindow().isFocusable()) {
                        // a focusable popup window takes the back key first (a field's error bubble doesn't)
                        popupWindow().dismiss();
                    } else if (dialog != null) {
                        dialog.onBackPressed();
                    } else {
                        top.onBackPressed();
                    }
                    break;
                case "start": {
                    String[] words = arg.split("\\s+");
                    Intent intent = new Intent().setClassName(app.getPackageName(), words[0]);
                    extras(intent, words);
                    launch(intent, OUTSIDE);
                    break;
                }
                case "open":
                    launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg)), -1);
                    break;
                case "pick":
                    if (outside == null) {
                        throw new IllegalStateException("no outside app was asked to pick");
                    }
                    shadowOf(top).receiveResult(outside, Activity.RESULT_OK,
                            new Intent().setData(android.net.Uri.fromFile(new File(arg).getAbsoluteFile())));
                    outside = null;
                    break;
                case "broadcast": {
                    String[] words = arg.split("\\s+");
                    Intent intent = new Intent(words[0]);
                    try {
                        // a receiver of the app named by its class, as a notification's own intent reaches it
                        Class.forName(words[0]).asSubclass(android.content.BroadcastReceiver.class);
                        intent = new Intent().setClassName(app.getPackageName(), words[0]);
                    } catch (ClassNotFoundException | ClassCastException e) {
                        // an action
                    }
                    extras(intent, words);
                    app.sendBroadcast(intent);
                    break;
                }
                case "locate": {
                    // the device's GPS fix (the location clients read Android's LocationManager)
                    String[] words = arg.split("\\s+");
                    android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                    fix.setLatitude(Double.parseDouble(words[0]));
                    fix.setLongitude(Double.parseDouble(words[1]));
                    fix.setAccuracy(10);
                    fix.setTime(System.currentTimeMillis());
                    shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
                    break;
                }
                case "scan":
                    scan(top, arg);
                    break;
                case "hold": {
                    // press a view, keep it pressed that long, release it
                    String[] words = arg.split("\\s+");
                    press(need(words[0]), 1, 1, Long.parseLong(words[1]));
                    break;
                }
                case "tap": {
                    String[] words = arg.split("\\s+");
                    View view = need(words[0]);
                    float density = view.getResources().getDisplayMetrics().density;
                    press(view, Float.parseFloat(words[1]) * density, Float.parseFloat(words[2]) * density, 100);
                    break;
                }
                case "scroll": {
                    View view = need(arg.split("\\s+")[0]);
                    String[] words = arg.split("\\s+");
                    if (words.length > 2 && words[1].equals("by")) {
                        // a finger's scroll of that many pixels down (up when negative)
                        scroll(view, Integer.parseInt(words[2]));
                        break;
                    }
                    if (!(view instanceof android.widget.AbsListView || view instanceof android.support.v7.widget.RecyclerView)) {
                        throw new IllegalStateException("no list " + arg);
                    }
                    // a finger's drags, half the list's height each, until the row shows whole or the list ends
                    ViewGroup list = (ViewGroup) view;
                    int count = list instanceof android.widget.AbsListView ? ((android.widget.AbsListView) list).getCount()
                            : ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount();
                    int row = words.length > 1 ? Integer.parseInt(words[1]) - 1 : count - 1;
                    for (int way, i = 0; i < 100 && (way = way(list, row)) != 0 && list.canScrollVertically(way); i++) {
                        scroll(list, way * list.getHeight() / 2);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    }
                    break;
                }
                case "drag": {
                    String[] words = arg.split("\\s*>\\s*");
                    View from = need(words[0]);
                    View to = need(words[1]);
                    touch(from, true);
                    int[] at = new int[2];
                    to.getLocationOnScreen(at);
                    float x = at[0] + to.getWidth() / 2f;
                    float y = at[1] + to.getHeight() / 2f;
                    long down = android.os.SystemClock.uptimeMillis();
                    top.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
                    top.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
                    break;
                }
                case "home":
                    // the device's Home key: the app goes to the background, where Android stops
                    // its started services once it idles (background execution limits)
                    stack.peek().controller.pause().stop();
                    background = true;
                    for (ServiceController<? extends Service> service : services.values()) {
                        service.destroy();
                    }
                    services.clear();
                    break;
                case "return":
                    // the app brought back from the recent apps, its screens as they were
                    if (!background) {
                        throw new IllegalStateException("the app is not in the background");
                    }
                    background = false;
                    stack.peek().controller.restart().resume();
                    break;
                case "js":
                    js(arg);
                    break;
                case "wait":
                    break;
                case "pref": {
                    String value = parts.length > 2 ? parts[2] : "";
                    com.lorbedor.domain.viewdata.util.IPreferenceManager prefs =
                            com.lorbedor.app.common.LorbedorApp.getInstance().getApplicationComponent().preferenceManager();
                    if (value.equals("true") || value.equals("false")) {
                        prefs.put(parts[1], Boolean.parseBoolean(value));
                    } else if (value.matches("-?\\d+")) {
                        prefs.put(parts[1], Integer.parseInt(value));
                    } else {
                        prefs.put(parts[1], value);
                    }
                    break;
                }
                case "swipe": {
                    // a finger's swipe, lifted moving: a pager's page leftwards, a drawer layout in from the right edge
                    View view = need(arg);
                    boolean drawer = view instanceof android.support.v4.widget.DrawerLayout;
                    drag(view, drawer ? view.getWidth() / 2f - 1 : view.getWidth() / 4f, 0, -view.getWidth() / 2f, 0, false);
                    break;
                }
                case "notification": {
                    android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                    android.app.Notification tapped = null;
                    for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
                        if (arg.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                                || arg.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                            tapped = n;
                        }
                    }
                    if (tapped == null) {
                        throw new IllegalStateException("no notification " + arg);
                    }
                    tapped.contentIntent.send();
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown step " + verb);
            }
        }

        /**
         * The React Native host's JavaScript calls a native module's method (MODULE.METHOD ARGS, ARGS
         * the JSON arguments before its callback), as the bridge would; the callback prints what it
         * is handed.
         */
        private static void js(String arg) throws Exception {
            String[] words = arg.split("\\s+", 2);
            String[] name = words[0].split("\\.");
            com.google.gson.JsonArray args = new com.google.gson.JsonParser()
                    .parse("[" + (words.length > 1 ? words[1] : "") + "]").getAsJsonArray();
            com.facebook.react.ReactInstanceManager host = com.lorbedor.presentation.ui.cooperation.RNCacheViewManager.getManager();
            for (com.facebook.react.bridge.NativeModule module : host == null ? new ArrayList<com.facebook.react.bridge.NativeModule>() : host.getNativeModules()) {
                for (java.lang.reflect.Method method : module.getClass().getMethods()) {
                    if (module.getName().equals(name[0]) && method.getName().equals(name[1])
                            && method.isAnnotationPresent(com.facebook.react.bridge.ReactMethod.class)) {
                        Object[] values = new Object[method.getParameterCount()];
                        for (int i = 0; i < values.length; i++) {
                            Class<?> type = method.getParameterTypes()[i];
                            Object value = i < args.size() ? bridged(args.get(i)) : null;
                            // the bridge reads a number as the parameter's int or float
                            values[i] = type == com.facebook.react.bridge.Callback.class
                                    ? (com.facebook.react.bridge.Callback) back -> System.out.println("(js callback) " + java.util.Arrays.toString(back))
                                    : value instanceof Double && (type == int.class || type == Integer.class) ? (Object) ((Double) value).intValue()
                                    : value instanceof Double && (type == float.class || type == Float.class) ? (Object) ((Double) value).floatValue() : value;
                        }
                        method.invoke(module, values);
                        return;
                    }
                }
            }
            throw new IllegalStateException("no native module method " + words[0] + " in a running React Native host");
        }

        /** A JSON value as the bridge hands it to Java: objects and arrays as its maps and arrays. */
        private static Object bridged(com.google.gson.JsonElement value) {
            if (value.isJsonObject()) {
                List<Object> pairs = new ArrayList<>();
                for (Map.Entry<String, com.google.gson.JsonElement> e : value.getAsJsonObject().entrySet()) {
                    pairs.add(e.getKey());
                    pairs.add(bridged(e.getValue()));
                }
                return com.facebook.react.bridge.JavaOnlyMap.of(pairs.toArray());
            }
            if (value.isJsonArray()) {
                List<Object> items = new ArrayList<>();
                for (com.google.gson.JsonElement e : value.getAsJsonArray()) {
                    items.add(bridged(e));
                }
                return com.facebook.react.bridge.JavaOnlyArray.of(items.toArray());
            }
            if (value.isJsonNull()) {
                return null;
            }
            com.google.gson.JsonPrimitive primitive = value.getAsJsonPrimitive();
            return primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString();
        }

        /** Turns the shown dialog's date or time picker to the value, as the user's touches would. */
        private void turn(String value) {
            Dialog shown = dialog();
            View root = shown != null && shown.getWindow() != null ? shown.getWindow().getDecorView() : top().getWindow().getDecorView();
            String[] numbers = value.split("[-:]");
            if (value.contains("-")) {
                android.widget.DatePicker date = ofType(root, android.widget.DatePicker.class);
                if (date == null) {
                    throw new IllegalStateException("no date picker");
                }
                date.updateDate(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]) - 1, Integer.parseInt(numbers[2]));
                return;
            }
            int hour = Integer.parseInt(numbers[0]);
            int minute = Integer.parseInt(numbers[1]);
            com.wdullaer.materialdatetimepicker.time.RadialPickerLayout dial = ofType(root, com.wdullaer.materialdatetimepicker.time.RadialPickerLayout.class);
            android.widget.TimePicker time = ofType(root, android.widget.TimePicker.class);
            if (dial != null) {
                com.wdullaer.materialdatetimepicker.time.Timepoint point = new com.wdullaer.materialdatetimepicker.time.Timepoint(hour, minute);
                dial.setTime(point);
                // a touch on the dial ends by telling its dialog the value
                ((com.wdullaer.materialdatetimepicker.time.RadialPickerLayout.OnValueSelectedListener)
                        org.robolectric.util.ReflectionHelpers.getField(dial, "mListener")).onValueSelected(point);
            } else if (time != null) {
                time.setHour(hour);
                time.setMinute(minute);
            } else {
                throw new IllegalStateException("no time picker");
            }
        }

        private static <T extends View> T ofType(View view, Class<T> type) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    T found = ofType(((ViewGroup) view).getChildAt(i), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** The camera sees the text as a QR code: one preview frame to the screen's capture. */
        private static void scan(Activity top, String text) {
            com.google.zxing.common.BitMatrix matrix;
            try {
                matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            } catch (com.google.zxing.WriterException e) {
                throw new IllegalArgumentException(e);
            }
            byte[] frame = new byte[240 * 240 * 3 / 2];
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    frame[y * 240 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
                }
            }
            android.hardware.Camera camera = android.hardware.Camera.open();
            android.hardware.Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(240, 240);
            camera.setParameters(parameters);
            boolean seen = false;
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.uuzuche.lib_zxing.activity.CaptureFragment) {
                    ((com.uuzuche.lib_zxing.activity.CaptureFragment) f).onPreviewFrame(frame, camera);
                    seen = true;
                }
            }
            camera.release();
            if (!seen) {
                throw new IllegalStateException("no camera preview on this screen");
            }
        }

        private static void extras(Intent intent, String[] words) {
            for (int i = 1; i < words.length; i++) {
                int eq = words[i].indexOf('=');
                if (eq > 0) {
                    String key = words[i].substring(0, eq);
                    String value = words[i].substring(eq + 1);
                    // KEY:int=N puts a number, KEY:bool=B a flag; KEY:files=PATH,PATH a list of files (what a share hands over)
                    if (key.endsWith(":int")) {
                        intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                    } else if (key.endsWith(":bool")) {
                        intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                    } else if (key.endsWith(":pictures")) {
                        // as the album's image files, or the preview images made of them, as the screen's extra holds
                        boolean files = held(words[0], key.substring(0, key.length() - 9)) == com.lorbedor.app.entity.ImageFile.class;
                        ArrayList<android.os.Parcelable> images = new ArrayList<>();
                        for (String name : value.split(",")) {
                            File file = new File(System.getProperty(MediaStoreStandIn.PICTURES, System.getenv("LORBEDOR_PICTURES")), name);
                            com.lorbedor.app.entity.ImageFile image = new com.lorbedor.app.entity.ImageFile(file.getPath(), name, file.lastModified(), file.length());
                            images.add(files ? image : com.lorbedor.presentation.ui.preview.model.PreviewImage.from(image));
                        }
                        intent.putParcelableArrayListExtra(key.substring(0, key.length() - 9), images);
                    } else if (key.endsWith(":session")) {
                        // the signed-in account's own kept session of that id (a row of its chat list)
                        com.lorbedor.data.model.local.chat.Session session = com.raizlabs.android.dbflow.sql.language.SQLite.select()
                                .from(com.lorbedor.data.model.local.chat.Session.class)
                                .where(com.lorbedor.data.model.local.chat.Session_Table.id.eq(value))
                                .and(com.lorbedor.data.model.local.chat.Session_Table.curUserId.eq(
                                        new com.lorbedor.data.model.global.GlobalEntity().getCurUserId())).querySingle();
                        if (session == null) {
                            throw new IllegalStateException("no chat session " + value);
                        }
                        intent.putExtra(key.substring(0, key.length() - 8), session);
                    } else if (key.endsWith(":files")) {
                        ArrayList<File> files = new ArrayList<>();
                        for (String path : value.split(",")) {
                            files.add(new File(path).getAbsoluteFile());
                        }
                        intent.putExtra(key.substring(0, key.length() - 6), files);
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
        }

        /**
         * The element type of the list that the class's extra of that key (Bundler's name of its
         * field: m_share_images for mShareImages) holds, or null.
         */
        private static Class<?> held(String className, String key) {
            try {
                for (Class<?> type = Class.forName(className); type != null; type = type.getSuperclass()) {
                    for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                        if (field.getName().replaceAll("([A-Z])", "_$1").toLowerCase().equals(key)
                                && field.getGenericType() instanceof java.lang.reflect.ParameterizedType) {
                            java.lang.reflect.Type held = ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                            return held instanceof Class ? (Class<?>) held : null;
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                // an action, not a class
            }
            return null;
        }

        private void touch(View view, boolean longPress) {
            View child = view;
            for (View parent = parentOf(view); parent != null; child = parent, parent = parentOf(parent)) {
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(child);
                    if (longPress && list.getOnItemLongClickListener() != null) {
                        list.getOnItemLongClickListener().onItemLongClick(list, child, position, list.getItemIdAtPosition(position));
                    } else {
                        list.performItemClick(child, position, list.getItemIdAtPosition(position));
                    }
                    return;
                }
            }
            for (View v = view; v != null; v = parentOf(v)) {
                if (longPress ? v.isLongClickable() : v.isClickable()) {
                    if (!v.isEnabled()) {
                        // a disabled button takes no touch
                        System.out.println("(not enabled)");
                        return;
                    }
                    if (longPress) {
                        v.performLongClick();
                    } else {
                        v.performClick();
                    }
                    return;
                }
            }
            view.performClick();
        }

        private static View parentOf(View view) {
            return view.getParent() instanceof View ? (View) view.getParent() : null;
        }

        private int id(String name) {
            Application app = RuntimeEnvironment.getApplication();
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            if (id == 0) {
                id = app.getResources().getIdentifier(name, "id", "android");
            }
            return id;
        }

        /** The view that a step names; a step naming none shown fails. */
        private View need(String key) {
            View view = find(key);
            if (view == null) {
                throw new IllegalStateException("no view " + key);
            }
            return view;
        }

        /** Presses a view at a point, keeps it pressed that long, and releases it. */
        private void press(View view, float x, float y, long millis) throws InterruptedException {
            long down = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            settle(millis);
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_UP, x, y, 0));
        }

        private View find(String key) {
            List<View> roots = new ArrayList<>();
            android.widget.PopupWindow popup = popupWindow();
            if (popup != null) {
                roots.add(popup.getContentView());
            }
            Dialog dialog = dialog();
            if (dialog != null && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
            if (!blocked()) {
                roots.add(top().getWindow().getDecorView());
            }
            // ID_NAME#N: the Nth shown view of that id (a list's or grid's Nth row)
            int nth = key.matches(".+#\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('#') + 1)) : 0;
            int id = id(nth > 0 ? key.substring(0, key.lastIndexOf('#')) : key);
            for (View root : roots) {
                View view = id != 0 ? nth(root, id, new int[]{Math.max(nth, 1)}) : null;
                if (view == null) {
                    view = byText(root, key);
                }
                if (view != null) {
                    return view;
                }
            }
            return null;
        }

        /**
         * The Nth shown view of that id: a hidden, fully transparent (a closed floating menu's item)
         * or sizeless one, or one in such a group, takes no touch.
         */
        private static View nth(View view, int id, int[] left) {
            if (!touchable(view)) {
                return null;
            }
            if (view.getId() == id && --left[0] == 0) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = nth(((ViewGroup) view).getChildAt(i), id, left);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static View byText(View view, String text) {
            if (!touchable(view)) {
                return null;
            }
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = byText(group.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /**
         * Whether a finger can reach the view: shown, not fully transparent and on the screen, inside the
         * groups that hold it (a parked button below the screen, a pager's page aside, a list's row scrolled
         * away are not), with some width and height where text is measured (Robolectric's legacy graphics
         * measure text otherwise than a device, so there only the view's place across the window counts: a
         * pager's page aside; nor does it lay out a web view's page, so a view that a page sizes, in or
         * beside it, keeps its touch).
         */
        private static boolean touchable(View view) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View root = view.getRootView();
            return view.getVisibility() == View.VISIBLE && view.getAlpha() != 0 && (page(view) || page(parentOf(view))
                    || (canDraw() ? view.getGlobalVisibleRect(new android.graphics.Rect())
                    : at[0] + view.getWidth() >= 0 && at[0] < root.getWidth()));
        }

        /** Whether the view is a web view or a group that holds one. */
        private static boolean page(View view) {
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                if (((ViewGroup) view).getChildAt(i) instanceof android.webkit.WebView) {
                    return true;
                }
            }
            return view instanceof android.webkit.WebView;
        }

        /** Chooses the item of that title in the popup menu that is shown, if one is. */
        private static boolean popupItem(String title) {
            android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
            if (popup == null || !shadowOf(popup).isShowing()) {
                return false;
            }
            for (int i = 0; i < popup.getMenu().size(); i++) {
                android.view.MenuItem item = popup.getMenu().getItem(i);
                if (item.isVisible() && title.equals(String.valueOf(item.getTitle()))) {
                    if (!item.isEnabled()) {
                        System.out.println("(not enabled)");
                        return true;
                    }
                    popup.dismiss();
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    return true;
                }
            }
            return false;
        }

        /** The menu of a shown toolbar (the screen's options menu) that holds the item, if one does. */
        private static android.view.Menu menu(View view, int id) {
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (view instanceof android.support.v7.widget.ActionMenuView) {
                android.view.Menu menu = ((android.support.v7.widget.ActionMenuView) view).peekMenu();
                return menu != null && menu.findItem(id) != null ? menu : null;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                android.view.Menu menu = menu(((ViewGroup) view).getChildAt(i), id);
                if (menu != null) {
                    return menu;
                }
            }
            return null;
        }

        /** The options panel's menu, as the screen makes and prepares it when the menu key opens it. */
        private static android.view.Menu panel(final Activity top) {
            android.support.v7.view.menu.MenuBuilder panel = new android.support.v7.view.menu.MenuBuilder(top);
            panel.setCallback(new android.support.v7.view.menu.MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(android.support.v7.view.menu.MenuBuilder menu, android.view.MenuItem item) {
                    return top.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                }

                @Override
                public void onMenuModeChange(android.support.v7.view.menu.MenuBuilder menu) {
                }
            });
            return top.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, panel)
                    && top.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, panel) ? panel : null;
        }

        /** The popup window of the top screen that is shown, if one is (a bubble such as a rating's). */
        private android.widget.PopupWindow popupWindow() {
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView() != null && onTop(popup.getContentView().getContext()) ? popup : null;
        }

        /** The shown dialog of the top screen, if one is. */
        private Dialog dialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && onTop(dialog.getContext()) ? dialog : null;
        }

        /** Whether a window of this context is over the top screen: one of a screen below is hidden with it. */
        private boolean onTop(android.content.Context context) {
            while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return !(context instanceof Activity) || !stack.isEmpty() && context == top();
        }

        /** Whether a shown dialog or focusable popup window takes the touches, so the screen behind takes none. */
        private boolean blocked() {
            return dialog() != null || popupWindow() != null && popupWindow().isFocusable();
        }

        /** The intent as the system hands it on: through a Parcel, its extras copies of the sender's objects. */
        public static Intent copy(Intent intent) {
            if (intent == null) {
                return null;
            }
            android.os.Parcel parcel = android.os.Parcel.obtain();
            try {
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                Intent copy = Intent.CREATOR.createFromParcel(parcel);
                copy.setExtrasClassLoader(RuntimeEnvironment.getApplication().getClassLoader());
                return copy;
            } finally {
                parcel.recycle();
            }
        }

        /**
         * Scrolls a view by a finger's pixels (down when positive): drags over it, each at most half its
         * height, past the touch slop, the finger resting before it lifts (no fling).
         */
        private void scroll(View view, int px) {
            if (view instanceof android.support.v4.view.NestedScrollingParent && !(view instanceof android.support.v4.view.ScrollingView)
                    && ((android.support.v4.view.NestedScrollingParent) view).onStartNestedScroll(view, view, android.support.v4.view.ViewCompat.SCROLL_AXIS_VERTICAL)) {
                // a layout that scrolls only with its content (the task detail's StickyNavLayout takes no drag
                // itself): its content's scroll offers it the move
                android.support.v4.view.NestedScrollingParent parent = (android.support.v4.view.NestedScrollingParent) view;
                int[] consumed = new int[2];
                parent.onNestedScrollAccepted(view, view, android.support.v4.view.ViewCompat.SCROLL_AXIS_VERTICAL);
                parent.onNestedPreScroll(view, 0, px, consumed);
                parent.onNestedScroll(view, 0, consumed[1], 0, px - consumed[1]);
                parent.onStopNestedScroll(view);
                return;
            }
            int slop = android.view.ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            for (int left = px; left != 0; ) {
                int move = left > 0 ? Math.min(left, view.getHeight() / 2) : Math.max(left, -view.getHeight() / 2);
                if (move == 0) {
                    throw new IllegalStateException("no room to drag on " + view);
                }
                drag(view, 0, move / 2f + (move > 0 ? slop : -slop) / 2f, 0, -move - (move > 0 ? slop : -slop), true);
                left -= move;
            }
        }

        /**
         * A finger's drag on a view, dispatched through its window: down at (x, y) from the view's middle,
         * a move each frame (16 ms) by (dx, dy) in all, then up; rested first, the finger lifts still.
         */
        private void drag(View view, float x, float y, float dx, float dy, boolean rest) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            x += at[0] + view.getWidth() / 2f;
            y += at[1] + view.getHeight() / 2f;
            View root = view.getRootView();
            long down = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10 + (rest ? 10 : 0); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                        android.view.MotionEvent.ACTION_MOVE, x + dx * Math.min(i, 10) / 10, y + dy * Math.min(i, 10) / 10, 0));
            }
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        }

        /** Where a list's row lies: 0 shown whole, -1 above (the list scrolls up to it), 1 below. */
        private static int way(ViewGroup list, int row) {
            View top = null;
            View bottom = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                int at = position(list, child);
                if (at == row) {
                    // cut at one edge only (a row taller than the list shows as much as it can)
                    boolean above = child.getTop() < list.getPaddingTop();
                    boolean below = child.getBottom() > list.getHeight() - list.getPaddingBottom();
                    return above == below ? 0 : above ? -1 : 1;
                }
                top = at >= 0 && (top == null || child.getTop() < top.getTop()) ? child : top;
                bottom = at >= 0 && (bottom == null || child.getTop() > bottom.getTop()) ? child : bottom;
            }
            // rows run down in order (up in a reversed list)
            boolean down = top == null || position(list, top) <= position(list, bottom);
            return top != null && (down ? row < position(list, top) : row > position(list, top)) ? -1 : 1;
        }

        private static int position(ViewGroup list, View child) {
            return list instanceof android.widget.AbsListView ? ((android.widget.AbsListView) list).getPositionForView(child)
                    : ((android.support.v7.widget.RecyclerView) list).getChildAdapterPosition(child);
        }

        private Activity top() {
            return stack.peek().controller.get();
        }

        private void launch(Intent intent, int requestCode) {
            Application app = RuntimeEnvironment.getApplication();
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
                    System.out.println("(an outside app would open: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : "") + ")");
                    outside = requestCode >= 0 ? intent : null;
                    return;
                }
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                intent.setComponent(component);
            }
            Class<? extends Activity> type;
            try {
                type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("(no screen " + component.getClassName() + ")");
                return;
            }
            // As on a device: the old screen pauses, the new one starts (or a kept one comes back
            // with onNewIntent), then the old one stops (so the app stays in the foreground); a task
            // in the background comes to the front, its top screen already stopped.
            boolean stopped = background;
            background = false;
            Entry previous = stack.peek();
            if (previous != null && !stopped) {
                previous.controller.pause();
            }
            List<Entry> cleared = new ArrayList<>();
            Entry kept = clear(type, intent, cleared);
            if (kept != null) {
                kept.controller.newIntent(copy(intent));
                if (kept != previous || stopped) {
                    kept.controller.restart();
                }
                kept.controller.resume();
            } else {
                Entry entry = new Entry();
                entry.intent = intent;
                entry.requestCode = requestCode;
                // the screen gets its own copy of the intent, passed through the system as a Parcel
                entry.controller = Robolectric.buildActivity(type, copy(intent));
                stack.push(entry);
                entry.controller.setup();
            }
            if (previous != null && previous != kept && !stopped) {
                previous.controller.stop();
            }
            for (Entry done : cleared) {
                done.controller.destroy();
                tellOutside(done);
            }
            // screens that finished as this one started are destroyed now, as on a device, their results handed on
            Entry[] all = stack.toArray(new Entry[0]);
            for (int i = 1; i < all.length; i++) {
                if (all[i].controller.get().isFinishing()) {
                    stack.remove(all[i]);
                    ShadowActivity shadow = shadowOf(all[i].controller.get());
                    tellOutside(all[i]);
                    if (all[i].requestCode >= 0 && i + 1 < all.length) {
                        shadowOf(all[i + 1].controller.get()).receiveResult(all[i].intent, shadow.getResultCode(), copy(shadow.getResultIntent()));
                    }
                    all[i].controller.destroy();
                }
            }
        }

        /**
         * Clears the screens that Android clears for this start, as the manifest's launch mode and
         * the intent's flags say (all for NEW_TASK with CLEAR_TASK; those above the kept one for
         * singleTask or CLEAR_TOP), and gives the kept screen that gets the intent (singleTask, or
         * singleTop on top), or null when a new one starts.
         */
        private Entry clear(Class<?> type, Intent intent, List<Entry> cleared) {
            int flags = intent.getFlags();
            int mode = ActivityInfo.LAUNCH_MULTIPLE;
            try {
                mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            } catch (PackageManager.NameNotFoundException e) {
                // a screen that the manifest doesn't declare starts as a standard one
            }
            boolean task = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
            boolean single = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            Entry match = null;
            for (Entry entry : stack) {
                if (match == null && entry.controller.get().getClass() == type && !entry.controller.get().isFinishing()) {
                    match = entry;
                }
                if ((flags & clearTask) == clearTask) {
                    cleared.add(entry);
                }
            }
            if ((flags & clearTask) == clearTask) {
                stack.clear();
                return null;
            }
            if (match == null || !task && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0 && (!single || match != stack.peek())) {
                return null;
            }
            while (stack.peek() != match) {
                cleared.add(stack.pop());
            }
            if (task || single) {
                return match;
            }
            cleared.add(stack.pop());
            return null;
        }

        /** Runs the main looper and lets background work finish, following started and finished screens. */
        private void settle(long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            do {
                task.numActivities = stack.size();
                // The app's clock moves on with the real one, so animations and delays run out.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (!canDraw() && !stack.isEmpty()) {
                    // legacy graphics draw no frame: a frame's scrolls (a pager settling) run as drawing would run them
                    frame(top().getWindow().getDecorView());
                }
                if (!stack.isEmpty()) {
                    ShadowActivity shadow = shadowOf(top());
                    // Robolectric hands back the newest start first: screens started at once open oldest first, as on a device.
                    Deque<ShadowActivity.IntentForResult> pending = new ArrayDeque<>();
                    for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
                        // Robolectric may also record it among the application's starts: drop that twin.
                        Intent twin = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                        if (twin != null && twin.filterEquals(started.intent)) {
                            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                        }
                        pending.push(started);
                    }
                    if (!pending.isEmpty()) {
                        for (ShadowActivity.IntentForResult started : pending) {
                            launch(started.intent, started.requestCode);
                        }
                        continue;
                    }
                }
                Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                if (service != null) {
                    startService(service);
                    continue;
                }
                // the application's starts too open oldest first (a notification's home, then its target),
                // also while no screen of the app is shown
                Deque<Intent> others = new ArrayDeque<>();
                for (Intent other; (other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    others.push(other);
                }
                if (!others.isEmpty()) {
                    for (Intent other : others) {
                        launch(other, -1);
                    }
                    continue;
                }
                if (!stack.isEmpty() && top().isFinishing()) {
                    finishTop();
                    continue;
                }
                for (Entry entry : stack) {
                    if (shadowOf(entry.controller.get()).isTaskMovedToBack()) {
                        // the app moved its task to the back (home's back key): the device shows its launcher
                        org.robolectric.util.ReflectionHelpers.setField(shadowOf(entry.controller.get()), "isTaskMovedToBack", false);
                        if (!background) {
                            background = true;
                            stack.peek().controller.pause().stop();
                            System.out.println("(the app moved its task to the back)");
                        }
                    }
                }
                Thread.sleep(50);
            } while (System.currentTimeMillis() < end);
            // a screen started last is laid out by its next frame before the step that follows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        /** What drawing a frame does to a shown view and its children's scrolls: computeScroll. */
        private static void frame(View view) {
            if (view.getVisibility() == View.VISIBLE) {
                view.computeScroll();
                for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                    frame(((ViewGroup) view).getChildAt(i));
                }
            }
        }

        /** Starts the app's service as the system would: created once, then each start command. */
        private void startService(Intent intent) {
            try {
                intent = copy(intent);
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                System.out.println("(service) " + type.getSimpleName());
                ServiceController<? extends Service> controller = services.get(type);
                if (controller == null) {
                    // as on a device, its first start command follows onCreate before the main
                    // thread takes other work (ServiceController.create() would run the looper)
                    controller = Robolectric.buildService(type, intent);
                    controller.get().onCreate();
                    services.put(type, controller);
                }
                controller.withIntent(intent).startCommand(0, ++serviceStarts);
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("(service " + intent + " failed: " + e + ")");
            }
        }

        private void finishTop() {
            Entry done = stack.pop();
            ShadowActivity shadow = shadowOf(done.controller.get());
            done.controller.pause();
            tellOutside(done);
            if (stack.isEmpty()) {
                done.controller.stop().destroy();
                System.out.println("(the app closed its last screen)");
                return;
            }
            Entry back = stack.peek();
            if (done.requestCode >= 0) {
                shadowOf(back.controller.get()).receiveResult(done.intent, shadow.getResultCode(), copy(shadow.getResultIntent()));
            }
            back.controller.restart().resume();
            done.controller.stop().destroy();
        }

        /** A screen that another app started hands it its result as it ends. */
        private static void tellOutside(Entry done) {
            if (done.requestCode == OUTSIDE) {
                Intent data = shadowOf(done.controller.get()).getResultIntent();
                System.out.println("result to the other app: " + shadowOf(done.controller.get()).getResultCode()
                        + (data != null && data.getExtras() != null ? " " + data.getExtras() : ""));
            }
        }

        private void show(String step) {
            System.out.println("== " + step);
            if (stack.isEmpty() || background) {
                System.out.println("screen: none of the app (the device shows its launcher)");
                news();
                return;
            }
            Activity top = top();
            // the pages that the screen's web views were told to load, loaded as a web view would
            List<String> pages = WebPageStandIn.load(top.getWindow().getDecorView());
            Dialog dialog = dialog();
            System.out.println("screen: " + top.getClass().getName() + (dialog != null ? "  (dialog: " + dialog.getClass().getName() + ")" : ""));
            List<String> texts = new ArrayList<>();
            if (popupWindow() != null) {
                texts(popupWindow().getContentView(), texts);
                texts.add("--");
            }
            if (dialog != null && dialog.getWindow() != null) {
                texts(dialog.getWindow().getDecorView(), texts);
                texts.add("--");
            }
            texts(top.getWindow().getDecorView(), texts);
            System.out.println("texts: " + String.join(" | ", texts));
            for (String page : pages) {
                System.out.println("page: " + page);
            }
            news();
            save(dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView(), top);
        }

        /** The notifications that the app posted since the last step, and the last toast. */
        private void news() {
            android.app.NotificationManager notifications = (android.app.NotificationManager)
                    RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            for (android.app.Notification n : shadowOf(notifications).getAllNotifications()) {
                if (notified.add(n)) {
                    System.out.println("notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                            + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                }
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) {
                System.out.println("toast: " + toast);
            }
        }

        private static void texts(View view, List<String> out) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String value = text.getText().toString().trim();
                if (view instanceof EditText) {
                    String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "field";
                    out.add("[" + name + ": " + (value.isEmpty() && text.getHint() != null ? "(" + text.getHint() + ")" : value)
                            + (text.getError() != null ? " ! " + text.getError() : "") + "]");
                } else if (!value.isEmpty() && (view.getWidth() > 0 && view.getHeight() > 0 || view.getRootView().getWidth() == 0)) {
                    // a word laid out with no size (over a button the code hides) is not seen; one not laid out yet is listed
                    out.add(value);
                }
            }
            if (view instanceof jp.wasabeef.richeditor.RichEditor && ((jp.wasabeef.richeditor.RichEditor) view).getHtml() != null
                    && !((jp.wasabeef.richeditor.RichEditor) view).getHtml().isEmpty()) {
                // a rich editor's page, which can't be drawn here, shows its HTML
                out.add(((jp.wasabeef.richeditor.RichEditor) view).getHtml());
            }
            if (view instanceof com.lorbedor.presentation.ui.task.view.customView.StarBar) {
                // a rating, drawn as stars
                out.add("stars " + ((com.lorbedor.presentation.ui.task.view.customView.StarBar) view).getStarMark());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    texts(group.getChildAt(i), out);
                }
            }
        }

        private void save(View root, Activity top) {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            try {
                // drawn as a device draws its frames (a drawer slides open as it is drawn), kept where it can be
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                if (!canDraw()) {
                    return;
                }
                File dir = new File("target/screens");
                dir.mkdirs();
                File file = new File(dir, String.format("%02d-%s.png", ++shot, top.getClass().getSimpleName()));
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("picture: " + file);
            } catch (Throwable e) {
                System.out.println("(no picture: " + e + ")");
            }
        }
    }
}
