package com.welterex.work.house;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.HouseSearchHouseDicActivity;
import com.welterex.work.ui.view.widget.form.DoorplateForm;
import com.welterex.work.ui.view.widget.form.RowForm;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Steps the add-listing tests share: open a form from the house tab's menu, pick estate and doorplate, fill and save. */
public final class HouseAddSteps {

    private HouseAddSteps() {
    }

    /** Taps the add menu item of the house tab and builds the form screen it starts. */
    static <T extends Activity> T openForm(MainActivity main, int menuItem, Class<T> screen) throws Exception {
        HouseSteps.houseTab(main);
        shadowOf(main).clickMenuItem(menuItem);
        return Screens.follow(main, screen);
    }

    /** Taps the estate field, types the keyword into the picker's search and picks the one estate it finds. */
    public static void pickEstate(Activity form, String keyword) throws Exception {
        TestSupport.tap(clickable(Screens.form(form, "lpzd")));
        ActivityController<HouseSearchHouseDicActivity> picker = Robolectric.buildActivity(HouseSearchHouseDicActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        final Menu menu = ((Toolbar) picker.get().findViewById(R.id.toolbar)).getMenu();
        TestSupport.waitFor(() -> menu.findItem(R.id.action_search) != null);
        menu.findItem(R.id.action_search).expandActionView();
        final RecyclerView list = picker.get().findViewById(R.id.recylEsfSearchHouseDic);
        // the opened search field lists every estate first; typing narrows that down
        TestSupport.waitFor(() -> HouseSteps.rows(list) > 1);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(keyword, false);
        TestSupport.waitFor(() -> {
            HouseSteps.layout(list);
            return HouseSteps.rows(list) == 1 && Screens.find(list, keyword) != null;
        });
        HouseSteps.clickRow(list, 0);
        picker.pause().stop().destroy();
    }

    /** Picks each doorplate level from its list, once the level's options have come. */
    public static void pickDoorplate(Activity form, String... names) throws Exception {
        final DoorplateForm doorplate = (DoorplateForm) Screens.form(form, "build_id#build_name#unit_id#unit_name#room_id#room_name");
        List<Button> buttons = new ArrayList<>();
        collect(doorplate, Button.class, buttons);
        for (int i = 0; i < names.length; i++) {
            final int level = i;
            TestSupport.waitFor(() -> doorplate.getDoorplateItemList().get(level).getOptions() != null
                    && !doorplate.getDoorplateItemList().get(level).getOptions().isEmpty());
            TestSupport.tap(buttons.get(i));
            final String name = names[i];
            final View[] row = new View[1];
            TestSupport.waitFor(() -> {
                RecyclerView list = Screens.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
                HouseSteps.layout(list);
                row[0] = Screens.find(list, name);
                return row[0] != null;
            });
            HouseSteps.tapRow(row[0]);
        }
    }

    /** Fills the owner and price, picks the property right and saves; gives the stored house. */
    static JsonObject fillAndSave(Activity form, BackendServer backend, String owner) throws Exception {
        Screens.type(form, "house_owner_name", owner);
        Screens.type(form, "tels", "13900000001");
        Screens.type(form, "total_price", "300");
        ((RowForm) Screens.form(form, "property_right")).selectByValue("1");
        shadowOf(form).clickMenuItem(R.id.action_form_save);
        TestSupport.waitFor(() -> backend.store.find("house", "house_owner_name", owner) != null);
        return backend.store.find("house", "house_owner_name", owner);
    }

    /** The first view under the form that reacts to a tap. */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
