/*
 * Test helpers that read a screen as one string, find and tap list rows, wait for a started screen
 * or a shown dialog, set the device position and fill the viewing form. text, collect and row walk
 * the view tree depth-first and skip views that are not visible, while find does not.
 * text(Activity) measures and lays out the window first, and tapRow idles the main looper first,
 * so pending list rows are bound before they are read. started and dialogShowing poll through
 * TestSupport.waitFor. saveViewing is built from the other helpers.
 */
package com.welterex.work.rent;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.customer.CustomerSelectListActivity;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.ui.view.widget.form.SearchForm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Reading and tapping what a screen shows, and the viewing form (shared by the rent and new-house tests). */
public final class Screen {

    private Screen() {
    }

    /** All the text the view and its children show, joined by '|'. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String text(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080×1920 pixel measure and layout makes a list bind and place its rows before
        // the walk. Rows placed below 1920 pixels may not be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return text(root);
    }

    /** What the house detail's info tab shows on its estate line (the text bound to housedic, below the other-houses block). */
    public static String estateLine(Activity detail) {
        // Depends on the exact layout: the second child of content_view's first child. If that
        // spot holds no view, reading it throws NullPointerException; if it holds a view of
        // another type, the cast throws ClassCastException.
        return String.valueOf(((TextView) ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.content_view)).getChildAt(0)).getChildAt(1)).getText());
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view ends the walk of its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every TextView, including EditText and Button, adds its text and a '|', so views
            // showing "a" and "b" read "a|b|".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the shown list row whose text contains the given text. */
    public static void tapRow(Activity activity, String contains) {
        // Idling first binds any rows posted to the main looper, so a row added by a just-finished
        // load can be found.
        shadowOf(Looper.getMainLooper()).idle();
        View row = row(activity.getWindow().getDecorView(), contains);
        if (row == null) {
            throw new AssertionError("no row shows " + contains + ": " + text(activity));
        }
        TestSupport.tap(row);
    }

    /**
     * A row is a visible direct child of a RecyclerView whose text holds the string. The first
     * match in depth-first order wins, so an outer row that matches is returned before any nested
     * list's rows are searched. This uses text(View), without measuring or layout.
     */
    private static View row(View view, String contains) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getParent() instanceof RecyclerView && text(view).contains(contains)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), contains);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the activity starts the screen (passing over other intents) and builds it from that intent. */
    public static <A extends Activity> A started(Activity from, Class<A> screen) throws Exception {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            // Each poll takes intents off the queue until one names the screen. Intents passed
            // over, including those without a component, are consumed and cannot be found later.
            // Once a match is found the loop stops, so later intents stay queued.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** Waits for a shown dialog whose text contains the text (dialogs of earlier screens may be shown later). */
    public static Dialog dialogShowing(String contains) throws Exception {
        Dialog[] found = new Dialog[1];
        TestSupport.waitFor(() -> {
            // Every poll rescans all shown dialogs and keeps the last showing match in
            // getShownDialogs' order.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = d.isShowing() && text(d.getWindow().getDecorView()).contains(contains) ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Puts the device at the place, with the location permission granted. */
    public static void standAt(double latitude, double longitude) {
        // Only fine location is granted here. The fix time is set to now so the position reads as
        // current.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("gps");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Fills the viewing form (customer from the picker, content, one photo) and saves it until it closes. */
    public static void saveViewing(Activity see, String customer, String content) throws Exception {
        // Tapping the first SearchForm's text field opens the customer picker. The picker is built
        // from the intent that tap started, a row is picked, and the picker is then taken through
        // pause, stop and destroy.
        TestSupport.tap(find(find(see.getWindow().getDecorView(), SearchForm.class), EditText.class));
        ActivityController<CustomerSelectListActivity> picker = Robolectric.buildActivity(CustomerSelectListActivity.class,
                shadowOf(see).getNextStartedActivity()).setup();
        TestSupport.waitFor(() -> text(picker.get()).contains(customer));
        tapRow(picker.get(), customer);
        picker.pause().stop().destroy();
        find(find(see.getWindow().getDecorView(), EditForm.class), EditText.class).setText(content);
        // A real 40×40 JPEG in the form's cache directory gives the upload a readable file.
        File photo = new File(see.getCacheDir(), "see.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TestSupport.tap(see.findViewById(R.id.addPictureAction));
        // The add-picture tap starts a picker for a result. The test answers that request with
        // RESULT_OK and the photo path under SELECTED_PHOTOS instead of running the picker.
        shadowOf(see).receiveResult(shadowOf(see).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // saved once the photo is uploaded and the fix has its address
        TestSupport.waitFor(() -> !find(see.getWindow().getDecorView(), PicMultiForm.class).getParamValue().isEmpty()
                && !text(see).contains(see.getString(R.string.location_process)));
        shadowOf(see).clickMenuItem(R.id.action_form_save);
        // Returns only when the form is finishing, which the tests take as the save having gone
        // through.
        TestSupport.waitFor(see::isFinishing);
    }

    /**
     * Depth-first: returns the view itself if it matches, otherwise the first match among its
     * children in order, or null if there is none. Unlike text and row, it also searches hidden
     * views.
     */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
