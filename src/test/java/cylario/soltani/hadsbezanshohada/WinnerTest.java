/*
 * Walks one path from the end of part one to the stage menu: accepting the photo offer, picking a
 * figure and taking a camera photo. At each step it checks which screen comes next and what data
 * reaches it. TextToast is installed as a shadow for every test in the class.
 */
package cylario.soltani.hadsbezanshohada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.TextToast.class)
public class WinnerTest {

	/**
	 * Runs before each test, ahead of any activity being built.
	 */
	@Before
	public void hostStandIns() {
		Game.sounds();
	}

	@Test
	public void partEndPhotoOfferLeadsThroughTheFigureAndCameraToTheNextPart() throws Exception {
		Ask ask = Game.finishPartOne(90);
		Game.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(50, Game.score());
		Winner1 winner1 = (Winner1) Game.next(ask);
		// The stage and part numbers reach Winner1 as string extras, not as ints.
		assertEquals("1", winner1.getIntent().getStringExtra("numMarhale"));
		assertEquals("2", winner1.getIntent().getStringExtra("partNumber"));

		Game.click(winner1, "چهره 4");
		Winner2 winner2 = (Winner2) Game.next(winner1);
		ImageView figure = winner2.findViewById(R.id.baziconImg);
		assertEquals(R.drawable.picture_chamran1, shadowOf(figure.getDrawable()).getCreatedFromResId());

		// Winner2 starts the camera for a result as soon as it opens, so no click is needed before
		// reading this intent.
		Intent camera = shadowOf(winner2).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		ImageView photo = winner2.findViewById(R.id.myPicture);
		// A cancelled capture must leave the photo view empty. Only a RESULT_OK result that
		// carries a bitmap under the data key fills the view, and it must hold that same bitmap
		// object.
		shadowOf(winner2).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull(photo.getDrawable());
		Bitmap taken = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		shadowOf(winner2).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", taken));
		assertSame(taken, ((BitmapDrawable) photo.getDrawable()).getBitmap());

		winner2.findViewById(R.id.btn_winner2MenuClick).performClick();
		Marahel marahel = (Marahel) Game.next(winner2);
		assertEquals("21", ((Button) Game.view(marahel, "btnmarhele1")).getText().toString());
	}
}
