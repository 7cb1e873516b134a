/*
 * Exercises the forum that the main screen's post-bar view opens: listing its sections, deleting
 * and editing a post, replying to a post, and saving a new post in a chosen section. Every test
 * starts from the forum list built in setUp, acts through rows found by the post's title, and
 * polls the server's stored bbs_post and bbs_reply records until the change lands.
 */
package com.welterex.work.me;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.binding.PostBarListItemBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.postbar.AddPostBarActivity;
import com.welterex.work.ui.activity.postbar.PostBarActivity;
import com.welterex.work.ui.activity.postbar.PostBarDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S26-S28: the forum's sections and posts, a post with its replies, writing and editing a post. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    private BackendServer backend;
    private PostBarActivity forum;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        MainActivity main = MeSteps.main();
        // The forum screen is built from the intent that tapping the post-bar view started.
        forum = MeSteps.open(main, main.findViewById(R.id.rlPostBar), PostBarActivity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void forumListsTheSectionsAndDeletesOnesOwnPost() throws Exception {
        // Waiting for a section name first ensures the list has loaded before its rows are used.
        MeSteps.awaitText(forum.getWindow().getDecorView(), "问答");
        View row = MeSteps.row(forum.getWindow().getDecorView(), "带看技巧");
        PostBarListItemBinding item = DataBindingUtil.getBinding(row);
        TestSupport.tap(item.deleteIconView);
        // Deletion asks for confirmation; pressing the positive button sends it, and post 1 must
        // then leave the store.
        MeSteps.press(DialogInterface.BUTTON_POSITIVE);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.get("bbs_post", "1") == null;
            }
        });
    }

    @Test
    public void aPostOpensWithItsTextAndTakesAReply() throws Exception {
        PostBarDetailActivity detail = MeSteps.open(forum, MeSteps.row(forum.getWindow().getDecorView(), "带看技巧"),
                PostBarDetailActivity.class);
        // Seeing the post's body text means the detail screen has loaded the post.
        MeSteps.awaitText(detail.getWindow().getDecorView(), "提前踩盘");
        // first returns the reply view itself when it is an EditText, or the first EditText inside
        // it.
        MeSteps.<android.widget.EditText>first(detail.findViewById(R.id.etReplyContent), android.widget.EditText.class)
                .setText("学到了");
        TestSupport.tap(detail.findViewById(R.id.btnReplySend));
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.find("bbs_reply", "cont", "学到了") != null;
            }
        });
        // The reply is stored against post 1, the post that was opened.
        assertEquals("1", backend.store.find("bbs_reply", "cont", "学到了").get("post_id").getAsString());
        // The new reply must also show in the detail list, not only in the store.
        MeSteps.awaitText(detail.findViewById(R.id.rvPostBarDetail), "学到了");
    }

    @Test
    public void editingAPostSavesTheNewTitle() throws Exception {
        View row = MeSteps.row(forum.getWindow().getDecorView(), "带看技巧");
        PostBarListItemBinding item = DataBindingUtil.getBinding(row);
        // On a row, topIconView opens the post in the edit screen.
        AddPostBarActivity edit = MeSteps.open(forum, item.topIconView, AddPostBarActivity.class);
        MeSteps.awaitText(edit.getWindow().getDecorView(), "提前踩盘");
        // The title field is found by its current text and given the new title.
        MeSteps.find(edit.getWindow().getDecorView(), "带看技巧").setText("带看技巧（二）");
        shadowOf(edit).clickMenuItem(R.id.action_form_save);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.get("bbs_post", "1").get("title").getAsString().equals("带看技巧（二）");
            }
        });
    }

    @Test
    public void aNewPostIsSavedInItsSection() throws Exception {
        MeSteps.awaitText(forum.getWindow().getDecorView(), "问答");
        // Menu item 1 on the forum list starts a new post.
        shadowOf(forum).clickMenuItem(1);
        AddPostBarActivity add = MeSteps.started(forum, AddPostBarActivity.class);
        // The section is picked from the list the form's section field shows when tapped.
        MeSteps.choose(Screens.form(add, "section_id"), "问答");
        Screens.type(add, "title", "学区房怎么选");
        Screens.type(add, "contents", "请教各位的经验");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.find("bbs_post", "title", "学区房怎么选") != null;
            }
        });
        // The new post's section_id must be the id of the section picked by name.
        assertEquals(backend.store.find("bbs_section", "name", "问答").get("id").getAsString(),
                backend.store.find("bbs_post", "title", "学区房怎么选").get("section_id").getAsString());
    }
}
