/*
 * Robolectric test that picks a picture in the media share form and opens it in the picture
 * viewer, with a backend started before the test and stopped after it. The pick is simulated: a
 * small file is written to the form's cache directory, and the activity started by the add-picture
 * tap is answered with RESULT_OK and that file's path under SELECTED_PHOTOS. The show-picture
 * action then opens the viewer, which must hold one page and show a counter of 1 over 1.
 */
package com.welterex.work.me;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.PersonalSettingsBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.other.MediaShareMenuActivity;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;
import com.welterex.work.ui.fragment.navpage.NewMoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S56: the picture viewer, opened from a form's picked picture. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pickedPictureOpensInTheViewer() throws Exception {
        MainActivity main = MeSteps.main();
        // The More page's view has a PersonalSettingsBinding, whose cvMediaShare card opens the
        // form.
        PersonalSettingsBinding more = DataBindingUtil.getBinding(MeSteps.page(main, NewMoreFragment.class).getView());
        MediaShareMenuActivity form = MeSteps.open(main, more.cvMediaShare, MediaShareMenuActivity.class);
        File img = new File(form.getCacheDir(), "pick.png");
        // The content is three arbitrary bytes, so the viewer is checked by page count and counter
        // rather than by any decoded image.
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{1, 2, 3});
        }
        View root = form.getWindow().getDecorView();
        TestSupport.tap(root.findViewById(R.id.addPictureAction));
        ArrayList<String> photos = new ArrayList<>();
        photos.add(img.getPath());
        // Hands a result back to the activity the add-picture tap started, as a pick of exactly
        // one path.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        ShowPicturesActivity viewer = MeSteps.open(form, root.findViewById(R.id.showPictureAction), ShowPicturesActivity.class);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vpShowPictures)).getAdapter().getCount());
        // The counter text is built as current page, the backslash string resource, then the
        // total, here 1 and 1.
        MeSteps.awaitText(viewer.getWindow().getDecorView(), "1" + viewer.getString(R.string.backslash) + "1");
    }
}
