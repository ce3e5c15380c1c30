/*
 * Checks the stage list and the ways Menu1's start button reaches it. A fresh game goes straight
 * to part 1, while a game under way first asks whether to restart, and both answers open the list
 * for the matching part. The other tests build Marahel directly, with or without a partNumber
 * extra. They read each stage button's label and the drawable its background was created from.
 */
package cylario.soltani.hadsbezanshohada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarahelTest {

	private static String shown(Marahel marahel, int n) {
		return ((Button) Game.view(marahel, "btnmarhele" + n)).getText().toString();
	}

	/**
	 * Returns the resource id the button's background was made from, compared against solved1,
	 * current1 and lock1.
	 */
	private static int look(Marahel marahel, int n) {
		return shadowOf(Game.view(marahel, "btnmarhele" + n).getBackground()).getCreatedFromResId();
	}

	@Test
	public void freshGameGoesStraightToPartOne() throws Exception {
		Menu1 menu = Robolectric.buildActivity(Menu1.class).setup().get();
		Game.click(menu, "شروع بازی");
		Marahel marahel = (Marahel) Game.next(menu);
		// No extra is sent, so Marahel falls back to part 1.
		assertNull(marahel.getIntent().getStringExtra("partNumber"));
		assertEquals("1", shown(marahel, 1));
		assertEquals(R.drawable.current1, look(marahel, 1));
		assertEquals(R.drawable.lock1, look(marahel, 2));
	}

	/** A game under way: stages 1 to 25 solved, 26 open, 90 points. */
	private static Menu1 gameUnderWay() {
		Menu1 menu = Robolectric.buildActivity(Menu1.class).setup().get();
		// The rows change after the menu is built and before start is clicked, and the tests
		// expect the click to see them.
		Game.exec("UPDATE ask SET status=1 WHERE id<=?", 25);
		Game.exec("UPDATE ask SET status=2 WHERE id=?", 26);
		Game.exec("UPDATE save SET scorekol=? WHERE id=1", 90);
		Game.click(menu, "شروع بازی");
		return menu;
	}

	@Test
	public void restartResetsTheGameAndOpensPartOne() throws Exception {
		Menu1 menu = gameUnderWay();
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		Marahel marahel = (Marahel) Game.next(menu);
		// A restart is expected to leave 40 points with only stage 1 open and every other stage
		// locked.
		assertEquals(40, Game.score());
		assertEquals(2, Game.status(1));
		assertEquals(0, Game.queryInt("select count(*) from ask where id!=1 and status!=3"));
		assertEquals("1", shown(marahel, 1));
		assertEquals(R.drawable.current1, look(marahel, 1));
	}

	@Test
	public void continueOpensThePartOfTheOpenStage() throws Exception {
		Menu1 menu = gameUnderWay();
		Game.answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(menu.isFinishing());
		Marahel marahel = (Marahel) Game.next(menu);
		// Open stage 26 lies in part 2, so the first label is 21, button 5 (stage 25) is solved, 6
		// is open and 7 is locked. The 90 points are untouched.
		assertEquals("21", shown(marahel, 1));
		assertEquals(R.drawable.solved1, look(marahel, 5));
		assertEquals(R.drawable.current1, look(marahel, 6));
		assertEquals(R.drawable.lock1, look(marahel, 7));
		assertEquals(90, Game.score());
	}

	@Test
	public void continueWithNoOpenStageOpensPartOne() throws Exception {
		Menu1.myID = null; // as a new process holds it
		Menu1 menu = Robolectric.buildActivity(Menu1.class).setup().get();
		// Every stage is solved and none is open, so continue falls back to part 1, where stage 20
		// shows as solved.
		Game.exec("UPDATE ask SET status=1");
		Game.click(menu, "شروع بازی");
		Game.answer(AlertDialog.BUTTON_NEGATIVE);
		Marahel marahel = (Marahel) Game.next(menu);
		assertEquals("1", shown(marahel, 1));
		assertEquals(R.drawable.solved1, look(marahel, 20));
	}

	@Test
	public void stagePickStartsAskWithItsExtras() throws Exception {
		// Stage 27 is marked solved so that button 7 of part 2 is not locked.
		Game.exec("UPDATE ask SET status=1 WHERE id=?", 27);
		Intent list = new Intent().putExtra("partNumber", "2");
		Marahel marahel = Robolectric.buildActivity(Marahel.class, list).setup().get();
		Game.view(marahel, "btnmarhele7").performClick();
		Intent ask = shadowOf(marahel).getNextStartedActivity();
		assertEquals(Ask.class.getName(), ask.getComponent().getClassName());
		assertEquals("7", ask.getStringExtra("numMarhale"));
		assertEquals("2", ask.getStringExtra("partNumber"));
		// The expected length is 3 + 26 % 14 = 3 + 12 = 15.
		assertEquals(String.valueOf(3 + 26 % 14), ask.getStringExtra("answerlength"));
		assertTrue(marahel.isFinishing());
	}

	@Test
	public void lockedStageStartsNothing() {
		// Built without extras, the list shows part 1, where stage 2 is still locked in the
		// bundled data.
		Marahel marahel = Robolectric.buildActivity(Marahel.class).setup().get();
		Game.view(marahel, "btnmarhele2").performClick();
		assertNull(shadowOf(marahel).getNextStartedActivity());
		assertEquals("این مرحله هنوز قفل است", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void partButtonSwitchesTheShownStages() {
		// btnpart3 switches the buttons to ids 41 to 60 and sets the part, so a stage click then
		// sends "3".
		Game.exec("UPDATE ask SET status=1 WHERE id=?", 41);
		Marahel marahel = Robolectric.buildActivity(Marahel.class).setup().get();
		Game.view(marahel, "btnpart3").performClick();
		assertEquals("41", shown(marahel, 1));
		assertEquals("60", shown(marahel, 20));
		assertEquals(R.drawable.solved1, look(marahel, 1));
		Game.view(marahel, "btnmarhele1").performClick();
		assertEquals("3", shadowOf(marahel).getNextStartedActivity().getStringExtra("partNumber"));
	}
}
