package cylario.soltani.hadsbezanshohada;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: the activity that the manifest marks as
 * launcher, then prints what its screen shows. Not a test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity screen = Game.launch();
		List<String> texts = new ArrayList<>();
		Game.visibleTexts(screen.getWindow().getDecorView(), texts);
		System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
		for (String text : texts) {
			System.out.println("  " + text);
		}
	}
}
