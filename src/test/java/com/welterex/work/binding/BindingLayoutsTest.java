package com.welterex.work.binding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every binding layout the mapper names inflates into its own binding class, with every view slot filled. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBuiltBindingLayoutInflatesWithAllSlots() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(com.welterex.work.R.style.AppTheme);
        Field field = Class.forName("android.databinding.DataBinderMapper").getDeclaredField("CLASSES");
        field.setAccessible(true);
        SparseArray<?> classes = (SparseArray<?>) field.get(null);
        List<String> problems = new ArrayList<>();
        int checked = 0;
        for (int i = 0; i < classes.size(); i++) {
            String className = "com.welterex.work.binding." + classes.valueAt(i);
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(className);
            } catch (ClassNotFoundException notBuiltYet) {
                continue;
            }
            int layoutId = classes.keyAt(i);
            String layout = activity.getResources().getResourceEntryName(layoutId);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, new FrameLayout(activity), false);
                assertEquals(layout, bindingClass, binding.getClass());
                for (Field slot : bindingClass.getFields()) {
                    if (View.class.isAssignableFrom(slot.getType()) && !Modifier.isStatic(slot.getModifiers())
                            && slot.get(binding) == null) {
                        problems.add(layout + ": " + slot.getName() + " is empty");
                    }
                }
                checked++;
            } catch (Throwable e) {
                problems.add(layout + ": " + e);
            }
        }
        assertTrue(problems.toString(), problems.isEmpty());
        assertTrue(checked > 0);
    }
}
