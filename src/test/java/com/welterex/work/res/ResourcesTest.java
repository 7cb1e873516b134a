package com.welterex.work.res;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.welterex.work.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's resources load: every layout inflates, every menu and drawable loads, and the values the logic compares hold. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutMenuAndDrawableLoads() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        List<String> problems = new ArrayList<>();
        for (String name : own("layout")) {
            try {
                LayoutInflater.from(activity).inflate(id(activity, "layout", name), new FrameLayout(activity), false);
            } catch (Throwable e) {
                problems.add("layout " + name + ": " + e);
            }
        }
        for (String name : own("menu")) {
            Menu menu = new PopupMenu(activity, new FrameLayout(activity)).getMenu();
            activity.getMenuInflater().inflate(id(activity, "menu", name), menu);
            if (menu.size() == 0) {
                problems.add("menu " + name + " is empty");
            }
        }
        for (String type : new String[]{"drawable", "mipmap"}) {
            for (String name : own(type)) {
                if (activity.getResources().getDrawable(id(activity, type, name), activity.getTheme()) == null) {
                    problems.add(type + " " + name);
                }
            }
        }
        assertTrue(problems.toString(), problems.isEmpty());
    }

    /** The names of the app's own resources of one type (its res/ folders, not the libraries'). */
    private static Set<String> own(String type) {
        Set<String> names = new TreeSet<>();
        for (File dir : new File("src/main/res").listFiles()) {
            if (dir.getName().equals(type) || dir.getName().startsWith(type + "-")) {
                for (String file : dir.list()) {
                    names.add(file.substring(0, file.indexOf('.')));
                }
            }
        }
        return names;
    }

    private static int id(Activity activity, String type, String name) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    @Test
    public void valuesTheLogicComparesHold() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertEquals("区", activity.getString(R.string.table_place_district));
        assertEquals("交入", activity.getString(R.string.house_key_get_into));
        assertEquals("android", activity.getString(R.string.android_name));
        assertEquals("/", activity.getString(R.string.backslash));
        assertEquals(",", activity.getString(R.string.comma_english));
        assertEquals("_", activity.getString(R.string.underscore));
    }
}
