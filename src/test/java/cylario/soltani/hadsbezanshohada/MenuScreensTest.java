/*
 * Checks Menu1's other buttons. Each one finishes the menu and opens its screen, and those screens
 * lead back to a new Menu1. The help button copies the bundled PDF to external storage and asks
 * for a viewer. Game.click finds buttons by their shown text, so these tests rely on the layouts'
 * labels.
 */
package cylario.soltani.hadsbezanshohada;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	/**
	 * The menu must be finishing before Game.next starts the screen it asked for.
	 */
	private static Activity fromMenu(String word) throws Exception {
		Menu1 menu = Robolectric.buildActivity(Menu1.class).setup().get();
		Game.click(menu, word);
		assertTrue(menu.isFinishing());
		return Game.next(menu);
	}

	@Test
	public void productsMenuButtonAndBackOpenTheMenu() throws Exception {
		Product product = (Product) fromMenu("محصولات");
		Game.click(product, "منو");
		assertEquals(Menu1.class, Game.next(product).getClass());
		// The first Game.next consumed the start from the menu button, so the second one reads the
		// start made by back.
		product.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(product.isFinishing());
		assertEquals(Menu1.class, Game.next(product).getClass());
	}

	@Test
	public void aboutBackOpensTheMenu() throws Exception {
		About about = (About) fromMenu("درباره ما");
		about.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(about.isFinishing());
		assertEquals(Menu1.class, Game.next(about).getClass());
	}

	@Test
	public void helpCopiesThePdfAndOpensAViewer() throws Exception {
		Menu1 menu = Robolectric.buildActivity(Menu1.class).setup().get();
		Game.click(menu, "راهنمای بازی");
		File copy = new File(Environment.getExternalStorageDirectory(), "QieZi/files/myhelp.pdf");
		try (InputStream pdf = menu.getResources().openRawResource(R.raw.myhelp)) {
			// The copy must match the raw resource byte for byte.
			assertArrayEquals(pdf.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
		Intent viewer = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		assertEquals(Uri.fromFile(copy), viewer.getData());
	}

	@Test
	public void helpWithNoViewerShowsTheToast() throws Exception {
		// With activity checking on, starting an intent that nothing resolves throws, as on a
		// device with no PDF viewer, and the menu is expected to show its toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Menu1 menu = Robolectric.buildActivity(Menu1.class).setup().get();
		Game.click(menu, "راهنمای بازی");
		assertEquals("\ufffd?ایل مورد نظر در گوشی شما قابل خواندن نمی باشد", ShadowToast.getTextOfLatestToast());
	}
}
