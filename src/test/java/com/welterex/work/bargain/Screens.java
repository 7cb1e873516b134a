package com.welterex.work.bargain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.form.BaseForm;

import com.welterex.work.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Steps the bargain, customer and finance tests share: follow a started screen, and find text on a screen. */
public final class Screens {

    private Screens() {
    }

    /** Waits until the activity starts the screen and builds that screen with the started intent. */
    public static <T extends Activity> T follow(final Activity from, final Class<T> screen) throws Exception {
        final Intent[] found = new Intent[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent started;
                while (found[0] == null && (started = shadowOf(from).getNextStartedActivity()) != null) {
                    if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                        found[0] = started;
                    }
                }
                return found[0] != null;
            }
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** Taps the form's field that opens its picker (the first view in it that has a listener). */
    public static boolean tapField(View view) {
        if (view.hasOnClickListeners()) {
            TestSupport.tap(view);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapField(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Taps the main screen's bottom tab at the position, once the tabs are there. */
    public static void tab(final com.welterex.work.ui.activity.MainActivity main, final int position) throws Exception {
        final com.aurelhubert.ahbottomnavigation.AHBottomNavigation nav = first(main.getWindow().getDecorView(), com.aurelhubert.ahbottomnavigation.AHBottomNavigation.class);
        TestSupport.waitFor(() -> nav.getViewAtPosition(position) != null);
        TestSupport.tap(nav.getViewAtPosition(position));
    }

    /** Taps the tab at the position of a TabLayout. */
    public static void tab(android.support.design.widget.TabLayout tabs, int position) {
        TestSupport.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    /** Waits until a view of the activity shows the text. */
    public static TextView awaitText(final Activity activity, final String text) throws Exception {
        final TextView[] found = new TextView[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = find(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view's nearest clickable parent (list rows are clicked on their item view). */
    public static void clickRow(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        TestSupport.tap(view);
    }

    /** Logs in, then starts the screen with one extra (as the screen before it would). */
    public static <T extends Activity> T open(Class<T> screen, String key, String value) throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The form of a form screen that submits under the name. */
    public static BaseForm form(Activity activity, String name) {
        ViewGroup content = activity.findViewById(R.id.llFormContent);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof BaseForm && name.equals(((BaseForm) child).getParamName())) {
                return (BaseForm) child;
            }
        }
        throw new AssertionError("no form " + name);
    }

    /** Types into the first text field of the named form. */
    public static void type(Activity activity, String name, String value) {
        first(form(activity, name), EditText.class).setText(value);
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }
}
