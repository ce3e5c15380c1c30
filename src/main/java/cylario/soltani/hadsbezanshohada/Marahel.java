/*
 * Opens the game database, copying the bundled file first if needed. It reads the status column of
 * the ask table for one block of twenty ids and paints the twenty stage buttons from it.
 * partNumber holds the part shown last: showPart sets it, and onMarhaleClick reads it to turn a
 * button's tag into a stage id, so a part must be shown before any stage click. Picking a stage
 * hands its number, part and answer length to Ask as string extras, and back returns to a new
 * Menu1.
 */
package cylario.soltani.hadsbezanshohada;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

/**
 * Stage list of one part: the part from the partNumber extra, part 1 without it. Each stage
 * button shows its stage id and whether it is solved (1), open (2) or locked (3).
 */
public class Marahel extends Activity {

	Database myDbHelper;
	SQLiteDatabase db;
	Integer partNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.marahel);

		// createDataBase must run before getWritableDatabase, because the helper's onCreate is
		// empty and only the copied file supplies the tables.
		myDbHelper = new Database(getApplicationContext());
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		db = myDbHelper.getWritableDatabase();

		// Without the extra the list opens on part 1, and any extra that is not a number makes
		// parseInt throw.
		String part = getIntent().getStringExtra("partNumber");
		showPart(part == null ? 1 : Integer.parseInt(part));
	}

	/** Shows the 20 stages of the given part, each in the look of its status. */
	public void showPart(int part) {
		partNumber = part;
		// Part 3 asks for ids 41 to 60. Rows come in id order, so row n fills button btnmarhele n.
		Cursor c = db.rawQuery("select status from ask where id between ? and ? order by id",
				new String[] { String.valueOf((part - 1) * 20 + 1), String.valueOf(part * 20) });
		for (int n = 1; c.moveToNext(); n++) {
			Button btn = findViewById(getResources().getIdentifier(
					"btnmarhele" + n, "id", getPackageName()));
			btn.setText(String.valueOf((part - 1) * 20 + n));
			int status = c.getInt(0);
			// Any status other than 1 or 2 gets the lock look.
			btn.setBackgroundResource(status == 1 ? R.drawable.solved1
					: status == 2 ? R.drawable.current1 : R.drawable.lock1);
		}
		c.close();
	}

	public void onPartClick(View v) {
		showPart(Integer.parseInt((String) v.getTag()));
	}

	/** An open or solved stage starts Ask; a locked one only says so. */
	public void onMarhaleClick(View v) {
		String numMarhale = (String) v.getTag();
		// Part 2 with tag "7" gives id (2 - 1) * 20 + 7 = 27.
		int id = (partNumber - 1) * 20 + Integer.parseInt(numMarhale);
		Cursor c = db.rawQuery("select status, answer from ask where id=?",
				new String[] { String.valueOf(id) });
		c.moveToFirst();
		int status = c.getInt(0);
		int answerlength = c.getString(1).length();
		c.close();
		if (status == 3) {
			Toast.makeText(getApplicationContext(), "این مرحله هنوز قفل است",
					Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = new Intent(Marahel.this, Ask.class);
		intent.putExtra("numMarhale", numMarhale);
		intent.putExtra("partNumber", partNumber.toString());
		// All three extras go as strings, with the part turned to text through toString.
		intent.putExtra("answerlength", String.valueOf(answerlength));
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(Marahel.this, Menu1.class));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
