package com.welterex.work.shell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.TestSupport;

import java.util.concurrent.Callable;

/** Steps the shell tests share: reading a list page's count head and finding shown text. */
final class ShellSteps {

    private ShellSteps() {
    }

    /** Waits until the page's count head (tvCountHead) shows a loaded count, and returns it. */
    static String awaitCount(final View page) throws Exception {
        final TextView head = page.findViewById(R.id.tvCountHead);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return head.getText().toString().matches(".*\\d.*");
            }
        });
        return head.getText().toString();
    }

    /** Whether some TextView below the view shows text containing the given text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the view shows the text. */
    static void awaitText(final View view, final String text) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(view, text);
            }
        });
    }
}
