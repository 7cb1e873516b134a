package android.databinding;

import android.view.View;

import com.welterex.work.R;

import java.lang.reflect.InvocationTargetException;

/**
 * What the data binding compiler would generate for this app: every binding layout's id with the
 * binding class (com.welterex.work.binding) that binds it. DataBindingUtil 1.3.1 creates it by this
 * name. The classes are made by name so that a binding left out of the build stops only its own
 * layout from binding, not every other.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    private static final String PACKAGE = "com.welterex.work.binding.";
    /** Layout names (the root view's tag is "layout/" + name + "_0"), ids and binding classes, by index. */
    private static final String[] NAMES = {
            "activity_find_password",
            "activity_login",
    };
    private static final int[] LAYOUTS = {
            R.layout.activity_find_password,
            R.layout.activity_login,
    };
    private static final String[] CLASSES = {
            "LoginBinding",
            "FindPasswordBinding",
    };

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return create(CLASSES[i], bindingComponent, view);
            }
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; none of the app's does.
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // The bindings use literal variable ids; there is no BR to name them.
        return null;
    }

    private static ViewDataBinding create(String className, DataBindingComponent bindingComponent, View view) {
        try {
            return (ViewDataBinding) Class.forName(PACKAGE + className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binding class " + className + " is not in the build", e);
        }
    }
}
