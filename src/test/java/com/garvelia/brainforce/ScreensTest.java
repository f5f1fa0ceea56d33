/*
 * Walks the screens around the game board: MainView's two buttons, the map's rows and locks, the
 * map opened after a level is finished, and the win screen after eye 60. Each test starts from a
 * fresh database and follows the intents each screen starts, so a wrong target or a missing intent
 * fails in Game.follow.
 */
package com.garvelia.brainforce;

import static com.garvelia.brainforce.Game.data;
import static com.garvelia.brainforce.Game.follow;
import static com.garvelia.brainforce.Game.idle;
import static com.garvelia.brainforce.Game.play;
import static com.garvelia.brainforce.Game.solve;
import static com.garvelia.brainforce.Game.start;
import static com.garvelia.brainforce.Game.startAt;
import static com.garvelia.brainforce.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelia.brainforce.Adapter.CustomListViewAdapter;
import com.garvelia.brainforce.Views.MainView;
import com.garvelia.brainforce.Views.MapView;
import com.garvelia.brainforce.Views.PlayView;
import com.garvelia.brainforce.Views.WinView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The first child is the topmost row on screen, which is level 1 while the list has not
     * scrolled.
     */
    private static View row(MapView map) {
        ListView list = (ListView) map.findViewById(R.id.map_list_id);
        return list.getChildAt(0);
    }

    @Test
    public void mainViewPlaysTheCurrentEyeAndOpensTheMap() {
        MainView main = start();
        PlayView play = play(main);
        // Play passes no eyeId, so PlayView opens the person's current eye, here 1.
        assertNull(play.getIntent().getExtras());
        assertEquals("1/6", ((TextView) play.findViewById(R.id.eye_text)).getText().toString());

        main.findViewById(R.id.mapButtonId).performClick();
        follow(main, MapView.class);
    }

    @Test
    public void mapShowsTenLevelsWithOnlyOpenEyesPlayable() {
        MainView main = start();
        main.findViewById(R.id.mapButtonId).performClick();
        MapView map = follow(main, MapView.class);
        assertEquals(10, ((ListView) map.findViewById(R.id.map_list_id)).getAdapter().getCount());

        View row = row(map);
        assertEquals("Level 1", ((TextView) row.findViewById(R.id.sectionNameTextViewId)).getText().toString());
        Button open = (Button) row.findViewById(R.id.squareView1);
        Button locked = (Button) row.findViewById(R.id.squareView2);
        assertEquals("1", open.getText().toString());
        assertEquals("", locked.getText().toString());
        assertFalse(locked.isEnabled());

        // tap sends real touch events, which a disabled button ignores, so the locked square
        // starts nothing while the open one starts eye 1.
        tap(locked);
        assertNull(shadowOf(map).getNextStartedActivity());
        tap(open);
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(PlayView.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("eyeId", 0));

        map.onBackPressed();
        follow(map, MainView.class);
    }

    /** On a tall screen the rows around the level's row are on screen too. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void finishedLevelOpensTheMapWhereTheNextEyeAppears() {
        // Eye 6 is the last eye of level 1, so solving it finishes the level.
        PlayView play = play(startAt(6));
        solve(play, 6);
        idle(1500);

        // Finishing the level sends PlayView to the map with isOpenLock and the first eye of level
        // 2, eye 7.
        MapView map = follow(play, MapView.class);
        assertTrue(map.getIntent().getBooleanExtra("isOpenLock", false));
        assertEquals(7, map.getIntent().getIntExtra("eyeId", 0));
        ListView list = (ListView) map.findViewById(R.id.map_list_id);
        // The last child is the lowest row on screen; MapView scrolls so that level 2's row is
        // shown, and its first square plays the opening animation.
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("Level 2", ((TextView) row.findViewById(R.id.sectionNameTextViewId)).getText().toString());
        assertFalse(shadowOf((View) row.findViewById(R.id.squareView1)).getAnimations().isEmpty());
        assertTrue(data(map).getEye(7).isOpen());

        // Eye 8, square two of level 2, is the square that opens, not square one of level 3.
        CustomListViewAdapter adapter = (CustomListViewAdapter) list.getAdapter();
        // getView with no recycled view binds a fresh row; level 3's row is bound last, and the
        // asserts expect the animation on level 2's row regardless.
        View level2 = adapter.getView(1, null, list);
        View level3 = adapter.getView(2, null, list);
        adapter.showOpenButton(8);
        View square = level2.findViewById(R.id.squareView2);
        assertFalse(shadowOf(square).getAnimations().isEmpty());
        assertEquals(R.drawable.text_pink, shadowOf(square.getBackground()).getCreatedFromResId());
        assertTrue(shadowOf((View) level3.findViewById(R.id.squareView1)).getAnimations().isEmpty());
    }

    @Test
    public void lastEyeLeadsToTheWinScreenWithTheTotalScore() {
        // startAt moves the person past the earlier eyes without scoring them, so the 68 below is
        // eye 60's score alone.
        PlayView play = play(startAt(60));
        solve(play, 60);
        idle(1500);
        // After the last eye the next button leads to WinView instead of another eye.
        play.findViewById(R.id.nextLevelButtonId).performClick();

        WinView win = follow(play, WinView.class);
        int score = data(win).getPerson().getTotalScore();
        assertEquals(68, score);
        assertEquals("Total score: 68", ((TextView) win.findViewById(R.id.win_score_text_id)).getText().toString());

        win.onBackPressed();
        follow(win, MainView.class);
    }
}
