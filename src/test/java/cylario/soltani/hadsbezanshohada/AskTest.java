/*
 * Drives the Ask stage screen through Robolectric the way a player would. Game.play opens a stage
 * from its stage list, Game.spell taps tiles, and help picks an option from the help dialog.
 * Results are read back from the database, the score view, toasts, dialogs and the media player.
 * The expected numbers assume the bundled starting state of stage 1 open, stage 2 locked and 40
 * points. Tests that need another state rewrite rows with Game.exec before opening the stage.
 */
package cylario.soltani.hadsbezanshohada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.TextToast.class)
public class AskTest {

	private static final String SHORT_OF_POINTS =
			"به دلیل کافی نبودن تعداد فشنگ ها شما قادر به استفاده از این امکان نمی باشید";

	/**
	 * played() checks for the STARTED state, which Robolectric's player reaches only once this
	 * media info provider is set.
	 */
	@Before
	public void hostStandIns() {
		Game.sounds();
	}

	/**
	 * Reads the score the screen shows, which may differ from the saved total in the save table.
	 */
	private static String score(Ask ask) {
		return ((TextView) ask.findViewById(R.id.textView_scoreKol)).getText().toString();
	}

	/**
	 * This is true only while the player is started, and only when its current source is the given
	 * raw resource, so just the latest sound counts.
	 */
	private static boolean played(Ask ask, int sound) {
		ShadowMediaPlayer player = shadowOf(ask.mPlayer);
		return player.getState() == ShadowMediaPlayer.State.STARTED
				&& player.getDataSource().equals(DataSource.toDataSource(ask,
						Uri.parse("android.resource://" + ask.getPackageName() + "/" + sound)));
	}

	/** Picks one of the help menu's options. */
	private static void help(Ask ask, int option) {
		// Opens the help dialog with btn_help, then clicks the option inside the dialog shown
		// last.
		ask.findViewById(R.id.btn_help).performClick();
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
	}

