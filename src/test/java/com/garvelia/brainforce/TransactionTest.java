/*
 * Checks the seeded game data through Transaction: that each of the 60 eyes follows its rule, the
 * starting state, and that updates and clears change the stored rows. The helpers rebuild each
 * rule on nine booleans, so an eye is judged by its cells alone: the rule must turn square one
 * into square two and square three into the answer.
 */
package com.garvelia.brainforce;

import static com.garvelia.brainforce.Game.cells;
import static com.garvelia.brainforce.Game.data;
import static com.garvelia.brainforce.Game.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvelia.brainforce.Database.Eye;
import com.garvelia.brainforce.Database.Person;
import com.garvelia.brainforce.Transaction.Transaction;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    /** Where each cell goes under the moving rules, cells numbered b11 = 0 to b33 = 8. */
    private static boolean[] move(boolean[] a, int[] to) {
        boolean[] n = new boolean[9];
        // to[i] is where cell i lands: under rotate, b11 (0) goes to b13 (2) and b13 goes to b33
        // (8), a quarter turn clockwise.
        for (int i = 0; i < 9; i++) n[to[i]] = a[i];
        return n;
    }

    /** What the rule makes of three, given the pair one and two. */
    private static boolean[] rule(String name, boolean[] one, boolean[] two, boolean[] three) {
        boolean[] n = new boolean[9];
        switch (name) {
            case "same": return three;
            case "rotate": return move(three, new int[] {2, 5, 8, 1, 4, 7, 0, 3, 6});
            case "symmetry": return move(three, new int[] {2, 1, 0, 5, 4, 3, 8, 7, 6});
            // move shifts each row one cell right, wrapping inside the row; queue shifts every
            // cell to the next index, so b13 (2) drops to b21 (3) and b33 (8) wraps to b11.
            case "move": return move(three, new int[] {1, 2, 0, 4, 5, 3, 7, 8, 6});
            case "queue": return move(three, new int[] {1, 2, 3, 4, 5, 6, 7, 8, 0});
            default:
        }
        // Rules that keep cells in place: invert flips each cell, change flips the cells where one
        // and two differ, add lights cells that two has and one lacks, remove clears cells that
        // one has and two lacks; any other name copies three.
        for (int i = 0; i < 9; i++) {
            boolean changed = one[i] != two[i];
            n[i] = name.equals("invert") ? !three[i] : name.equals("change") ? three[i] != changed : three[i];
            if (name.equals("add") && two[i] && !one[i]) n[i] = true;
            if (name.equals("remove") && one[i] && !two[i]) n[i] = false;
        }
        return n;
    }

    private static final String[] RULES = {"rotate", "invert", "symmetry", "move", "add", "remove", "change", "queue"};

    /** Square one must become square two by the rule, and square three the answer. */
    private static boolean follows(String name, boolean[] one, boolean[] two, boolean[] three, boolean[] answer) {
        // Applying the rule to one itself must give two, which is how the pair shows the rule.
        return Arrays.equals(rule(name, one, two, one), two) && Arrays.equals(rule(name, one, two, three), answer);
    }

    /** A mixed eye's rule as a player reads it: each rule but change that makes two of one, else change. */
    private static String[] fitting(boolean[] one, boolean[] two) {
        // Change always turns one into two, since one XOR (one XOR two) is two, so it fits every
        // pair and is used only when no other rule does.
        String[] fit = Arrays.stream(RULES).filter(name -> !name.equals("change")
                && Arrays.equals(rule(name, one, two, one), two)).toArray(String[]::new);
        return fit.length > 0 ? fit : new String[] {"change"};
    }

    @Test
    public void everyEyeFollowsItsRule() {
        Transaction data = data(start());
        assertArrayEquals(new boolean[] {false, false, true, false, false, true, false, false, true}, cells(data.threeSquareList(1)));
        for (int eye = 1; eye <= 60; eye++) {
            boolean[] one = cells(data.oneSquareList(eye));
            boolean[] two = cells(data.twoSquareList(eye));
            boolean[] three = cells(data.threeSquareList(eye));
            boolean[] answer = cells(data.buttonSquareList(eye));
            // Eyes 7 to 48 take one rule per six eyes: eye 7 gives (7 - 1) / 6 = 1, invert, and
            // eye 48 gives 7, queue; eyes 49 to 60 must fit every rule that reads from their pair.
            String[] rules = eye <= 2 ? new String[] {"same"} : eye <= 6 ? new String[] {"rotate"}
                    : eye <= 48 ? new String[] {RULES[(eye - 1) / 6]} : fitting(one, two);
            for (String rule : rules) assertTrue("eye " + eye + ", " + rule, follows(rule, one, two, three, answer));
            // Each answer has at least one lit and one dark cell, and no eye starts with a clue
            // cell shown.
            assertTrue("eye " + eye, Arrays.toString(answer).contains("true") && Arrays.toString(answer).contains("false"));
            assertFalse("eye " + eye, Arrays.toString(cells(data.clueSquareList(eye))).contains("true"));
        }
        assertFalse(data.buttonSquareList(25).b23);
    }

    @Test
    public void seedStartsTheGameAtItsFirstEye() {
        Transaction data = data(start());
        assertEquals(10, data.getLevelList().size());
        int open = 0;
        for (int level = 1; level <= 10; level++) {
            assertEquals(6, data.getEyeList(String.valueOf(level)).size());
            for (Eye eye : data.getEyeList(String.valueOf(level))) open += eye.isOpen() ? eye.getId() : 0;
        }
        // Ids count from 1, so a sum of 1 means eye 1 is the only open eye.
        assertEquals(1, open);
        Person person = data.getPerson();
        assertEquals(Arrays.asList(1, 1, 100, 0), Arrays.asList(person.getLevelId(), person.getEyeId(), person.getGoldCount(), person.getTotalScore()));
        assertEquals(50, data.getSettings().getVibrate());
        assertEquals(50, data.getSettings().getVoice());
    }

    @Test
    public void updatesChangeTheStoredRows() {
        Transaction data = data(start());
        // The fourth number, 3, is not read back here.
        data.updatePerson("1", 120, 90, 40, 3, 2, 8);
        Person person = data.getPerson();
        assertEquals(Arrays.asList(120, 90, 40, 2, 8), Arrays.asList(person.getTotalScore(), person.getMyIq(),
                person.getGoldCount(), person.getLevelId(), person.getEyeId()));

        data.updatePersonMyIq("1", 130);
        assertEquals(130, data.getPerson().getMyIq());
        data.updateSelectSettingsVibrate("1", 20);
        assertEquals(20, data.getSettings().getVibrate());
    }

    @Test
    public void clearingClosesEveryEyeAndEmptiesEveryClue() {
        Transaction data = data(start());
        data.updateEyeCompleted("1", true);
        data.updateEyeIsOpen("30", true);
        data.showClue("5", "b22", true);
        data.showClue("300", "b11", true);

        data.clearAllEye();
        data.clearAllClues("clue");
        for (int eye = 1; eye <= 60; eye++) {
            assertFalse(data.getEye(eye).isOpen() || data.getEye(eye).isCompleted());
            assertFalse(Arrays.toString(cells(data.clueSquareList(eye))).contains("true"));
        }
        // Clearing clues leaves the answers: eye 1's b13 stays lit.
        assertTrue(data.buttonSquareList(1).b13);
    }
}
