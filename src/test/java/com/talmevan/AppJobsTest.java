/*
 * Drives the app through Robolectric the way a user would: each test builds the activity the user
 * starts from, clicks its views, advances the main looper's clock and follows started intents into
 * the next activity. The helpers chain these steps: click performs a click and then idles so
 * posted work runs, follow builds whatever activity was started last from its intent, and newGame
 * or continueGame walk from the menu into the game. PurchaseApp's static flags, the store's paid
 * flag and the "Prefs" preferences outlive a single test, so setUp resets the flags first.
 * exitStatus traps System.exit so that exit paths can be checked without ending the test run.
 */
package com.talmevan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import com.talmevan.billing.BillingHelper;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the app, each from the screen where the user starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * The words a revealed pattern button may show; tests only check membership, so the order does
     * not matter.
     */
    static final List<String> COLOUR_WORDS =
            Arrays.asList("Red", "Green", "Yellow", "Blue", "Brown", "Purple", "Pink", "Orange", "Gray");

    @Before
    public void setUp() {
        // Gives every media source a 500 ms duration and no preparation delay, so any sound the
        // app plays has known media info and can finish within the idled clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The static purchase flags and the store's paid flag survive from test to test, so each
        // test starts unpaid; otherwise a test that buys the full version would turn the menus of
        // later tests into the full version.
        PurchaseApp.isPremium = false;
        PurchaseApp.purchased = false;
        BillingHelper.setPaid("fullversion2015", false);
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then; idle(0) runs
     * only the tasks that are already due.
     */
    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The preferences file the app reads and writes, so a test can seed a stage before building an
     * activity and read back what the activity stored.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new menu through create, start and resume, so it reads the preferences
     * and database as they are at that moment.
     */
    static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    static void click(Object view) {
        ((android.view.View) view).performClick();
        // Idling after the click lets handlers and dialogs posted by the click run before the test
        // asserts anything.
        idle(0);
    }

    /** Builds the activity that {@code from} started last, from its intent, as Android would. */
    static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a second follow on the same
        // activity sees the next started activity or fails the assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        // The class comes from the intent's component, so this works for any activity; the intent
        // itself is passed on so its extras reach the new activity.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Menu Start, then OK in the style dialog: the game as the menu opens it. */
    static ActionActivity newGame(MainActivity menu) throws Exception {
        click(menu.findViewById(R.id.btn_start));
        // The latest alert dialog here is the style dialog that Start opened; its OK begins a new
        // game rather than resuming the stored stage.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_newgame_ok));
        return (ActionActivity) follow(menu);
    }

    /** Menu Start, then Continue: the game at the stored stage. */
    static ActionActivity continueGame(MainActivity menu) throws Exception {
        click(menu.findViewById(R.id.btn_start));
        // Continue opens the stage stored in preferences and needs gc to be true, which a new game
        // or the test's seeding sets.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_continue));
        return (ActionActivity) follow(menu);
    }

    /** Closes the game's opening score dialog and answers every button of the round's pattern. */
    static void answerRound(ActionActivity game) {
        // From the second round on, the latest alert dialog is the same opening dialog, now
        // hidden, so the isShowing check keeps its button from being clicked again.
        AlertDialog opening = ShadowAlertDialog.getLatestAlertDialog();
        // The check for btn_score_action leaves any other latest alert dialog alone.
        if (opening.isShowing() && opening.findViewById(R.id.btn_score_action) != null) {
            click(opening.findViewById(R.id.btn_score_action));
        }
        // button5 is left out because it is the pause button, as
        // pauseStopsTheCountdownAndResumeHelpAndExitWork shows.
        for (Button b : new Button[] {game.button1, game.button2, game.button3, game.button4,
                game.button6, game.button7, game.button8, game.button9}) {
            // Buttons that are not offered in this round are skipped, so only the pattern the
            // round shows is answered.
            if (b.isEnabled() && b.isClickable()) {
                click(b);
            }
        }
    }

    /**
     * Thrown from checkExit so that System.exit unwinds back to exitStatus with its status instead
     * of halting the JVM; as a SecurityException it is the kind of exception a refusing security
     * manager throws.
     */
    static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** Runs the action with System.exit trapped, and returns the status it exited with, or -1. */
    static int exitStatus(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so installing this manager and the action's other
        // work go ahead; only checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            action.run();
            // -1 means the action returned without calling System.exit.
            return -1;
        } catch (ExitCalled e) {
            return e.status;
        } finally {
            // Restoring the previous manager in finally removes the trap for later tests even when
            // the action throws something else.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void splashShowsTitleInAppFontThenOpensMenuAndBackEndsApp() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The typeface differs from Typeface.DEFAULT only if the splash set a font of its own.
        assertNotSame(Typeface.DEFAULT, splash.titleView.getTypeface());
        assertNotSame(Typeface.DEFAULT, splash.subtitleView.getTypeface());
        // Nothing has started at 2200 ms and the menu has started by 2300 ms, so the splash opens
        // the menu after more than 2.2 s and no later than 2.3 s.
        idle(2200);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(100);
        assertTrue(follow(splash) instanceof MainActivity);
        // Back on the splash exits the process with status 0.
        assertEquals(0, exitStatus(splash::onBackPressed));
        // A rotation destroys the splash without finishing it: the app goes on.
        assertEquals(-1, exitStatus(Robolectric.buildActivity(SplashScreen.class).setup()::recreate));
    }

    @Test
    public void menuShowsDemoStateAndFirstLaunchWritesDatabaseRow() {
        MainActivity menu = menu();
        // With the unpaid state from setUp, the menu shows the demo label and offers the full
        // version in red.
        assertEquals("DEMO Version", text(menu.findViewById(R.id.txt_demo)));
        Button about = menu.findViewById(R.id.btn_about);
        assertEquals("Active Full Version", text(about));
        assertEquals(Color.RED, about.getCurrentTextColor());
        // The menu's first launch inserts a row whose value column reads "hide"; queryValue(1, 1)
        // reads column 1 of the row with id 1, as databaseRowIsReadAndUpdatedById shows.
        UserDatabase database = new UserDatabase(menu);
        database.open();
        assertEquals("hide", database.queryValue(1, 1));
        database.close();
        // A "hide" row means that a plain launch shows no score dialog.
        assertFalse(menu().showScore);
        UserDbHelper helper = new UserDbHelper(menu);
        SQLiteDatabase db = helper.getWritableDatabase();
        // An upgrade from version 1 to 2 leaves tbluser with no rows, even though launching the
        // menu had inserted one.
        helper.onUpgrade(db, 1, 2);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "tbluser"));
        helper.close();
    }

    @Test
    public void settingsOkSavesAndCancelPutsBackTheOpeningChecks() {
        MainActivity menu = menu();
        click(menu.findViewById(R.id.btn_setting));
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings.isShowing());
        // rb_time3 stores alfaTime 3, and one click on cb_music turns music on, so the checkbox
        // started out unchecked.
        click(settings.findViewById(R.id.rb_time3));
        click(settings.findViewById(R.id.cb_music));
        click(settings.findViewById(R.id.btn_setting_ok));
        assertFalse(settings.isShowing());
        assertEquals(3, prefs().getInt("alfaTime", 0));
        assertTrue(prefs().getBoolean("music", false));

        // Second pass: the changes are followed by Cancel, which must leave the preferences as
        // they were and put back the checks the dialog opened with.
        click(menu.findViewById(R.id.btn_setting));
        click(settings.findViewById(R.id.rb_time1));
        click(settings.findViewById(R.id.cb_music));
        click(settings.findViewById(R.id.btn_setting_cancel));
        // The same dialog instance is reused, so its views can still be read after Cancel.
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_time3)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_music)).isChecked());
        assertEquals(3, prefs().getInt("alfaTime", 0));
    }

    @Test
    public void newGameStoresTheStylesFirstStageAndOpensTheGame() throws Exception {
        // Seeds values that a new game must not carry over: the game below starts at process 1
        // with 3 colours and constantCount 0, while alfaTime 3 does carry over as timeSetting 3.
        prefs().edit().putInt("alfaTime", 3).putInt("process", 4).putInt("item", 7).putInt("defIns", 4).commit();
        MainActivity menu = menu();
        click(menu.findViewById(R.id.btn_start));
        AlertDialog styles = ShadowAlertDialog.getLatestAlertDialog();
        // btn_com_st1 opens a style help dialog, and its return button hides it again.
        click(styles.findViewById(R.id.btn_com_st1));
        Dialog styleHelp = ShadowDialog.getLatestDialog();
        assertTrue(styleHelp.isShowing());
        click(styleHelp.findViewById(R.id.style_help_ret_btn));
        assertFalse(styleHelp.isShowing());
        // Cancel closes the style dialog without starting anything.
        click(styles.findViewById(R.id.btn_newgame_cancel));
        assertFalse(styles.isShowing());
        assertNull(shadowOf(menu).peekNextStartedActivity());

        click(menu.findViewById(R.id.btn_start));
        click(styles.findViewById(R.id.rb_style2));
        // OK stores the chosen style as setStyle and sets gc to true, which is what lets Continue
        // start a game later.
        click(styles.findViewById(R.id.btn_newgame_ok));
        assertEquals(2, prefs().getInt("setStyle", 0));
        assertTrue(prefs().getBoolean("gc", false));
        ActionActivity game = (ActionActivity) follow(menu);
        assertEquals(2, game.styleLevel);
        assertEquals(1, game.processMode);
        assertEquals(3, game.colorCount);
        assertEquals(3, game.timeSetting);
        assertEquals(0, game.constantCount);
    }

    @Test
    public void continueOpensTheStoredStageAndDemoLimitShowsItsDialog() throws Exception {
        // gc true with process 3 and item 3 is a stage that Continue may open in the demo.
        prefs().edit().putBoolean("gc", true).putInt("process", 3).putInt("item", 3).commit();
        MainActivity menu = menu();
        ActionActivity game = continueGame(menu);
        assertEquals(3, game.processMode);
        assertEquals(3, game.colorCount);

        // Process 2 with item 4 is a stage the demo refuses: Continue starts no activity and shows
        // the demo dialog instead.
        prefs().edit().putInt("process", 2).putInt("item", 4).commit();
        click(menu.findViewById(R.id.btn_start));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_continue));
        assertNull(shadowOf(menu).peekNextStartedActivity());
        AlertDialog demo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(demo.isShowing());
        click(demo.findViewById(R.id.btn_demoexit));
        assertFalse(demo.isShowing());
    }

    @Test
    public void roundRevealsColourWordsCountsDownScoresAndMovesOn() throws Exception {
        ActionActivity game = newGame(menu());
        AlertDialog opening = ShadowAlertDialog.getLatestAlertDialog();
        // A new game in style 1 opens on a score dialog naming the style and the colour channel.
        assertEquals("Style : 1", text(opening.findViewById(R.id.style_actionscore)));
        assertEquals("Color", text(opening.findViewById(R.id.scoreaction_process02)));
        answerRound(game);
        assertFalse(opening.isShowing());
        // Answering the pattern reveals colour words on the pattern buttons.
        assertTrue(COLOUR_WORDS.contains(text(game.button2)));
        assertTrue(COLOUR_WORDS.contains(text(game.button8)));
        // Answering the pattern also starts the countdown, which marks the timer button with "<<<"
        // after a second.
        assertTrue(game.timerRunning);
        idle(1000);
        assertTrue(text(game.timerButton).contains("<<<"));
        // One click on firstImage in this first round sets colorScore to -0.7; the last-round test
        // clicks it only on rounds whose sequenceValuesB entry is 1.
        click(game.firstImage);
        assertEquals(-0.7f, game.colorScore, 0.001f);
        // Running out the whole timeLimit ends the round without a click, so roundIndex becomes 1
        // and the counter shows the next round number, 2.
        idle(game.timeLimit);
        assertEquals(1, game.roundIndex);
        assertEquals("2", text(game.counterButton).trim());
        answerRound(game);
        // Clicking the timer button ends a round early, so roundIndex reaches 2 without any
        // waiting.
        click(game.timerButton);
        assertEquals(2, game.roundIndex);
    }

    @Test
    public void voiceModeSpeaksTheColourAndTheCountdownEndMovesOn() throws Exception {
        prefs().edit().putBoolean("gc", true).putInt("process", 3).putInt("item", 3).commit();
        MainActivity menu = menu();
        ActionActivity game = continueGame(menu);
        answerRound(game);
        // In process 3 the game creates a sound player to speak the colour.
        assertNotNull(game.soundPlayer);
        assertTrue(COLOUR_WORDS.contains(text(game.button2)));
        // The extra second past timeLimit makes sure the end of the countdown has run.
        idle(game.timeLimit + 1000);
        assertEquals(1, game.roundIndex);
        // Plays the remaining rounds, at most 41, and stops as soon as the game finishes.
        for (int round = 1; round < 41 && !game.isFinishing(); round++) {
            answerRound(game);
            idle(game.timeLimit + 1000);
        }
        // The finished game starts the menu, whose score dialog reports voice processing on its
        // second line.
        MainActivity result = (MainActivity) follow(game);
        assertTrue(text(result.scoreDialog.findViewById(R.id.txt_score02)).startsWith("Voice Processing:"));
    }

    @Test
    public void pauseStopsTheCountdownAndResumeHelpAndExitWork() throws Exception {
        MainActivity menu = menu();
        ActionActivity game = newGame(menu);
        answerRound(game);
        // button5 pauses the game: the stop dialog shows and the countdown freezes, so after 20 s
        // roundIndex is still 0.
        click(game.button5);
        Dialog stop = ShadowDialog.getLatestDialog();
        assertTrue(stop.isShowing());
        idle(20000);
        assertEquals(0, game.roundIndex);
        // Resume restarts the countdown, which then ends round 0 within timeLimit plus a second.
        click(stop.findViewById(R.id.p_resume_btn));
        assertFalse(stop.isShowing());
        idle(game.timeLimit + 1000);
        assertEquals(1, game.roundIndex);

        answerRound(game);
        click(game.button5);
        // Help opened from the stop dialog shows over it; returning with doc_ret leaves the stop
        // dialog up and the game still paused.
        click(stop.findViewById(R.id.stop_alert_help));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertTrue(text(help.findViewById(R.id.txt_h9)).contains("Yellow"));
        click(help.findViewById(R.id.doc_ret));
        assertFalse(help.isShowing());
        assertTrue(stop.isShowing());
        // Opened from the stop dialog, the help's dochelp button reads Continue and closes both
        // dialogs, so the countdown runs again and ends round 1.
        click(stop.findViewById(R.id.stop_alert_help));
        assertEquals("Continue", text(help.findViewById(R.id.dochelp)));
        click(help.findViewById(R.id.dochelp));
        assertFalse(help.isShowing());
        assertFalse(stop.isShowing());
        idle(game.timeLimit + 1000);
        assertEquals(2, game.roundIndex);

        click(game.button5);
        // Exit in the stop dialog finishes the game and starts the menu.
        click(stop.findViewById(R.id.p_exit_btn));
        assertTrue(game.isFinishing());
        assertTrue(follow(game) instanceof MainActivity);

        // continueGame works here because the new game above stored gc true; Back in that game
        // also finishes it and returns to the menu.
        ActionActivity other = continueGame(menu);
        other.onBackPressed();
        assertTrue(follow(other) instanceof MainActivity);
    }

    @Test
    public void lastRoundHandsTheResultToTheMenuScoreDialog() throws Exception {
        ActionActivity game = newGame(menu());
        // Answers every round perfectly: firstImage is clicked only on rounds flagged 1 in
        // sequenceValuesB, and the timer button ends each round at once.
        for (int round = 0; round < 41 && !game.isFinishing(); round++) {
            answerRound(game);
            if (game.sequenceValuesB[game.roundIndex] == 1) {
                click(game.firstImage);
            }
            click(game.timerButton);
        }
        // Every one of the roundTotal rounds was played before the game finished.
        assertEquals(game.roundTotal, game.roundIndex);
        MainActivity menu = (MainActivity) follow(game);
        Dialog score = menu.scoreDialog;
        assertTrue(score.isShowing());
        // A perfect game scores 100 percent in colour with a Positive status, and the pos and
        // defPos counters in preferences each rise to 1.
        assertEquals("Color Processing: 100.00 Percent ", text(score.findViewById(R.id.txt_score01)));
        assertEquals("Status:Positive", text(score.findViewById(R.id.txt_v)));
        assertEquals(1, prefs().getInt("pos", 0));
        assertEquals(1, prefs().getInt("defPos", 0));
        // Exit hides the score dialog; the test then clicks the hidden dialog's resume button
        // directly, and that click starts a game.
        click(score.findViewById(R.id.score_exit_btn));
        assertFalse(score.isShowing());
        click(score.findViewById(R.id.score_resume_btn));
        assertTrue(follow(menu) instanceof ActionActivity);
        // A plain launch afterwards shows no score dialog again.
        assertFalse(menu().showScore);
    }

    @Test
    public void helpShowsColouredWordsAndSwitchesToTheDocument() {
        MainActivity menu = menu();
        click(menu.findViewById(R.id.btn_help));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The help text carries colour words, Yellow among them.
        assertTrue(text(help.findViewById(R.id.txt_h9)).contains("Yellow"));
        // dochelp swaps the help dialog for the document dialog and doctohelp swaps back; docret
        // closes the document without reopening the help.
        click(help.findViewById(R.id.dochelp));
        Dialog document = ShadowDialog.getLatestDialog();
        assertTrue(document.isShowing());
        assertFalse(help.isShowing());
        click(document.findViewById(R.id.doctohelp));
        assertTrue(help.isShowing());
        assertFalse(document.isShowing());
        click(help.findViewById(R.id.dochelp));
        click(document.findViewById(R.id.docret));
        assertFalse(document.isShowing());
        click(menu.findViewById(R.id.btn_help));
        click(help.findViewById(R.id.doc_ret));
        assertFalse(help.isShowing());
    }

    @Test
    public void aboutOpensThePremiumScreenOrSaysFullVersion() throws Exception {
        MainActivity menu = menu();
        click(menu.findViewById(R.id.btn_about));
        Activity premium = follow(menu);
        assertTrue(premium instanceof CustomPremium);
        // Exit only finishes the premium screen.
        click(premium.findViewById(R.id.btn_exitPurchase));
        assertTrue(premium.isFinishing());
        click(menu.findViewById(R.id.btn_about));
        premium = follow(menu);
        // custombtn finishes the premium screen and opens the purchase screen.
        click(premium.findViewById(R.id.custombtn));
        assertTrue(premium.isFinishing());
        assertTrue(follow(premium) instanceof PurchaseApp);

        // With pro stored, About only shows a toast and starts no activity.
        prefs().edit().putBoolean("pro", true).commit();
        MainActivity full = menu();
        click(full.findViewById(R.id.btn_about));
        assertEquals("You have full version", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).peekNextStartedActivity());
    }

    @Test
    public void purchaseScreenStaysUnpaidUntilTheStoreIsPaid() throws Exception {
        // Building the purchase screen runs billing setup and the premium check, which shows the
        // notpremium toast while the store is unpaid.
        PurchaseApp shop = Robolectric.buildActivity(PurchaseApp.class).setup().get();
        String notOwned = shop.getString(R.string.notpremium);
        assertEquals(notOwned, ShadowToast.getTextOfLatestToast());
        // A purchase attempt while the store is unpaid leaves purchased false, and the menu still
        // reads demo.
        click(shop.findViewById(R.id.btn_buy));
        assertFalse(PurchaseApp.purchased);
        click(shop.findViewById(R.id.btn_status));
        assertEquals(notOwned, ShadowToast.getTextOfLatestToast());
        MainActivity menu = menu();
        assertEquals("DEMO Version", text(menu.findViewById(R.id.txt_demo)));

        // Once the SKU is marked paid in the billing helper, the next purchase succeeds: purchased
        // turns true, the premium toast shows and the buy button is disabled.
        BillingHelper.setPaid("fullversion2015", true);
        click(shop.findViewById(R.id.btn_buy));
        assertTrue(PurchaseApp.purchased);
        assertEquals(shop.getString(R.string.custompremium), ShadowToast.getTextOfLatestToast());
        assertFalse(shop.findViewById(R.id.btn_buy).isEnabled());
        click(shop.findViewById(R.id.btn_close));
        assertTrue(shop.isFinishing());

        // A new menu now shows the full version, with a green label and only a toast on About, and
        // the premium screen's buy button is disabled.
        MainActivity after = menu();
        Button about = after.findViewById(R.id.btn_about);
        assertEquals("Full Version Activated", text(about));
        assertEquals(Color.GREEN, about.getCurrentTextColor());
        click(about);
        assertEquals("You have full version", ShadowToast.getTextOfLatestToast());
        CustomPremium premium = Robolectric.buildActivity(CustomPremium.class).setup().get();
        assertFalse(premium.findViewById(R.id.custombtn).isEnabled());
    }

    @Test
    public void exitAndBackInTheMenuCloseTheApp() {
        MainActivity menu = menu();
        // Exit and Back both call System.exit(0); a recreate destroys the menu without finishing
        // it, so no exit happens.
        assertEquals(0, exitStatus(() -> menu.findViewById(R.id.btn_exit).performClick()));
        assertEquals(0, exitStatus(menu()::onBackPressed));
        assertEquals(-1, exitStatus(Robolectric.buildActivity(MainActivity.class).setup()::recreate));
    }
}
