/*
 * Checks under Robolectric that the launcher activity is Menu1 and shows its four buttons in this
 * order. It also checks the values a first launch leaves in the database: two status values and a
 * score of 40. Finally it checks that stored progress survives a second launch.
 */
package cylario.soltani.hadsbezanshohada;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensMenuWithFourButtonsAndAFreshDatabase() throws Exception {
		Activity menu = Game.launch();
		assertEquals(Menu1.class, menu.getClass());
		List<String> texts = new ArrayList<>();
		Game.visibleTexts(menu.getWindow().getDecorView(), texts);
		assertEquals(Arrays.asList("شروع بازی", "محصولات", "درباره ما", "راهنمای بازی"), texts);
		assertEquals(2, Game.status(1));
		assertEquals(3, Game.status(2));
		assertEquals(40, Game.score());
	}

	@Test
	public void secondLaunchKeepsProgress() throws Exception {
		Robolectric.buildActivity(Menu1.class).setup();
		Game.exec("UPDATE save SET scorekol=? WHERE id=1", 75);
		// Both a second launch and a further createDataBase call must leave the stored score of 75
		// in place, so neither one overwrites a database that already exists.
		Robolectric.buildActivity(Menu1.class).setup();
		new Database(RuntimeEnvironment.getApplication()).createDataBase();
		assertEquals(75, Game.score());
	}
}