	/**
	 * Counts the visible slots among btn_answer1 to btn_answer16, and an id with no view counts as
	 * hidden.
	 */
	private static int visibleSlots(Ask ask) {
		int n = 0;
		for (int i = 1; i <= 16; i++) {
			View slot = Game.view(ask, "btn_answer" + i);
			n += slot != null && slot.getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return n;
	}

	@Test
	public void rightAnswerSavesAndItsNextButtonOpensTheNextStage() throws Exception {
		Ask ask = Game.play(1, 1);
		String answer = Ask.answer;
		Game.spell(ask, answer);

		Dialog next = ShadowDialog.getLatestDialog();
		assertEquals("10", ((TextView) next.findViewById(R.id.textViewScoreThisLevel)).getText().toString());
		assertEquals("شهید " + answer,
				((TextView) next.findViewById(R.id.textViewAnswerWtithApace)).getText().toString());
		assertTrue(played(ask, R.raw.winner));
		assertEquals(1, Game.status(1));
		assertEquals(2, Game.status(2));
		// The expected total is the starting 40 plus this stage's 10, making 50.
		assertEquals(50, Game.score());

		next.findViewById(R.id.btn_next_level).performClick();
		// Stage 2 has a four-letter answer, so layout 1 and four visible slots are expected, while
		// the score carries over as 50.
		Ask stage2 = (Ask) Game.next(ask);
		assertEquals("مرحله 2", ((TextView) stage2.findViewById(R.id.textViewNumMarhele)).getText().toString());
		assertEquals(4, Ask.answer.length());
		assertEquals(Integer.valueOf(1), Ask.layoutNumber);
		assertEquals(4, visibleSlots(stage2));
		assertEquals("50", score(stage2));
	}

	@Test
	public void wrongAnswerLocksTheTilesUntilASlotGivesItsLetterBack() throws Exception {
		Ask ask = Game.play(1, 1);
		String answer = Ask.answer;
		// Reversing the answer uses the same letters, so every tap still finds a free tile.
		Game.spell(ask, new StringBuilder(answer).reverse().toString());

		assertTrue(played(ask, R.raw.error));
		assertEquals("آه اشتباه نوشتی، یک بار دیگه تلاش کن", ShadowToast.getTextOfLatestToast());
		assertEquals(2, Game.status(1));
		// After a wrong word, every one of the 16 tiles must refuse clicks.
		for (int i = 1; i <= 16; i++) {
			assertFalse(Game.view(ask, "btn_alphba" + i).isClickable());
		}

		// btn_answer4 holds the first letter, which the reveal test also reads there. Tapping it
		// empties the slot and frees a tile with that letter again, back on the plain character
		// background.
		Button first = (Button) Game.view(ask, "btn_answer4");
		char letter = first.getText().charAt(0);
		first.performClick();
		assertEquals("", first.getText().toString());
		Button back = Game.tile(ask, letter);
		assertTrue(back.isClickable());
		assertEquals(R.drawable.character, shadowOf(back.getBackground()).getCreatedFromResId());

		back.performClick();
		assertEquals(String.valueOf(letter), first.getText().toString());
	}

	@Test
	public void revealCostsTwentyAndFillsTheNextSlot() throws Exception {
		Ask ask = Game.play(1, 1);
		help(ask, R.id.btn_show_caracter);
		// The reveal costs 20, and 40 - 20 leaves 20.
		assertEquals("20", score(ask));
		assertEquals(String.valueOf(Ask.answer.charAt(0)),
				((Button) Game.view(ask, "btn_answer4")).getText().toString());
		Game.spell(ask, Ask.answer.substring(1));
		// The rest is then spelled correctly: 20 + 10 = 30 is saved and the stage is marked
		// solved.
		assertEquals(30, Game.score());
		assertEquals(1, Game.status(1));
	}

	@Test
	public void removeHidesATileNotInTheAnswerForTen() throws Exception {
		Ask ask = Game.play(1, 1);
		help(ask, R.id.btn_delete_caracter);
		assertEquals("30", score(ask));
		int hidden = 0;
		for (int i = 1; i <= 16; i++) {
			Button tile = (Button) Game.view(ask, "btn_alphba" + i);
			if (tile.getVisibility() != View.VISIBLE) {
				hidden++;
				assertEquals(-1, Ask.answer.indexOf(tile.getText().charAt(0)));
			}
		}
		// Exactly one tile is hidden, and its letter must not occur in the answer, at a cost of 40
		// - 10 = 30.
		assertEquals(1, hidden);
	}

	@Test
	public void removeWithEveryTileInTheAnswerChargesNothing() throws Exception {
		// Stage 14 has a 16-letter answer, so every tile belongs to it, remove has nothing to
		// take, and the 40 points stay.
		Game.exec("UPDATE ask SET status=2 WHERE id=?", 14);
		Ask ask = Game.play(1, 14);
		assertEquals(16, Ask.answer.length());
		help(ask, R.id.btn_delete_caracter);
		assertEquals("40", score(ask));
		assertEquals("حروف باقیمانده جزیی از جواب هستند و شما نمی توانید از این امکان استفاده کنید",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void solveCostsFiftyAndEarnsNoStageScore() throws Exception {
		Game.exec("UPDATE save SET scorekol=? WHERE id=1", 60);
		Ask ask = Game.play(1, 1);
		help(ask, R.id.btn_moamma);
		// Solving from 60 costs 50, leaving 10, with no stage score of 10 added, while the next
		// stage still opens.
		assertEquals(10, Game.score());
		assertEquals(1, Game.status(1));
		assertEquals(2, Game.status(2));
		assertTrue(played(ask, R.raw.winner));
	}

	@Test
	public void helpTextCostsTwentyFiveOnceAStage() throws Exception {
		Game.exec("UPDATE save SET scorekol=? WHERE id=1", 60);
		Ask ask = Game.play(1, 1);
		help(ask, R.id.btn__help);
		assertEquals("راهنمای مرحله 1",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtManiSore)).getText().toString());
		// The help text costs 25, so 60 - 25 = 35, and a second reading on the same stage leaves
		// 35.
		assertEquals("35", score(ask));
		help(ask, R.id.btn__help);
		assertEquals("35", score(ask));
	}

	@Test
	public void shortOfPointsEachPaidHelpShowsTheToastAndKeepsTheScore() throws Exception {
		// With 5 points every paid option is refused. The help-text toast differs from the others
		// by one word, which the test builds with replace.
		Game.exec("UPDATE save SET scorekol=? WHERE id=1", 5);
		Ask ask = Game.play(1, 1);
		int[] options = { R.id.btn_show_caracter, R.id.btn_delete_caracter, R.id.btn_moamma };
		for (int option : options) {
			ShadowToast.reset();
			help(ask, option);
			assertEquals(SHORT_OF_POINTS, ShadowToast.getTextOfLatestToast());
		}
		ShadowToast.reset();
		help(ask, R.id.btn__help);
		assertEquals(SHORT_OF_POINTS.replace("فشنگ", "امتیاز"), ShadowToast.getTextOfLatestToast());
		assertEquals("5", score(ask));
	}

	@Test
	public void everyHelpIsFreeOnASolvedStage() throws Exception {
		// On an already solved stage every option is free, so 5 stays 5. Solving again plays the
		// winner sound yet leaves stage 2 locked (3).
		Game.exec("UPDATE ask SET status=1 WHERE id=?", 1);
		Game.exec("UPDATE save SET scorekol=? WHERE id=1", 5);
		Ask ask = Game.play(1, 1);
		help(ask, R.id.btn__help);
		assertEquals("راهنمای مرحله 1",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtManiSore)).getText().toString());
		help(ask, R.id.btn_delete_caracter);
		help(ask, R.id.btn_show_caracter);
		assertEquals(String.valueOf(Ask.answer.charAt(0)),
				((Button) Game.view(ask, "btn_answer4")).getText().toString());
		assertEquals("5", score(ask));
		help(ask, R.id.btn_moamma);
		assertTrue(played(ask, R.raw.winner));
		assertEquals(5, Game.score());
		assertEquals(3, Game.status(2));
	}

	@Test
	public void detailsAddFiveAndTheirNextButtonOpensTheNextStage() throws Exception {
		Ask ask = Game.play(1, 1);
		Game.spell(ask, Ask.answer);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_with_shahid).performClick();
		Dialog details = ShadowDialog.getLatestDialog();
		assertEquals("شهید " + Ask.answer,
				((TextView) details.findViewById(R.id.txt_name_shahid)).getText().toString());
		assertEquals("محل عروج: شهر 1",
				((TextView) details.findViewById(R.id.txt_shohada_detiles)).getText().toString());
		// The details dialog adds 5 on top of 40 + 10, making 55, and stage 2 starts with that
		// total.
		assertEquals(55, Game.score());

		details.findViewById(R.id.btn__next_level).performClick();
		Ask stage2 = (Ask) Game.next(ask);
		assertEquals("55", score(stage2));
	}

	@Test
	public void backAfterTheDetailsKeepsTheStageScore() throws Exception {
		Ask ask = Game.play(1, 1);
		Game.spell(ask, Ask.answer);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_with_shahid).performClick();
		ShadowDialog.getLatestDialog().cancel();
		ask.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Cancelling the details and pressing back keeps the 55 already saved.
		assertEquals(55, Game.score());
	}

	@Test
	public void detailsAddNothingOnceTheHelpTextWasRead() throws Exception {
		Game.exec("UPDATE save SET scorekol=? WHERE id=1", 60);
		Ask ask = Game.play(1, 1);
		help(ask, R.id.btn__help);
		Game.spell(ask, Ask.answer);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_with_shahid).performClick();
		// The help text was read, so the result is 60 - 25 + 10 = 45 with no 5 for the details.
		assertEquals(45, Game.score());
	}

	@Test
	public void partEndLeadsToStageOneOfTheNextPart() throws Exception {
		// The score 40 + 10 = 50 stays under 100, so the next button starts Ask for stage 1 of
		// part 2, which is id 21, now open.
		Ask ask = Game.finishPartOne(40);
		Intent next = shadowOf(ask).peekNextStartedActivity();
		assertEquals("1", next.getStringExtra("numMarhale"));
		assertEquals("2", next.getStringExtra("partNumber"));
		Ask stage21 = (Ask) Game.next(ask);
		assertEquals("مرحله 21", ((TextView) stage21.findViewById(R.id.textViewNumMarhele)).getText().toString());
		assertEquals(2, Game.status(21));
		assertEquals("50", score(stage21));
	}

	@Test
	public void partEndWithAHundredPointsOffersThePhotoFirst() throws Exception {
		// The score 90 + 10 = 100 brings a photo question before any screen starts. Declining
		// still leads to stage 21 with 100 kept.
		Ask ask = Game.finishPartOne(90);
		assertNull(shadowOf(ask).getNextStartedActivity());
		Game.answer(AlertDialog.BUTTON_NEGATIVE);
		Ask stage21 = (Ask) Game.next(ask);
		assertEquals("مرحله 21", ((TextView) stage21.findViewById(R.id.textViewNumMarhele)).getText().toString());
		assertEquals(100, Game.score());
	}

	@Test
	public void partEndSolvedThroughHelpEarnsNoStageScoreBeforeThePhoto() throws Exception {
		// Solving with help takes 150 to 100, still enough for the photo offer. Accepting is
		// expected to leave 50 saved and start Winner1.
		Game.exec("UPDATE ask SET status=2 WHERE id=?", 20);
		Game.exec("UPDATE save SET scorekol=? WHERE id=1", 150);
		Ask ask = Game.play(1, 20);
		help(ask, R.id.btn_moamma);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_next_level).performClick();
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(50, Game.score());
		assertEquals(Winner1.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
	}

	/** Stages 1 to 159 solved, the player spells stage 160. */
	private static Ask solveLastStage() throws Exception {
		// Part 8 stage 20 is id (8 - 1) * 20 + 20 = 160, the last stage.
		Game.exec("UPDATE ask SET status=1 WHERE id<?", 160);
		Game.exec("UPDATE ask SET status=2 WHERE id=?", 160);
		Ask ask = Game.play(8, 20);
		Game.spell(ask, Ask.answer);
		return ask;
	}

	@Test
	public void lastStageIsSavedWhenTheRestartIsDeclined() throws Exception {
		Ask ask = solveLastStage();
		Game.answer(AlertDialog.BUTTON_NEGATIVE);
		// Declining keeps stage 160 solved with 40 + 10 = 50 and goes to the stage list.
		assertEquals(1, Game.status(160));
		assertEquals(50, Game.score());
		assertEquals(Marahel.class, Game.next(ask).getClass());
	}

	@Test
	public void lastStageOffersARestart() throws Exception {
		Ask ask = solveLastStage();
		// Accepting keeps the 50 points but reopens only stage 1, locks every other stage, and
		// opens the list at part 1.
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(50, Game.score());
		assertEquals(2, Game.status(1));
		assertEquals(0, Game.queryInt("select count(*) from ask where id!=1 and status!=3"));
		Marahel marahel = (Marahel) Game.next(ask);
		assertEquals("1", ((Button) Game.view(marahel, "btnmarhele1")).getText().toString());
	}

	@Test
	public void backSavesTheScoreAndOpensTheStageListOfThePart() throws Exception {
		// Part 2 stage 3 is id 23. The reveal takes 40 to 20, and back must save that 20, finish
		// Ask and open part 2's list, whose third button reads 23.
		Game.exec("UPDATE ask SET status=2 WHERE id=?", 23);
		Ask ask = Game.play(2, 3);
		help(ask, R.id.btn_show_caracter);
		ask.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(20, Game.score());
		assertTrue(ask.isFinishing());
		Marahel marahel = (Marahel) Game.next(ask);
		assertEquals("23", ((Button) Game.view(marahel, "btnmarhele3")).getText().toString());
	}
}
