/*
 * Drives the real app under Robolectric the way a user would: it finds views by their visible
 * text, clicks them, then checks the screens, token counts and saved state. Before each test the
 * Score singleton is dropped, and a media provider counts in sounds every sound the app sets up. A
 * restart is simulated by dropping the singleton again and launching anew, so only what Score
 * saved to preferences carries over. That is how the tests check that progress, hints and the
 * tutorial survive.
 */
package com.lorvinix.logo.footballquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the app from its launcher entry, as a user does. Each test starts on a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Goes up once per media source a MediaPlayer is set up with, so it counts the sounds played;
	 * tests that turn sound off expect 0.
	 */
	private int sounds;

	@Before
	public void freshInstall() {
		// The next Score.getInstance builds a new instance, so nothing cached by an earlier test's
		// instance is reused.
		Score.instance = null;
		// Each media source is described as 100 ms long with no preparation delay, so players can
		// start without real media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds++;
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
	}

	private HomeScreen start() throws Exception {
		// This plain activity only supplies a context for looking up the package's launcher
		// intent.
		Activity app = Robolectric.setupActivity(Activity.class);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		// The launcher is read from the package rather than named here, so the cast fails if the
		// launcher entry is not HomeScreen.
		return (HomeScreen) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
	}

	private PlayBoard play(HomeScreen home) {
		click(home, "Play");
		// Robolectric records the intent that Play starts without running it, and the board is
		// built from that recorded intent.
		return Robolectric.buildActivity(PlayBoard.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Closes the app and opens it again. */
	private PlayBoard restart() throws Exception {
		// Preferences stay while the singleton goes, like a process that is killed and started
		// again.
		Score.instance = null;
		return play(start());
	}

	/**
	 * Searches depth-first. A hit returned from a child counts only if that view is visible, so a
	 * hidden letter button is passed over for a later visible one with the same text.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null && found.getVisibility() == View.VISIBLE) {
				return found;
			}
		}
		return null;
	}

	private static void click(Activity activity, String text) {
		// Throws NullPointerException when no visible view shows the text, which fails the test.
		find(activity.findViewById(android.R.id.content), text).performClick();
	}

	private static void spell(PlayBoard board, String word) {
		for (char letter : word.toCharArray()) {
			// Used buttons turn invisible, so a repeated letter, such as the second A of ARSENAL,
			// finds another button. That button may be a random letter rather than one from the
			// answer, but it spells the same.
			find(board.findViewById(R.id.question_characters), "" + letter).performClick();
		}
	}

	/** Opens the board at a question, answers it and closes the panel. */
	private PlayBoard answerAt(HomeScreen home, int index) {
		// The saved question is set before the board opens, so the board starts at this index.
		Score.getInstance().updateQuestion(home, index);
		PlayBoard board = play(home);
		spell(board, answer(index));
		click(board, "Collect tokens");
		return board;
	}

	/** The letter button at a place of the board, rows of 8. */
	private static View letter(PlayBoard board, int place) {
		// Child 0 of the frame is the column of rows. Places follow the shuffled layout, not the
		// answer's order: place 11 is row 1, column 3.
		ViewGroup rows = (ViewGroup) ((ViewGroup) board.findViewById(R.id.question_characters)).getChildAt(0);
		return ((ViewGroup) rows.getChildAt(place / 8)).getChildAt(place % 8);
	}

	private static String answer(int index) {
		return new QuestionList().getAnswer(index);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int looks(View view) {
		// Returns the resource id the background was built from, which lets tests tell h1 from
		// h1_done.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Counts the visible buttons under a frame, the slots that hold a letter or the letters left. */
	private static int visible(View view, boolean withText) {
		if (!(view instanceof ViewGroup)) {
			// The > test binds before ==, so a leaf counts when it is visible and whether it has
			// text matches withText. Every leaf must be a TextView, or the cast fails.
			return view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0 == withText ? 1 : 0;
		}
		int count = 0;
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			count += visible(((ViewGroup) view).getChildAt(i), withText);
		}
		return count;
	}

	private static void ok() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the button posted before the test checks it.
		ShadowLooper.idleMainLooper();
	}

	private static int tokens() {
		return Score.getInstance().getScoreState(ScoreState.TOKENCOUNT);
	}

	@Test
	public void launcherOpensTheBoardAtQuestionOne() throws Exception {
		PlayBoard board = play(start());
		assertEquals("1", text(board, R.id.question_number));
		// A fresh install starts with 200 tokens. All 16 letters show text, and the answer's 7
		// slots are empty.
		assertEquals("200", text(board, R.id.coin_count));
		View logo = board.findViewById(R.id.question_image);
		assertEquals(R.drawable.logo1, shadowOf(((android.widget.ImageView) logo).getDrawable()).getCreatedFromResId());
		// HomeScreen stored the screen width, and the board sizes the logo to it.
		assertEquals(Config.utilities_object.getDeviceWidth(), logo.getLayoutParams().width);
		assertEquals(answer(0).length(), visible(board.findViewById(R.id.answer_characters), false));
		assertEquals(16, visible(board.findViewById(R.id.question_characters), true));
		System.out.println("Board: question 1, " + text(board, R.id.coin_count) + " tokens, " + answer(0).length() + " slots");
		click(board, "Home");
		assertTrue(board.isFinishing());
	}

	@Test
	public void settingsSurviveARestartAndResetGoesBackToQuestionOne() throws Exception {
		HomeScreen home = start();
		// Both boxes start checked, so each click turns its setting off and saves it.
		click(home, "Sound");
		click(home, "Vibration");
		Score.instance = null;
		home = start();
		assertFalse(((CheckBox) home.findViewById(R.id.sound)).isChecked());
		assertFalse(((CheckBox) home.findViewById(R.id.vibration)).isChecked());
		PlayBoard board = play(home);
		// ARSENAL reversed is LANESRA, a wrong word. With both settings off, it plays nothing and
		// does not vibrate.
		spell(board, new StringBuilder(answer(0)).reverse().toString());
		assertEquals(0, sounds);
		assertFalse(shadowOf(board.getSystemService(Vibrator.class)).isVibrating());

		Score.getInstance().setAppState(home, AppState.RATESTATE, true);
		Score.getInstance().updateQuestion(home, 5);
		// Reset must turn sound back on, keep the rate flag, and go back to question 1.
		click(home, "Reset");
		assertTrue(((CheckBox) home.findViewById(R.id.sound)).isChecked());
		assertTrue(Score.getInstance().getAppState(AppState.RATESTATE));
		assertEquals("1", text(restart(), R.id.question_number));
	}

	@Test
	public void aRightWordAnswersAndThePanelGoesOnEitherWay() throws Exception {
		PlayBoard board = play(start());
		spell(board, answer(0));
		// The right word plays one sound and raises the score by 100. Collect tokens then adds 20,
		// taking 200 to 220.
		assertEquals(1, sounds);
		assertEquals(answer(0), text(board, R.id.answer_name));
		assertEquals("Arsenal Football Club " + new QuestionList().getDescriptionHint1(0), text(board, R.id.answer_discription));
		assertEquals(100, Score.getInstance().getScoreState(ScoreState.SCORECOUNT));
		click(board, "Collect tokens");
		assertEquals("2", text(board, R.id.question_number));
		assertEquals("220", text(board, R.id.coin_count));

		spell(board, answer(1));
		((View) board.findViewById(R.id.answer_name).getParent()).performClick();
		assertEquals("3", text(board, R.id.question_number));
		assertEquals(220, tokens());
		board = restart();
		assertEquals("3", text(board, R.id.question_number));
		assertEquals("220", text(board, R.id.coin_count));
	}

	@Test
	public void aWrongWordFailsAndALetterCanBeTakenBack() throws Exception {
		PlayBoard board = play(start());
		View slots = board.findViewById(R.id.answer_characters);
		View letters = board.findViewById(R.id.question_characters);
		spell(board, new StringBuilder(answer(0)).reverse().toString());
		assertEquals(1, sounds);
		assertTrue(shadowOf(board.getSystemService(Vibrator.class)).isVibrating());
		assertEquals(0, Score.getInstance().getScoreState(ScoreState.QUESTIONCOUNT));
		assertEquals(7, visible(slots, true));
		// Taking L back empties one of the 7 slots and shows its button again: 16 - 7 + 1 = 10
		// letters.
		find(slots, "L").performClick();
		assertEquals(6, visible(slots, true));
		assertEquals(10, visible(letters, true));
	}

	@Test
	public void hint1ShowsTheDescriptionForItsCostOnce() throws Exception {
		PlayBoard board = play(start());
		click(board, "Hint 1");
		// The second click shows the paid description for free, so only one charge is made: 200 -
		// 40 = 160.
		click(board, "Hint 1");
		assertEquals("160", text(board, R.id.coin_count));
		assertEquals(new QuestionList().getDescriptionHint1(0), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(R.drawable.h1_done, looks(board.findViewById(R.id.hint1)));

		spell(board, answer(0));
		click(board, "Collect tokens");
		assertEquals(R.drawable.h1, looks(board.findViewById(R.id.hint1)));
		// The next question resets the hint, so it is charged again: 160 + 20 collected - 40 =
		// 140.
		click(board, "Hint 1");
		assertEquals(140, tokens());
	}

	@Test
	public void hint2RemovesTheLettersTheAnswerDoesNotNeedAndSurvivesARestart() throws Exception {
		PlayBoard board = play(start());
		View slots = board.findViewById(R.id.answer_characters);
		View letters = board.findViewById(R.id.question_characters);
		// Six taps fill 6 of the 7 slots with shuffled letters, some of which the answer may not
		// need.
		for (int i = 0; i < 6; i++) {
			letter(board, i).performClick();
		}
		click(board, "Hint 2");
		ok();
		assertEquals(140, tokens());
		// Hint 2 costs 60 (200 - 60 = 140). It takes the unneeded letters out of the slots and
		// hides them, so filled slots plus letters left add up to the answer's 7.
		assertEquals(7, visible(slots, true) + visible(letters, true));
		assertEquals(R.drawable.h2__done, looks(board.findViewById(R.id.hint2)));

		board = restart();
		// The used flag survives the restart, so the new board hides the 9 unneeded letters again
		// without charging.
		assertEquals(7, visible(board.findViewById(R.id.question_characters), true));
		assertEquals(140, tokens());
	}

	@Test
	public void hint3OptionsAnswerAndComeBackAfterARestart() throws Exception {
		PlayBoard board = play(start());
		click(board, "Hint 3");
		// Hint 3 costs 100. After the restart the board shows its 4 options again, and hint 2
		// can't be clicked.
		assertEquals(100, tokens());
		board = restart();
		assertEquals(4, visible(board.findViewById(R.id.question_characters), true));
		assertFalse(board.findViewById(R.id.hint2).isClickable());
		assertEquals(R.drawable.h3_done, looks(board.findViewById(R.id.hint3)));

		click(board, "CHELSEA");
		// A wrong option shows a toast and plays the fail sound; the right option then answers the
		// question.
		assertEquals(board.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
		assertEquals(1, sounds);
		click(board, answer(0));
		assertEquals(1, Score.getInstance().getScoreState(ScoreState.QUESTIONCOUNT));
		assertEquals(answer(0), text(board, R.id.answer_name));
	}

	@Test
	public void tooFewTokensChargeNothing() throws Exception {
		PlayBoard board = play(start());
		// 200 - 170 = 30 tokens, too few for hint 1, hint 3 or a skip. Each shows a toast, and
		// nothing is charged or asked.
		Score.getInstance().updateTokenCount(board, false, 170);
		click(board, "Hint 1");
		assertEquals("Not enough tokens", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		click(board, "Hint 3");
		click(board, "Skip");
		assertEquals(3, ShadowToast.shownToastCount());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(30, tokens());
	}

	@Test
	public void aSkipTakes400TokensAndAnswers() throws Exception {
		PlayBoard board = play(start());
		// The skip leaves 200 after taking 400, so this call must bring the count to 600.
		board.updateTokenUI(400);
		click(board, "Skip");
		ok();
		assertEquals(200, tokens());
		assertEquals(1, Score.getInstance().getScoreState(ScoreState.QUESTIONCOUNT));
		assertEquals(answer(0), text(board, R.id.answer_name));
	}

	@Test
	public void theZoomButtonAndTheLogoToggleTheLogoSize() throws Exception {
		PlayBoard board = play(start());
		View frame = board.findViewById(R.id.question_view);
		int height = frame.getLayoutParams().height;
		board.findViewById(R.id.zoom).performClick();
		assertEquals(R.drawable.zoom_minus, looks(board.findViewById(R.id.zoom)));
		// Zoom sets the logo frame to the screen width less 100 and swaps the icon; a tap on the
		// logo undoes both.
		assertEquals(Config.utilities_object.getDeviceWidth() - 100, frame.getLayoutParams().height);
		board.findViewById(R.id.question_image).performClick();
		assertEquals(R.drawable.zoom_plus, looks(board.findViewById(R.id.zoom)));
		assertEquals(height, frame.getLayoutParams().height);
	}

	@Test
	public void theTutorialShowsOnTheFirstBoardOnly() throws Exception {
		PlayBoard board = play(start());
		View tutor = board.findViewById(R.id.tutor);
		// The tutorial shows on a fresh install's first board. One tap hides it, and it stays
		// hidden after a restart.
		assertEquals(View.VISIBLE, tutor.getVisibility());
		tutor.performClick();
		assertEquals(View.GONE, tutor.getVisibility());
		assertEquals(View.GONE, restart().findViewById(R.id.tutor).getVisibility());
	}

	@Test
	public void afterTheLastQuestionOnlyTheWinnerShows() throws Exception {
		// Index 49 is the last of the 50 questions. Answering it shows the winner image in the
		// tutor view; tapping it closes the board, and the image stays after a restart.
		PlayBoard board = answerAt(start(), 49);
		View winner = board.findViewById(R.id.tutor);
		assertEquals(R.drawable.winner, looks(winner));
		assertEquals(View.VISIBLE, winner.getVisibility());
		winner.performClick();
		assertTrue(board.isFinishing());
		assertEquals(R.drawable.winner, looks(restart().findViewById(R.id.tutor)));
	}

	@Test
	public void theRateDialogComesOnceAtQuestionTen() throws Exception {
		HomeScreen home = start();
		// Answering index 8 brings the board to question 10, where the rate dialog shows; Ok opens
		// a market link.
		PlayBoard board = answerAt(home, 8);
		ok();
		Intent store = shadowOf(board).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());

		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		// Reaching question 20 leaves the same dialog as the latest one, so the rate dialog does
		// not come again.
		assertEquals("20", text(answerAt(home, 18), R.id.question_number));
		assertEquals(rate, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void removeAdsTurnsAdsOff() throws Exception {
		PlayBoard board = play(start());
		// Ads start on for a fresh install, and removeAds turns them off.
		assertFalse(Score.getInstance().isAdDisabled(board));
		board.removeAds();
		assertTrue(Score.getInstance().isAdDisabled(board));
	}
}
