// Stand-in for the phone: boots the app under Robolectric (its host) with the replacement server,
// launches the manifest's launcher activity and takes one command a line (type `help`). It plays the
// phone and the user, no more: every screen, request and answer is the app's own.
package host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import backend.ReplacementServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class Console {
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Console.class);
        result.getFailures().forEach(f -> System.out.println("! " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    final List<String> seen = new ArrayList<>();
    List<String> screen = new ArrayList<>();
    final java.util.Map<Activity, Intent> forResult = new java.util.HashMap<>();
    final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.LinkedHashMap<>();
    Intent pendingRequest;
    Application app;
    int toasts;
    int sdkRecords;
    ReplacementServer server;

    @Test
    public void run() throws Exception {
        server = ReplacementServer.start();
        // The phone's ANDROID_ID, set before the app starts.
        android.provider.Settings.Secure.putString(null, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // As on a new phone, usage access is not granted yet.
        Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        pass(2000);
        show(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.print("> ");
        for (String line; (line = in.readLine()) != null; System.out.print("> ")) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "": case "show": break;
                    case "quit": return;
                    case "tap": tap(line.trim().substring(4).trim()); break;
                    case "type": find(w[1]).setText(w.length > 2 ? w[2] : ""); break;
                    case "back": back(); break;
                    case "wait": pass((long) (Double.parseDouble(w[1]) * 1000)); break;
                    case "push": push(line.trim().substring(4).trim()); break;
                    case "install": install(w[1], w.length > 2 ? w[2] : "com.android.vending"); break;
                    case "use": use(w[1], Long.parseLong(w[2])); break;
                    case "usage": usageAccess(w[1].equals("grant")); break;
                    case "rate": ((RatingBar) findView(w[1])).setRating(Float.parseFloat(w[2])); break;
                    case "pull": pull(findView(w[1])); break;
                    case "notification": notification(w[1].equals("tap"), Integer.parseInt(w[2])); break;
                    default: System.out.println("commands: show | tap ID-or-TEXT | type ID TEXT | rate ID STARS | pull ID | back | wait SECONDS | "
                            + "push title=..;body=..;KEY=VALUE.. | notification tap|dismiss NUMBER | install PKG [INSTALLER] | use PKG MINUTES | "
                            + "usage grant|revoke | quit");
                }
            } catch (RuntimeException | PendingIntent.CanceledException e) {
                System.out.println("! " + e);
            }
            pass(300);
            show(w[0].isEmpty() || w[0].equals("show"));
        }
    }

    /** Lets time pass in steps: the main looper's clock and the real one run alike, and background answers arrive. */
    void pass(long millis) throws InterruptedException {
        for (long t = 0; t <= millis; t += 100) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
    }

    /** Plays the activity manager: starts what the app started, drops what finished or was stopped. */
    void follow() {
        while (!stack.isEmpty() && (stack.peek().get().isFinishing() || stack.peek().get().isDestroyed())) {
            ActivityController<? extends Activity> top = stack.pop();
            top.pause().stop().destroy();
            Intent request = forResult.remove(top.get());
            if (!stack.isEmpty()) {
                if (request != null) {
                    Shadows.shadowOf(stack.peek().get()).receiveResult(request, Shadows.shadowOf(top.get()).getResultCode(), Shadows.shadowOf(top.get()).getResultIntent());
                }
                stack.peek().restart().resume();
            }
        }
        for (Intent i; (i = next()) != null; ) {
            open(i);
        }
        for (Intent s; (s = Shadows.shadowOf(app).getNextStoppedService()) != null; ) {
            stopService(s.getComponent().getClassName());
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (Shadows.shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
            }
        }
        for (Intent s; (s = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            startService(s);
        }
    }

    /** The next activity that the app started; one started for a result gets it back when it finishes. */
    Intent next() {
        Intent i = Shadows.shadowOf(app).getNextStartedActivity();
        if (i != null && !stack.isEmpty()) {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = Shadows.shadowOf(top()).getNextStartedActivityForResult();
            pendingRequest = r != null && r.requestCode >= 0 ? r.intent : null;
        }
        return i;
    }

    void open(Intent intent) {
        ComponentName c = intent.getComponent();
        // An intent without a component is only printed here, even when one of this app's own
        // activities would match it. Android resolves such implicit intents through the package
        // manager and starts the matching activity.
        if (c == null || !c.getPackageName().equals(app.getPackageName())) {
            System.out.println("[intent to another app] " + intent + (intent.getData() != null ? " " + intent.getDataString() : ""));
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(c.getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            // CLEAR_TASK drops every screen; CLEAR_TOP drops those above the target's instance, if one is on the stack,
            // and that instance is made anew, or with SINGLE_TOP gets the intent.
            boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            // Only CLEAR_TASK, CLEAR_TOP and SINGLE_TOP are read. A manifest launchMode, NEW_TASK,
            // REORDER_TO_FRONT and SINGLE_TOP without CLEAR_TOP are all ignored. So starting the
            // activity that is already on top always makes a second instance here, where Android
            // would deliver onNewIntent for a singleTop activity or a SINGLE_TOP intent.
            ActivityController<? extends Activity> target = null;
            for (ActivityController<? extends Activity> a : stack) {
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && a.get().getClass() == type) {
                    target = a;
                    break;
                }
            }
            while (!stack.isEmpty() && (clearTask || target != null && stack.peek() != target)) {
                stack.pop().destroy();
            }
            if (target != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                target.newIntent(intent).restart().resume();
                System.out.println("[new intent] " + type.getSimpleName());
                return;
            }
            if (target != null) {
                stack.pop().destroy();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            if (pendingRequest != null) {
                forResult.put(top(), pendingRequest);
                pendingRequest = null;
            }
            System.out.println("[started] " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            System.out.println("[no such activity] " + c.getClassName());
        }
    }

    void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            if (services.containsKey(name)) {
                // Every start command here passes flags 0 and start ID 1. Android gives each start
                // request to a running service a higher start ID than the one before.
                services.get(name).withIntent(intent).startCommand(0, 1);
                return;
            }
            services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().startCommand(0, 1));
            listServices();
            System.out.println("[service] " + services.get(name).get().getClass().getSimpleName());
        } catch (Exception e) {
            System.out.println("[service failed] " + e);
        }
    }

    /** A stopped service is destroyed: its foreground notice goes and it leaves the running list. */
    void stopService(String name) {
        ServiceController<? extends Service> s = services.remove(name);
        if (s != null) {
            s.destroy();
            listServices();
            System.out.println("[service stopped] " + s.get().getClass().getSimpleName());
        }
    }

    /** The running services, as ActivityManager.getRunningServices lists them. */
    void listServices() {
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            // Only service and started are filled in, and the pid, uid, times and other fields
            // that Android reports stay at their defaults. Only services started through this
            // console appear, and all of them are listed under the app's own package.
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            info.started = true;
            running.add(info);
        }
        Shadows.shadowOf(app.getSystemService(ActivityManager.class)).setServices(running);
    }

    Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("the app has closed");
        }
        return stack.peek().get();
    }

    /** Prints the screen, then new toasts, notifications and SDK records; with no activity open, only those. */
    void show(boolean full) {
        if (stack.isEmpty()) {
            System.out.println("(no activity: the app has closed)");
            screen = new ArrayList<>();
        } else {
            screen(full);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
        List<String> shown = new ArrayList<>();
        for (StatusBarNotification s : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification n = s.getNotification();
            Bundle e = n.extras;
            String text = "[notification " + s.getId() + "] " + n.getChannelId() + ": " + (n.contentView != null ? texts(n.contentView.apply(app, null))
                    : e.getCharSequence(Notification.EXTRA_TITLE) + " / " + e.getCharSequence(Notification.EXTRA_TEXT));
            shown.add(text);
            if (!seen.contains(text)) {
                System.out.println("  " + text);
            }
        }
        seen.clear();
        seen.addAll(shown);
        List<String> records = server.sdkRecords;
        synchronized (records) {
            for (; sdkRecords < records.size(); sdkRecords++) {
                String r = records.get(sdkRecords);
                String line = r.substring(r.lastIndexOf('/', r.indexOf(' ')) + 1);
                System.out.println("  [sdk] " + (line.length() > 150 ? line.substring(0, 150) + "..." : line));
            }
        }
    }

    /** The activity and its dialog: whole for `show` or a new activity, else only the lines that changed. */
    void screen(boolean full) {
        List<String> lines = new ArrayList<>();
        lines.add("== " + top().getClass().getSimpleName());
        print(top().getWindow().getDecorView(), "  ", lines);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            lines.add("  [dialog]");
            print(d.getWindow().getDecorView(), "    ", lines);
        }
        boolean whole = full || !lines.get(0).equals(screen.isEmpty() ? "" : screen.get(0));
        List<String> changed = new ArrayList<>(lines);
        changed.removeAll(screen);
        for (String l : whole ? lines : changed) {
            System.out.println(whole ? l : "+ " + l.trim());
        }
        if (!whole && changed.isEmpty()) {
            System.out.println(lines.equals(screen) ? "(no change)" : "(views gone from the screen)");
        }
        screen = lines;
    }

    /** The texts that a notification's own layout shows. */
    String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    void print(View v, String indent, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String hint = v instanceof EditText && ((EditText) v).getHint() != null ? " hint=" + ((EditText) v).getHint() : "";
        String state = (v instanceof Checkable ? " checked=" + ((Checkable) v).isChecked() : "")
                + (v instanceof RatingBar ? " stars=" + ((RatingBar) v).getRating() : "") + (v.isEnabled() ? "" : " disabled");
        if (v.getId() >>> 24 == 0x7f || !text.isEmpty()) {
            out.add(indent + name(v) + " " + v.getClass().getSimpleName() + text + hint + state);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + (v.getId() > 0 ? "  " : ""), out);
            }
        }
    }

    String name(View v) {
        try {
            return v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) : "-";
        } catch (RuntimeException e) {
            return "-";
        }
    }

    View findIn(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (name(v).equals("#" + key) || v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(key)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = findIn(((ViewGroup) v).getChildAt(i), key);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    View findView(String key) {
        Dialog d = ShadowDialog.getLatestDialog();
        View f = d != null && d.isShowing() ? findIn(d.getWindow().getDecorView(), key) : null;
        f = f != null ? f : findIn(top().getWindow().getDecorView(), key);
        if (f == null) {
            throw new IllegalArgumentException("no visible view " + key);
        }
        return f;
    }

    TextView find(String key) {
        return (TextView) findView(key);
    }

    void tap(String key) {
        View v = findView(key);
        while (!v.hasOnClickListeners() && !(v instanceof Checkable) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** A pull-to-refresh gesture: a downward drag over the view, which its pull-to-refresh layout takes. */
    void pull(View v) {
        while (!(v instanceof SwipeRefreshLayout) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        long t = SystemClock.uptimeMillis();
        float down = 200 * v.getResources().getDisplayMetrics().density;
        // Only a down event and an up event 200 dp lower are sent. A real finger drag also
        // delivers ACTION_MOVE events between them.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, down, 0));
    }

    /** Taps or swipes away a notification: its content or delete intent is sent, and what it starts is followed. */
    void notification(boolean tap, int id) throws PendingIntent.CanceledException {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = Shadows.shadowOf(nm).getNotification(id);
        if (n == null) {
            throw new IllegalArgumentException("no notification " + id);
        }
        if (!tap || (n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            nm.cancel(id);
        }
        PendingIntent sent = tap ? n.contentIntent : n.deleteIntent;
        if (sent != null) {
            sent.send();
        }
        System.out.println("[notification " + id + (tap ? " tapped]" : " dismissed]"));
    }

    void back() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            // The dialog is cancelled even when it was set not cancelable. On Android, Back leaves
            // such a dialog open.
            d.cancel();
        } else {
            top().onBackPressed();
        }
    }

    /** Delivers a push message (title and body as its notification part, other keys as data) to each messaging service declared. */
    void push(String spec) {
        java.util.Map<String, String> data = new java.util.HashMap<>();
        for (String kv : spec.split(";")) {
            String[] p = kv.split("=", 2);
            data.put(p[0].trim(), p.length > 1 ? p[1].trim() : "");
        }
        com.google.firebase.messaging.RemoteMessage message = new com.google.firebase.messaging.RemoteMessage(data, data.remove("title"), data.remove("body"));
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (android.content.pm.ResolveInfo r : app.getPackageManager().queryIntentServices(intent, 0)) {
            com.google.firebase.messaging.FirebaseMessaging.deliver(app, message, r.serviceInfo.name);
            System.out.println("[push delivered] " + r.serviceInfo.name);
        }
    }

    void install(String pkg, String installer) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.firstInstallTime = System.currentTimeMillis();
        info.lastUpdateTime = info.firstInstallTime;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        app.getPackageManager().setInstallerPackageName(pkg, installer);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, new android.content.pm.ResolveInfo() {{
            // The launcher entry always names an activity PKG.Main, whatever the installed package
            // contains.
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = pkg;
            activityInfo.name = pkg + ".Main";
        }});
        System.out.println("[installed] " + pkg + " by " + installer);
    }

    void use(String pkg, long minutes) {
        ShadowUsageStatsManager usage = Shadow.extract(app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(now - minutes * 60000)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(now)
                .setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build());
        System.out.println("[used] " + pkg + " for " + minutes + " min");
    }

    void usageAccess(boolean grant) {
        Shadows.shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), grant ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_IGNORED);
        System.out.println("[usage access] " + (grant ? "granted" : "revoked"));
    }
}
