package com.welterex.work;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welterex.work.binding.FindPasswordBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in on the port the app's setting names, and running the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts a freshly seeded backend stand-in where the app's backend_url setting points, and
     * gives the emulated device free disk space for downloads. Glide is dropped first: its engine
     * ends a load on the main looper, so a load still running when the last test ended stays in
     * the engine for good, and the same image (a marker's "" avatar) asked for later never comes.
     */
    public static BackendServer startBackend() throws Exception {
        Glide.tearDown();
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.backend_url));
        return BackendServer.start(url.getPort());
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads),
     * starting the services the app asked for, as the system would.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
            SystemClock.sleep(20);
        }
    }

    /** The launcher, once its update check has passed. */
    public static LoginActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        final FindPasswordBinding binding = binding(activity);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return binding.submitButton.isEnabled();
            }
        });
        return activity;
    }

    public static void logIn(LoginActivity activity, String account, String password) {
        FindPasswordBinding binding = binding(activity);
        binding.firstInput.setText(account);
        binding.secondInput.setText(password);
        tap(binding.submitButton);
    }

    /** Waits until the activity (or, given null, the application) starts the screen; other intents, such as permission requests, are passed over. */
    public static void awaitStarted(final Activity from, final Class<? extends Activity> screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent started;
                while ((started = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                        : shadowOf(from).getNextStartedActivity()) != null) {
                    if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Waits for a shown dialog whose message contains the text. */
    public static Dialog awaitDialog(final String text) throws Exception {
        final Dialog[] found = new Dialog[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    TextView message = dialog.isShowing() ? (TextView) dialog.findViewById(android.R.id.message) : null;
                    if (message != null && message.getText().toString().contains(text)) {
                        found[0] = dialog;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Logs in from the launcher, as a user does, and opens the main screen that the login starts. */
    public static MainActivity logInToMain(String account, String password) throws Exception {
        LoginActivity login = start();
        logIn(login, account, password);
        awaitStarted(login, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Installs WeChat on the device, signed with the certificate the WeChat SDK checks for. */
    public static void installWeChat() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = TestSupport.class.getClassLoader().getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            for (int b; (b = in.read()) >= 0; ) {
                bytes.write(b);
            }
        }
        Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(bytes.toString("ISO-8859-1"));
        if (!cert.find()) {
            throw new AssertionError("no WeChat certificate in the SDK");
        }
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Taps a control as a user does: it fails on a view that isn't shown or has no size. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not tappable (hidden or 0 px): " + view);
        }
        view.performClick();
    }

    /** The data binding of the activity's content view. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
