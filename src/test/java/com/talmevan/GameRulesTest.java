/*
 * Pins down the scoring and stage rules by building the game and the menu directly instead of
 * playing rounds. rate sets only processMode on an unstarted game and calls rateScore. result
 * seeds a "show" row and launches the menu with a result intent, the way a finished game reaches
 * it. stage clears the preferences before storing a stage, so each case starts from exactly the
 * values it names.
 */
package com.talmevan;

import static com.talmevan.AppJobsTest.click;
import static com.talmevan.AppJobsTest.prefs;
import static com.talmevan.AppJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rules that the game and the menu's score dialog rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    @Before
    public void setUp() {
        // The same 500 ms media info as in AppJobsTest, so any sound the menu plays on a result
        // has known media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static int rate(int mode, float text, float colour, float voice) {
        // The activity is never created, so rateScore is exercised with only processMode set.
        ActionActivity game = new ActionActivity();
        game.processMode = mode;
        return game.rateScore(text, colour, voice);
    }

    @Test
    public void rateScoreWeighsTheChannelsOfEachMode() {
        // Mode 1 rates colour alone: 80 gives 1, 79.9 gives 0 and 49.9 gives -1, even with text
        // and voice at 100.
        assertEquals(1, rate(1, 0, 80, 0));
        assertEquals(0, rate(1, 100, 79.9f, 100));
        assertEquals(-1, rate(1, 100, 49.9f, 100));

        // Mode 2 weighs text and colour; a voice of 100 does not save a weak pair, as 95 and 20
        // give -1.
        assertEquals(1, rate(2, 80, 80, 0));
        assertEquals(0, rate(2, 85, 70, 0));
        assertEquals(-1, rate(2, 95, 20, 100));
        assertEquals(0, rate(2, 65, 45, 0));
        assertEquals(-1, rate(2, 60, 45, 100));
        assertEquals(0, rate(2, 70, 60, 0));

        // Mode 3 pairs text with voice and ignores colour, and mode 4 pairs colour with voice and
        // ignores text.
        assertEquals(1, rate(3, 85, 0, 75));
        assertEquals(-1, rate(3, 60, 100, 45));
        assertEquals(1, rate(4, 0, 80, 80));
        assertEquals(-1, rate(4, 100, 45, 60));

        // Mode 5 uses all three channels: 100, 100 and 50 give 0, and a voice of 20 gives -1.
        assertEquals(1, rate(5, 90, 80, 70));
        assertEquals(0, rate(5, 100, 100, 50));
        assertEquals(-1, rate(5, 100, 100, 20));
        assertEquals(0, rate(5, 70, 60, 40));
        assertEquals(-1, rate(5, 70, 61, 29));
        assertEquals(0, rate(5, 60, 60, 60));
        // Mode 0 rates 0 even when every channel is perfect.
        assertEquals(0, rate(0, 100, 100, 100));
    }

    /** The menu as a finished game opens it: the database row says "show" and the intent has the result. */
    static MainActivity result(int change, float text, float colour, float voice) {
        // Building a menu once creates the database and its first row before that row is switched
        // to "show".
        AppJobsTest.menu();
        UserDatabase database = new UserDatabase(RuntimeEnvironment.getApplication());
        database.open();
        // A "show" row makes the menu open its score dialog from the extras cp, tPercent, cPercent
        // and vPercent.
        database.updatePosition("show", 1);
        database.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("cp", change).putExtra("tPercent", text)
                .putExtra("cPercent", colour).putExtra("vPercent", voice);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void stage(int style, int process, int item, int pos, int neg) {
        // Clearing first keeps keys from earlier cases, such as gc or defIns, out of this one.
        prefs().edit().clear().putInt("setStyle", style).putInt("process", process).putInt("item", item)
                .putInt("pos", pos).putInt("neg", neg).commit();
    }

    static String position(MainActivity menu) {
        return text(menu.scoreDialog.findViewById(R.id.txt_position));
    }

    @Test
    public void scoreDialogBandsEachPercentageAndShowsTheStatus() {
        stage(1, 2, 3, 0, 2);
        // Text at 80 is green while colour at 79.99 is blue, so the band edge is at 80; a change
        // of 0 gives Fixed and sets defIns to 1.
        MainActivity menu = result(0, 80, 79.99f, 0);
        TextView textLine = menu.scoreDialog.findViewById(R.id.txt_score01);
        TextView colourLine = menu.scoreDialog.findViewById(R.id.txt_score02);
        assertEquals(Color.GREEN, textLine.getCurrentTextColor());
        assertEquals(Color.BLUE, colourLine.getCurrentTextColor());
        assertEquals("Status:Fixed", text(menu.scoreDialog.findViewById(R.id.txt_v)));
        assertEquals(1, prefs().getInt("defIns", 0));

        stage(1, 1, 3, 0, 2);
        // A negative percentage prints as its magnitude followed by a minus, 12.50-, in red; a
        // change of -1 gives Negative, and neg, seeded at 2, reads 1 afterwards.
        menu = result(-1, 0, -12.5f, 0);
        textLine = menu.scoreDialog.findViewById(R.id.txt_score01);
        assertEquals("Color Processing: 12.50- Percent ", text(textLine));
        assertEquals(Color.RED, textLine.getCurrentTextColor());
        assertEquals("Status:Negative", text(menu.scoreDialog.findViewById(R.id.txt_v)));
        assertEquals(1, prefs().getInt("neg", 0));
    }

    static void assertStage(int process, int item) {
        assertEquals(process, prefs().getInt("process", 0));
        assertEquals(item, prefs().getInt("item", 0));
    }

    @Test
    public void resultsMoveThePlayerThroughTheStages() {
        // With pos 2, a rise in style 1 moves process 1 item 3 to process 2 item 3 and reports it.
        stage(1, 1, 3, 2, 2);
        MainActivity menu = result(1, 0, 90, 0);
        assertStage(2, 3);
        assertEquals("rise to the next stage", position(menu));
        assertEquals(3, prefs().getInt("neg", 0));

        // With neg 0, a fall keeps the stage and leaves the position line empty.
        stage(1, 1, 3, 0, 0);
        menu = result(-1, 0, 10, 0);
        assertStage(1, 3);
        assertEquals(0, prefs().getInt("neg", -1));
        assertEquals("", position(menu));

        // In style 2 a rise moves the item instead of the process: item 5 becomes item 6.
        stage(2, 1, 5, 2, 3);
        result(1, 0, 90, 0);
        assertStage(1, 6);

        // A fall from process 1 item 4 in style 1 wraps to process 5 item 3, the same step as
        // DualCounter.decrement(1, 4, 1).
        stage(1, 1, 4, 0, 1);
        menu = result(-1, 0, 10, 0);
        assertStage(5, 3);
        assertEquals("fall in the previous step", position(menu));

        stage(2, 5, 9, 0, 1);
        result(-1, 0, 10, 10);
        assertStage(5, 8);

        // A rise from the last stage restarts at process 1 item 3, clears gc, disables resume and
        // shows the completion dialog.
        stage(2, 5, 9, 2, 3);
        menu = result(1, 90, 90, 90);
        assertStage(1, 3);
        assertFalse(prefs().getBoolean("gc", true));
        assertEquals("All stages completed successfully at Style (2)", position(menu));
        assertFalse(menu.scoreDialog.findViewById(R.id.score_resume_btn).isEnabled());
        AlertDialog complete = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(complete.isShowing());
        assertTrue(text(complete.findViewById(R.id.txt_complete)).startsWith("You have completed all stages"));
        click(complete.findViewById(R.id.btn_complete_ok));
        assertFalse(complete.isShowing());
    }

    /**
     * Seeds a stage and the pro flag, then reports whether Continue started an activity.
     */
    static boolean continueStarts(int style, int process, int item, boolean pro) {
        prefs().edit().putBoolean("gc", true).putBoolean("pro", pro).putInt("setStyle", style)
                .putInt("process", process).putInt("item", item).commit();
        MainActivity menu = AppJobsTest.menu();
        click(menu.findViewById(R.id.btn_start));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_continue));
        return shadowOf(menu).getNextStartedActivity() != null;
    }

    @Test
    public void demoLimitsOnlyStagesPastThreeColoursAndTheFirstOption() {
        // In these cases the demo refuses stages with more than three colours past process 1, and
        // pro lifts that limit.
        assertFalse(continueStarts(1, 2, 4, false));
        assertTrue(continueStarts(1, 1, 4, false));
        assertTrue(continueStarts(2, 2, 3, false));
        assertFalse(continueStarts(2, 5, 9, false));
        assertTrue(continueStarts(2, 5, 9, true));
    }

    @Test
    public void databaseRowIsReadAndUpdatedById() {
        // Two inserts give ids 1 and 2; queryValue(column, id) reads column 0 as the id and column
        // 1 as the value, and an update of the absent id 3 changes nothing.
        UserDatabase database = new UserDatabase(RuntimeEnvironment.getApplication());
        database.open();
        database.insertPosition("hide");
        database.insertPosition("hide");
        database.updatePosition("show", 2);
        assertEquals("hide", database.queryValue(1, 1));
        assertEquals("show", database.queryValue(1, 2));
        assertEquals("2", database.queryValue(0, 2));
        database.updatePosition("show", 3);
        assertEquals("hide", database.queryValue(1, 1));
        database.close();
    }
}
