package cylario.soltani.hadsbezanshohada;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Photo with the figure picked in Winner1: its picture beside a photo from the device's camera.
 */
public class Winner2 extends Activity {

	static final int CAMERA_REQUEST = 1;
	/** The pictures of baziconid 1 to 9, in that order. */
	static final int[] PICTURES = { R.drawable.picture_agha1, R.drawable.picture_amam1,
			R.drawable.picture_avini1, R.drawable.picture_chamran1, R.drawable.picture_hemat1,
			R.drawable.picture_karazi1, R.drawable.picture_kazemi1, R.drawable.picture_nemer1,
			R.drawable.picture_shahriari1 };

	String partNumber;
	ImageView myPicture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.winner2);

		Intent myIntent = getIntent();
		partNumber = myIntent.getStringExtra("partNumber");
		int baziconid = Integer.parseInt(myIntent.getStringExtra("baziconid"));
		((ImageView) findViewById(R.id.baziconImg)).setImageResource(PICTURES[baziconid - 1]);
		myPicture = findViewById(R.id.myPicture);

		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
	}

	/** The camera's thumbnail goes beside the figure; a cancelled camera leaves it empty. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
			myPicture.setImageBitmap((Bitmap) data.getExtras().get("data"));
		}
	}

	public void onWinner2MenuClick(View v) {
		Intent intent = new Intent(Winner2.this, Marahel.class);
		intent.putExtra("partNumber", partNumber);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// As Winner1's back: a new menu, and this screen closes as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(Winner2.this, Menu1.class));
		}
		return super.onKeyDown(keyCode, event);
	}
}
