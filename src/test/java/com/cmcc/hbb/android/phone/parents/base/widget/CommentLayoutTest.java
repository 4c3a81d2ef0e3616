/*
 * Checks that CommentLayout gives one child row per added CommentEntity. Deleting by position 0
 * takes away one row each time, and once both are gone the child count and getCommentCount() are
 * both 0.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.telvavex.hbb.domain.classmoment.models.CommentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentLayoutTest {

    @Test
    public void deletingCommentsByPositionTakesTheirRowsAwayDownToTheLast() {
        CommentLayout layout = new CommentLayout(RuntimeEnvironment.getApplication());
        layout.addItem(comment("Lovely picture"));
        layout.addItem(comment("See you on Friday"));

        // After the first row at position 0 is removed, the remaining comment moves up to position
        // 0, so the same index deletes it next.
        layout.delCommentByPosition(0);
        assertEquals(1, layout.getChildCount());
        layout.delCommentByPosition(0);
        assertEquals(0, layout.getChildCount());
        assertEquals(0, layout.getCommentCount());
    }

    /**
     * Builds a comment holding only a creator id, a display name and the text, which is all the
     * layout needs here to draw a row.
     */
    private static CommentEntity comment(String text) {
        CommentEntity comment = new CommentEntity();
        comment.setCreator_id("parent1");
        comment.setCreator_display_name("王小明");
        comment.setContent(text);
        return comment;
    }
}
