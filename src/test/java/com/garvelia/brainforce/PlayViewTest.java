/*
 * Drives PlayView under Robolectric as a person does, through Game's helpers, and checks the
 * screen and the stored rows after each step. Each test starts from a fresh database, and most
 * start at eye 2 through startAt. The idle calls let PlayView's timed steps run: 1600 ms after
 * opening before input is taken, about 1500 ms after a right answer before the stored results and
 * the next button are checked, and 1000 ms after a wrong one.
 */
package com.garvelia.brainforce;

import static com.garvelia.brainforce.Game.cells;
import static com.garvelia.brainforce.Game.data;
import static com.garvelia.brainforce.Game.idle;
import static com.garvelia.brainforce.Game.play;
import static com.garvelia.brainforce.Game.solve;
import static com.garvelia.brainforce.Game.start;
import static com.garvelia.brainforce.Game.startAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garvelia.brainforce.Transaction.Transaction;
import com.garvelia.brainforce.Views.MainView;
import com.garvelia.brainforce.Views.PlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayViewTest {

    private static String text(PlayView play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    /**
     * Index 0 to 8 follows Game.CELLS, row by row from b11 to b33, so 4 is the centre cell b22.
     */
    private static ToggleButton cell(PlayView play, int index) {
        return (ToggleButton) play.findViewById(Game.CELLS[index]);
    }

    @Test
    public void firstEyeShowsItsSquaresAndTheTutorialSolvesIt() {
        PlayView play = play(start());

        assertEquals("Level 1", text(play, R.id.level_text));
        assertEquals("1/6", text(play, R.id.eye_text));
        assertEquals("50", text(play, R.id.clue_text_id));
        assertEquals("100", text(play, R.id.gold_text_id));
        assertEquals("0", text(play, R.id.score_text_id));
        // Square one lights b13, square two b23 and square three b33, the cells the tutorial later
        // taps.
        int[] right = {R.id.one_square13, R.id.two_square23, R.id.three_square33};
        for (int id : right) assertTrue(play.findViewById(id).isActivated());
        assertFalse(play.findViewById(R.id.one_square11).isActivated());

        Dialog tutorial = ShadowDialog.getLatestDialog();
        // After 7 s the first hint shows; each hint must be visible when its turn comes, and
        // clicking it taps its cell or the send button for the player.
        idle(7000);
        for (String hint : new String[] {"click_13_dialog", "click_23_dialog", "click_33_dialog", "click_send_dialog"}) {
            View view = tutorial.findViewById(play.getResources().getIdentifier(hint, "id", play.getPackageName()));
            assertEquals(hint, View.VISIBLE, view.getVisibility());
            view.performClick();
        }
        // Indices 2, 5 and 8 are b13, b23 and b33.
        assertTrue(cell(play, 2).isChecked() && cell(play, 5).isChecked() && cell(play, 8).isChecked());
        assertEquals("Awesome", text(play, R.id.outcome_text_id));
        idle(1500);

        Transaction data = data(play);
        assertTrue(data.getEye(1).isCompleted());
        assertEquals(2, data.getPerson().getEyeId());
        // From a score of 0 and 100 gold, the error-free first eye leaves 11 points and 3 more
        // gold.
        assertEquals(11, data.getPerson().getTotalScore());
        assertEquals(103, data.getPerson().getGoldCount());
        assertEquals(View.VISIBLE, play.findViewById(R.id.nextLevelButtonId).getVisibility());
    }

    @Test
    public void rightAnswerRatesAddsScoreOnceAndTheNextButtonOpensTheNextEye() {
        PlayView play = play(startAt(2));
        solve(play, 2);
        assertEquals("Awesome", text(play, R.id.outcome_text_id));
        // Eye 3 follows, a page-ad eye: with no ad loaded the game goes on.
        idle(1500);

        // Finishing eye 2 completes it, opens eye 3 and moves the person there; the score text
        // shows the new total.
        Transaction data = data(play);
        assertTrue(data.getEye(2).isCompleted());
        assertTrue(data.getEye(3).isOpen());
        assertEquals(3, data.getPerson().getEyeId());
        assertEquals(11, data.getPerson().getTotalScore());
        assertEquals("11", text(play, R.id.score_text_id));

        // Eye 3 is the first rotate eye, so its rule dialog opens with it.
        play.findViewById(R.id.nextLevelButtonId).performClick();
        assertEquals("3/6", text(play, R.id.eye_text));
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        assertEquals(play.getString(R.string.rotate_text),
                ((TextView) rule.findViewById(android.R.id.message)).getText().toString());

        idle(1600);
        solve(play, 3);
        idle(1500);
        // Score after eyes 2 and 3, the reference for the replay below.
        int score = data.getPerson().getTotalScore();

        // Eye 2 again from the map: no more score, and the person stays at eye 4.
        PlayView replay = Robolectric.buildActivity(PlayView.class,
                new Intent(play, PlayView.class).putExtra("eyeId", 2)).setup().get();
        idle(1600);
        solve(replay, 2);
        idle(1000);
        assertEquals(4, data.getPerson().getEyeId());
        assertEquals(score, data.getPerson().getTotalScore());
    }

    @Test
    public void wrongAnswerCountsAnErrorOnTheOwnEyeOnlyAndReopensInputAfterASecond() {
        MainView main = startAt(2);
        PlayView play = play(main);
        View send = play.findViewById(R.id.sendButtonId);
        // Sending with no cell checked cannot match eye 2's answer, which has at least one lit
        // cell.
        send.performClick();

        assertEquals("Wrong", text(play, R.id.outcome_text_id));
        assertEquals(1, data(play).getEye(2).getErrorCount());
        // Cells stay disabled for the second that the outcome shows.
        assertFalse(cell(play, 0).isEnabled());
        idle(1000);
        assertEquals(View.VISIBLE, send.getVisibility());
        assertTrue(send.isEnabled() && cell(play, 0).isEnabled());
        assertEquals(View.INVISIBLE, play.findViewById(R.id.outcome_text_id).getVisibility());

        // An eye opened from the map that is not the person's own keeps its count.
        Intent fromMap = new Intent(main, PlayView.class).putExtra("eyeId", 1);
        PlayView replay = Robolectric.buildActivity(PlayView.class, fromMap).setup().get();
        idle(1600);
        replay.findViewById(R.id.sendButtonId).performClick();
        assertEquals(0, data(play).getEye(1).getErrorCount());
    }

    @Test
    public void ratingFollowsTheErrorsAndErrorsCutScoreAndGold() {
        PlayView play = play(startAt(2));
        Transaction data = data(play);
        // Sets two errors on eye 2 before the right answer, as two wrong sends would.
        data.updateErrorCount("2", 2);
        solve(play, 2);
        assertEquals("Great", text(play, R.id.outcome_text_id));
        assertEquals(R.drawable.layout_great, background(play));
        idle(1500);
        // Two errors keep four fifths of eye 2's 11 points: 44 / 5 is 8 in integer division.
        assertEquals(11 * 4 / 5, data.getPerson().getTotalScore());

        play.findViewById(R.id.nextLevelButtonId).performClick();
        idle(1600);
        data.updateErrorCount("3", 4);
        solve(play, 3);
        assertEquals("Good", text(play, R.id.outcome_text_id));
        assertEquals(R.drawable.layout_good, background(play));
        idle(1500);
        // Four errors keep three fifths of eye 3's 12 points, 36 / 5 = 7, so 8 + 7 = 15; with
        // errors neither eye adds gold, which stays at 100.
        assertEquals(8 + 12 * 3 / 5, data.getPerson().getTotalScore());
        assertEquals(100, data.getPerson().getGoldCount());
    }

    private static int background(PlayView play) {
        // Robolectric's shadow gives the drawable resource the background was made from, which
        // names the rating's colour.
        return shadowOf(play.findViewById(R.id.layout_id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void clueCostsGoldHidesAnOffCellAndLowersTheRating() {
        PlayView play = play(startAt(2));
        Transaction data = data(play);
        boolean[] answer = cells(data.buttonSquareList(2));
        View clue = play.findViewById(R.id.clueLayoutId);

        // One clue costs 50 gold and turns on exactly one clue cell, a cell that is off in the
        // answer, and hides its toggle.
        clue.performClick();
        assertEquals(50, data.getPerson().getGoldCount());
        assertEquals(1, data.getEye(2).getClueCount());
        boolean[] shown = cells(data.clueSquareList(2));
        int count = 0;
        for (int i = 0; i < 9; i++) {
            if (!shown[i]) continue;
            count++;
            assertFalse(answer[i]);
            assertEquals(View.INVISIBLE, cell(play, i).getVisibility());
        }
        assertEquals(1, count);
        idle(1500);
        assertEquals("50", text(play, R.id.gold_text_id));

        // The second clue spends the last 50; the third, with no gold left, marks the ad button
        // red and changes neither gold nor the clue count.
        clue.performClick();
        idle(1500);
        clue.performClick();
        assertEquals(R.drawable.button_oval_red,
                shadowOf(play.findViewById(R.id.advertisementLayoutId).getBackground()).getCreatedFromResId());
        assertEquals(0, data.getPerson().getGoldCount());
        assertEquals(2, data.getEye(2).getClueCount());

        solve(play, 2);
        assertEquals("Good", text(play, R.id.outcome_text_id));
        idle(1500);
        // Two clues keep eight tenths of 11: 88 / 10 = 8.
        assertEquals(11 * 8 / 10, data.getPerson().getTotalScore());

        // The next eye, solved at the first send with no clue, is rated on its own.
        play.findViewById(R.id.nextLevelButtonId).performClick();
        idle(1600);
        solve(play, 3);
        assertEquals("Awesome", text(play, R.id.outcome_text_id));
    }

    @Test
    public void clueWithNoOffCellLeftChecksTheAnswerForFree() {
        MainView main = startAt(2);
        Transaction data = data(main);
        boolean[] answer = cells(data.buttonSquareList(2));
        // Field names in the order of Game.CELLS, as showClue takes them.
        String[] names = {"b11", "b12", "b13", "b21", "b22", "b23", "b31", "b32", "b33"};
        for (int i = 0; i < 9; i++) {
            // Each cell off in eye 2's answer is marked shown through showClue with the id "10";
            // the asserts below expect eye 2 then to have no off cell left to hide.
            if (!answer[i]) data.showClue("10", names[i], true);
        }
        PlayView play = play(main);
        // With nothing left to hide, the clue checks exactly the answer's cells and hides the
        // rest, costing no gold and counting no clue.
        play.findViewById(R.id.clueLayoutId).performClick();
        for (int i = 0; i < 9; i++) {
            assertEquals(answer[i], cell(play, i).isChecked());
            assertEquals(answer[i], cell(play, i).getVisibility() == View.VISIBLE);
        }
        assertEquals(100, data.getPerson().getGoldCount());
        assertEquals(0, data.getEye(2).getClueCount());
    }

    @Test
    public void rewardedVideoAddsGoldOnlyWhenRewarded() {
        PlayView play = play(startAt(2));
        // Closing the video without the onRewarded callback gives nothing.
        play.onRewardedVideoAdClosed();
        idle(600);
        assertEquals(100, data(play).getPerson().getGoldCount());

        // onRewarded before the close adds 100 gold, stored within 600 ms; the gold text shows it
        // after another second.
        play.onRewarded(null);
        play.onRewardedVideoAdClosed();
        idle(600);
        assertEquals(200, data(play).getPerson().getGoldCount());
        idle(1000);
        assertEquals("200", text(play, R.id.gold_text_id));
    }

    @Test
    public void tappedCellTogglesAndVibratesForTheStoredTime() {
        PlayView play = play(startAt(2));
        ToggleButton cell = cell(play, 4);
        cell.performClick();
        assertTrue(cell.isChecked());
        Vibrator vibrator = (Vibrator) play.getSystemService(Context.VIBRATOR_SERVICE);
        // 50 ms is the seeded vibrate setting that TransactionTest checks.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        cell.performClick();
        assertFalse(cell.isChecked());
    }

    @Test
    public void backKeyLeadsToTheMainViewWithItsEntrance() {
        PlayView play = play(startAt(2));
        // The back key plays PlayView's exit first; after 1600 ms MainView is asked for with
        // isAnimationStart set, and building it with that intent starts its entrance animation.
        play.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1600);
        Intent intent = shadowOf(play).getNextStartedActivity();
        assertEquals(MainView.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isAnimationStart", false));
        MainView main = Robolectric.buildActivity(MainView.class, intent).create().get();
        assertNotNull(main.findViewById(R.id.main_layout).getAnimation());
    }
}
