package com.welterex.work.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.activity.me.ApplyListActivity;
import com.welterex.work.ui.activity.me.MyApplyActivity;

import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Steps the me/more tests share: find a page of the main screen, follow a click to the screen it starts, read lists. */
public final class MeSteps {

    private MeSteps() {
    }

    /** The host's fragment of the given type (the main screen's pages, a pager's pages). */
    public static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the view and builds the screen of the given type that the click starts, with the intent the app built. */
    public static <T extends Activity> T open(Activity from, View view, Class<T> screen) throws Exception {
        TestSupport.tap(view);
        return started(from, screen);
    }

    /** Builds the screen of the given type that the activity started last, with the intent the app built. */
    public static <T extends Activity> T started(final Activity from, final Class<T> screen) throws Exception {
        return controller(from, screen).get();
    }

    /** The same, keeping the screen's lifecycle at hand. */
    public static <T extends Activity> ActivityController<T> controller(final Activity from, final Class<T> screen) throws Exception {
        final Intent[] intent = new Intent[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                        intent[0] = next;
                    }
                }
                return intent[0] != null;
            }
        });
        return Robolectric.buildActivity(screen, intent[0]).setup();
    }

    /** Logs in as zhangwei and opens the main screen. */
    public static MainActivity main() throws Exception {
        return TestSupport.logInToMain("zhangwei", "123456");
    }

    /** The first RecyclerView under the view. */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until some view under root shows text containing the given text. */
    public static void awaitText(final View root, final String text) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                return find(root, text) != null;
            }
        });
    }

    /** The list row (a RecyclerView's child) that shows the text, once shown. */
    public static View row(final View root, final String text) throws Exception {
        awaitText(root, text);
        final View[] row = new View[1];
        // found afresh each time: a reloaded list shows the text in a new row
        TestSupport.waitFor(() -> {
            View v = find(root, text);
            while (v != null && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            row[0] = v;
            return v != null && v.isShown() && v.getHeight() > 0;
        });
        return row[0];
    }

    /** Offers a new application on my applications' list and starts the one of the given type. */
    public static MyApplyActivity newApplication(ApplyListActivity list, String type) throws Exception {
        shadowOf(list).clickMenuItem(1);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(types).performItemClick(java.util.Arrays.asList(list.getResources().getStringArray(R.array.apply_type_names)).indexOf(type));
        return started(list, MyApplyActivity.class);
    }

    /** The part of a form that takes the tap (its value). */
    public static View clickable(View form) {
        if (form.isClickable()) {
            return form;
        }
        for (int i = 0; form instanceof ViewGroup && i < ((ViewGroup) form).getChildCount(); i++) {
            View found = clickable(((ViewGroup) form).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the option from the list that the form's tap shows. */
    public static void choose(View form, String option) throws Exception {
        TestSupport.tap(clickable(form));
        TestSupport.tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
    }

    /** Presses the button (DialogInterface.BUTTON_*) of the latest dialog. */
    public static void press(int which) {
        TestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** Types into the latest dialog's input and presses its OK button. */
    public static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = first(dialog.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        TestSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The first view of the type under root, or null. */
    public static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the backend stand-in's condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        TestSupport.waitFor(condition);
    }

    /** How many TextViews under root hold the text. */
    public static int count(View root, String text) {
        int n = root instanceof TextView && ((TextView) root).getText().toString().contains(text) ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += count(((ViewGroup) root).getChildAt(i), text);
        }
        return n;
    }

    /** The first TextView under root whose text contains the text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
