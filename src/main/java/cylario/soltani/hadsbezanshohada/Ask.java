/*
 * Runs one stage of a letter-guessing puzzle. onCreate reads the stage's row from the ask table,
 * using an id built from the part and stage numbers. It then picks one of three layouts and shows
 * as many answer slots as the answer has letters, and fills 16 letter tiles with the answer's
 * letters plus random padding. Tapping a tile drops its letter into the next free slot, tapping a
 * slot gives it back, and once every slot is filled checkFinishMarhale compares the letters with
 * the answer. Hints in a dialog spend the running total, and a solve saves progress and starts a
 * new instance for the following stage.
 */
package cylario.soltani.hadsbezanshohada;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Most stage state is held in static fields, so a new instance sees the previous instance's values
 * until onCreate overwrites them. The counters currentLocation, myanswer, myanswerlength and the
 * two click flags are reset explicitly in onCreate for that reason.
 */
public class Ask extends Activity {

	/**
	 * The 16 shuffled tile letters. Entry i-1 is the letter on tile btn_alphba i, and
	 * searchOnResult and searchOnResult1 depend on that mapping to find the tile for a given
	 * letter.
	 */
	public static char[] result;
	/**
	 * Display form of the answer from the ask row. showNextLevelDialog wraps each occurrence of a
	 * fixed word in HTML markup, and onOrojShahidClick strips that markup again before showing the
	 * name.
	 */
	public static String answerwithspace;
	public static Typeface myfont;

	/**
	 * Set to true at the end of every onhelpShahidClick and onOrojShahidClick call, and back to
	 * false in onCreate. While true, opening the help text costs nothing and the +5 bonus in
	 * onOrojShahidClick is not paid.
	 */
	public static Boolean clickOnManiClick;
	/**
	 * Running point total shown on screen. It is first taken from the optional intent extra, then
	 * replaced by the scorekol column of save row 1 when that row exists. It is written back on a
	 * solve, on the back key and when a reward is bought.
	 */
	public static Integer scoreKol = 0;
	/**
	 * Marks a stage finished through a paid hint path. When true, showNextLevelDialog saves
	 * scoreKol without adding the stage's score, then clears the flag.
	 */
	public static Boolean clickOnSolvedMohama = false;
	/**
	 * 1-based slot number where onAlphbaClick starts looking for a free slot. Clearing any slot
	 * resets it to 1, so the next tile fills the lowest free visible slot.
	 */
	public static Integer currentLocation;
	/**
	 * Count of filled answer slots. Tile taps and letter reveals increment it, slot clears
	 * decrement it, and checkFinishMarhale acts only when it equals answerlength.
	 */
	public static Integer myanswerlength;
	/**
	 * Accumulates the slot letters in checkFinishMarhale. It is reset to "" after a wrong guess so
	 * the next full check starts from nothing.
	 */
	public static String myanswer;

	public static String oroj;
	/**
	 * Stage id computed as (partNumber - 1) * 20 + numMarhale, so part 3, stage 5 gives 45.
	 * answerLength() reassigns it to the following stage's id, so code that tests the current id
	 * must run before that call.
	 */
	public static Integer myID;
	public static Integer tag;
	public static String help;
	/**
	 * Status column of the current ask row, read once in onCreate. The code writes 1 to a row when
	 * its stage is solved, and 1 here makes every hint free. A solve writes 2 to the following
	 * row, and a restart writes 3 to every row except the first.
	 */
	public static Integer status;
	/**
	 * Points this stage adds to scoreKol on a first solve. showNextLevelDialog sets it to 0 after
	 * displaying it.
	 */
	public static Integer score;
	public static String answer;
	public static String ask;
	private static String DB_NAME;
	SQLiteDatabase db;

	/**
	 * partNumber and numMarhale come from required intent extras. numMarhale runs 1 to 20 within a
	 * part, and calculateNewPartNumber rolls it over at the end of a part.
	 */
	public static Integer partNumber;
	public static Integer numMarhale;
	/**
	 * Selects which slot loops run: 1 means ask1 with slots 1 to 16, 2 means ask2 with slots 1 to
	 * 15, and 3 means ask3 with slots 1 to 14.
	 */
	public static Integer layoutNumber;

	/**
	 * Taken from the intent extra, not from the loaded answer. It chooses the layout and the
	 * number of visible slots, and the game only finishes when the filled-slot count reaches it,
	 * so it must equal answer.length().
	 */
	public static Integer answerlength;
	Database myDbHelper;
	TextView txt_ask;
	ImageView imageView_ask;

	TextView txt_scoreKol;
	MediaPlayer mPlayer;
	/**
	 * The activity itself, kept in a final field so the anonymous listeners below can build
	 * dialogs with it.
	 */
	final Context context = this;

	/**
	 * Prepares the database helper: createDataBase runs first and an IOException from it becomes
	 * an Error, then openDataBase opens it. onCreate calls this before its first
	 * getWritableDatabase call.
	 */
	private void Database() throws Error {

		myDbHelper = new Database(getApplicationContext());

		try {

			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must be called before setContentView, which only happens inside the
		// answer-length branches below.
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent myIntent = getIntent();
		// The scoreKol extra is optional and defaults to 0. Either way, the value is replaced
		// further down when save row 1 exists.
		if (myIntent.getStringExtra("scoreKol") != null) {
			scoreKol = Integer
					.parseInt(myIntent.getStringExtra("scoreKol"));
		}

		else {
			scoreKol = 0;
		}
		// These three extras are required: Integer.parseInt throws NumberFormatException on a
		// missing (null) extra.
		numMarhale = Integer.parseInt(myIntent.getStringExtra("numMarhale"));
		partNumber = Integer.parseInt(myIntent.getStringExtra("partNumber"));
		answerlength = Integer.parseInt(myIntent.getStringExtra("answerlength"));
		// The one typeface loaded here is applied to every label, tile and toast in this class.
		myfont = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"fonts/byekan.ttf");

		// Pick the layout and show as many answer slots as the answer has letters
		if (answerlength == 3) {
			// Odd lengths 3 to 15 use ask2, lengths 4, 8, 12 and 16 use ask1, and lengths 6, 10
			// and 14 use ask3. In each branch the visible slots, read from the lowest number up,
			// hold the answer letters in order. For length 3 those are slots 4, 5 and 12.
			setContentView(R.layout.ask2);
			layoutNumber = 2;
			initializeButtons();

			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.INVISIBLE);
			btn_answer3.setVisibility(View.INVISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.INVISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.INVISIBLE);
			btn_answer10.setVisibility(View.INVISIBLE);
			btn_answer11.setVisibility(View.INVISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.INVISIBLE);
			btn_answer14.setVisibility(View.INVISIBLE);
			btn_answer15.setVisibility(View.INVISIBLE);
		}
		// Length 4 shows slots 4, 5, 12 and 13: two letters on each side of the gap that the
		// invisible slots leave.
		if (answerlength == 4) {
			setContentView(R.layout.ask1);
			layoutNumber = 1;
			initializeButtons();

			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.INVISIBLE);
			btn_answer3.setVisibility(View.INVISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.INVISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.INVISIBLE);
			btn_answer10.setVisibility(View.INVISIBLE);
			btn_answer11.setVisibility(View.INVISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.INVISIBLE);
			btn_answer15.setVisibility(View.INVISIBLE);
			btn_answer16.setVisibility(View.INVISIBLE);
		}
		if (answerlength == 5) {
			setContentView(R.layout.ask2);
			layoutNumber = 2;
			initializeButtons();

			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.INVISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.INVISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.INVISIBLE);
			btn_answer10.setVisibility(View.INVISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.INVISIBLE);
			btn_answer14.setVisibility(View.INVISIBLE);
			btn_answer15.setVisibility(View.INVISIBLE);
		}

		// The ask3 branches set visibility only on slots 1 to 14, matching the 14-slot loops that
		// run when layoutNumber is 3.
		if (answerlength == 6) {
			setContentView(R.layout.ask3);
			layoutNumber = 3;
			initializeButtons();

			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.INVISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.INVISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.INVISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.INVISIBLE);
			btn_answer14.setVisibility(View.INVISIBLE);
		}
		if (answerlength == 7) {
			setContentView(R.layout.ask2);
			layoutNumber = 2;
			initializeButtons();

			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.INVISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.INVISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.INVISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.INVISIBLE);
			btn_answer15.setVisibility(View.INVISIBLE);
		}

		// Here layoutNumber is set after initializeButtons. The order does not matter because
		// initializeButtons does not read it.
		if (answerlength == 8) {
			setContentView(R.layout.ask1);
			initializeButtons();
			layoutNumber = 1;
			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.INVISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.VISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.INVISIBLE);
			btn_answer10.setVisibility(View.INVISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.VISIBLE);
			btn_answer15.setVisibility(View.INVISIBLE);
			btn_answer16.setVisibility(View.INVISIBLE);
		}
		if (answerlength == 9) {
			setContentView(R.layout.ask2);
			layoutNumber = 2;
			initializeButtons();
			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.INVISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.INVISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.VISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.VISIBLE);
			btn_answer15.setVisibility(View.INVISIBLE);
		}
		if (answerlength == 10) {
			setContentView(R.layout.ask3);
			layoutNumber = 3;
			initializeButtons();

			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.VISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.VISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.VISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.INVISIBLE);
		}
		if (answerlength == 11) {
			setContentView(R.layout.ask2);
			layoutNumber = 2;
			initializeButtons();
			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.VISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.VISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.VISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.VISIBLE);
			btn_answer15.setVisibility(View.INVISIBLE);
		}
		if (answerlength == 12) {
			setContentView(R.layout.ask1);
			layoutNumber = 1;
			initializeButtons();
			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.VISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.VISIBLE);
			btn_answer7.setVisibility(View.VISIBLE);
			btn_answer8.setVisibility(View.INVISIBLE);
			btn_answer9.setVisibility(View.INVISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.VISIBLE);
			btn_answer15.setVisibility(View.VISIBLE);
			btn_answer16.setVisibility(View.INVISIBLE);
		}
		if (answerlength == 13) {
			setContentView(R.layout.ask2);
			layoutNumber = 2;
			initializeButtons();
			btn_answer1.setVisibility(View.INVISIBLE);
			btn_answer2.setVisibility(View.VISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.VISIBLE);
			btn_answer7.setVisibility(View.INVISIBLE);
			btn_answer8.setVisibility(View.VISIBLE);
			btn_answer9.setVisibility(View.VISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.VISIBLE);
			btn_answer15.setVisibility(View.VISIBLE);

		}
		// Length 14 fills the whole ask3 layout, so every one of its 14 slots is visible.
		if (answerlength == 14) {
			setContentView(R.layout.ask3);
			layoutNumber = 3;
			initializeButtons();
			btn_answer1.setVisibility(View.VISIBLE);
			btn_answer2.setVisibility(View.VISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.VISIBLE);
			btn_answer7.setVisibility(View.VISIBLE);
			btn_answer8.setVisibility(View.VISIBLE);
			btn_answer9.setVisibility(View.VISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.VISIBLE);
		}
		if (answerlength == 15) {
			setContentView(R.layout.ask2);
			layoutNumber = 2;
			initializeButtons();
			btn_answer1.setVisibility(View.VISIBLE);
			btn_answer2.setVisibility(View.VISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.VISIBLE);
			btn_answer7.setVisibility(View.VISIBLE);
			btn_answer8.setVisibility(View.VISIBLE);
			btn_answer9.setVisibility(View.VISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.VISIBLE);
			btn_answer15.setVisibility(View.VISIBLE);
		}
		if (answerlength == 16) {
			setContentView(R.layout.ask1);
			layoutNumber = 1;
			initializeButtons();
			btn_answer1.setVisibility(View.VISIBLE);
			btn_answer2.setVisibility(View.VISIBLE);
			btn_answer3.setVisibility(View.VISIBLE);
			btn_answer4.setVisibility(View.VISIBLE);
			btn_answer5.setVisibility(View.VISIBLE);
			btn_answer6.setVisibility(View.VISIBLE);
			btn_answer7.setVisibility(View.VISIBLE);
			btn_answer8.setVisibility(View.VISIBLE);
			btn_answer9.setVisibility(View.VISIBLE);
			btn_answer10.setVisibility(View.VISIBLE);
			btn_answer11.setVisibility(View.VISIBLE);
			btn_answer12.setVisibility(View.VISIBLE);
			btn_answer13.setVisibility(View.VISIBLE);
			btn_answer14.setVisibility(View.VISIBLE);
			btn_answer15.setVisibility(View.VISIBLE);
			btn_answer16.setVisibility(View.VISIBLE);
		}
		// Input state is reset because these static fields still hold the previous stage's values.
		currentLocation = 1;
		myanswer = "";
		myanswerlength = 0;

		clickOnSolvedMohama = false;
		clickOnManiClick = false;
		// The helper must be created and opened before getWritableDatabase and the queries below.
		Database();
		db = myDbHelper.getWritableDatabase();
		// Save row 1 holds the persistent total. When the row is present its scorekol column
		// replaces the value from the intent, and if the cursor returns several rows the last one
		// wins.
		Cursor c = db.rawQuery("select * from save  where id=1 ", null);
		int numberOfRows = c.getCount();
		if (numberOfRows >= 1) {
			c.moveToFirst();
			do {

				scoreKol = Integer.parseInt(c.getString(c
						.getColumnIndex("scorekol")));

			} while (c.moveToNext());
		}
		c.close();

		// Example: partNumber 2 and numMarhale 7 give id 27, which is both the shown stage label
		// and the ask row key.
		myID = ((partNumber - 1) * 20) + numMarhale;
		TextView textViewNumMarhele = findViewById(R.id.textViewNumMarhele);
		textViewNumMarhele.setText("مرحله " + myID);
		textViewNumMarhele.setTypeface(myfont);

		// If no ask row matches, the static fields below are left as they were and the picture is
		// not set.
		Cursor c1 = db.rawQuery("select * from ask  where id='" + myID + "' ",
				null);
		int numberOfRows1 = c1.getCount();
		if (numberOfRows1 >= 1) {
			c1.moveToFirst();
			do {
				// The ask column holds a drawable resource name, which is looked up by name below
				// to show the stage picture.
				ask = c1.getString(c1.getColumnIndex("ask"));
				answer = c1.getString(c1.getColumnIndex("answer"));
				score = Integer.parseInt(c1.getString(c1
						.getColumnIndex("score")));
				answerwithspace = c1.getString(c1
						.getColumnIndex("answerwithspace"));
				status = Integer.parseInt(c1.getString(c1
						.getColumnIndex("status")));
				help = c1.getString(c1.getColumnIndex("help"));
				oroj = c1.getString(c1.getColumnIndex("oroj"));
			} while (c1.moveToNext());

			imageView_ask = findViewById(R.id.imageView_ask);
			int resId = getResources().getIdentifier(ask,
					"drawable", getPackageName());
			imageView_ask.setBackgroundResource(resId);

		}
		c1.close();

		txt_scoreKol = findViewById(R.id.textView_scoreKol);
		txt_scoreKol.setText(scoreKol.toString());

		txt_scoreKol.setTypeface(myfont);
		// fillHorof reads answer, so it must run after the ask row has been loaded.
		fillHorof();
	}

	public void onHelpClick(View v) {
		showHelpDialog(v);

	}

	/**
	 * Builds the hint dialog. Showing a letter costs 20, hiding a non-answer tile costs 10,
	 * solving costs 50, and the help text costs 25. Every option is free when status is 1, and a
	 * toast is shown when the total is too low.
	 */
	protected void showHelpDialog(View v) {

		final Dialog dialog = new Dialog(context);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.helpdyalog);
		Button btn_show_caracter = dialog
				.findViewById(R.id.btn_show_caracter);
		final Button btn_delete_caracter = dialog
				.findViewById(R.id.btn_delete_caracter);
		final Button btn_moamma = dialog
				.findViewById(R.id.btn_moamma);
		final Button btn_close = dialog.findViewById(R.id.btn_close);
		final Button btn__help = dialog.findViewById(R.id.btn__help);
		// The dialog is dismissed first, and onhelpShahidClick then charges and opens its own
		// dialog.
		btn__help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				onhelpShahidClick(arg0);
			}
		});
		btn_show_caracter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A paid reveal requires at least 20 points and an unsolved stage. Solved stages
				// take the free branch below.
				if (scoreKol >= 20 && status != 1) {

					// With every slot filled, as after a wrong answer, no letter is revealed.
					if (myanswerlength < answerlength) {
						scoreKol = scoreKol - 20;
					}
					// answerIndex counts the visible slots passed before the first empty one, so it
					// is that slot's index into answer. With slots 4, 5 and 12 visible and slot 4
					// filled, slot 5 gets answer[1]. The index depends on position only, not on
					// whether the earlier slots hold correct letters.
					Integer answerIndex = 0;

					// Fill the first empty visible slot with the matching answer letter
					if (layoutNumber == 1) {
						// Setting i past the upper bound ends the scan after one slot is filled,
						// so each tap reveals at most one letter.
						for (int i = 1; i <= 16; i++) {
							String resourceName1 = "btn_answer" + i;
							int resourceID1 = getResources().getIdentifier(
									resourceName1, "id", getPackageName());
							Button tv1 = findViewById(resourceID1);
							// searchOnResult1 marks one unplaced tile with this letter as used, so
							// the tiles stay consistent with the slots. checkFinishMarhale may
							// then finish the stage.
							if (tv1.getText() == "" && tv1.getVisibility() == View.VISIBLE) {
								tv1.setText(String.valueOf(answer.charAt(answerIndex)));
								searchOnResult1(answer.charAt(answerIndex));
								myanswerlength++;
								checkFinishMarhale(arg0);
								i = 17;
							} else if (tv1.getVisibility() == View.VISIBLE) {
								answerIndex++;
							}

						}
					}

					if (layoutNumber == 2) {
						for (int i = 1; i <= 15; i++) {
							String resourceName1 = "btn_answer" + i;
							int resourceID1 = getResources().getIdentifier(
									resourceName1, "id", getPackageName());
							Button tv1 = findViewById(resourceID1);
							if (tv1.getText() == "" && tv1.getVisibility() == View.VISIBLE) {
								tv1.setText(String.valueOf(answer.charAt(answerIndex)));
								searchOnResult1(answer.charAt(answerIndex));
								myanswerlength++;
								checkFinishMarhale(arg0);
								i = 16;
							} else if (tv1.getVisibility() == View.VISIBLE) {
								answerIndex++;
							}

						}
					}
					if (layoutNumber == 3) {
						for (int i = 1; i <= 14; i++) {
							String resourceName1 = "btn_answer" + i;
							int resourceID1 = getResources().getIdentifier(
									resourceName1, "id", getPackageName());
							Button tv1 = findViewById(resourceID1);
							if (tv1.getText() == "" && tv1.getVisibility() == View.VISIBLE) {
								tv1.setText(String.valueOf(answer.charAt(answerIndex)));
								searchOnResult1(answer.charAt(answerIndex));
								myanswerlength++;
								checkFinishMarhale(arg0);
								i = 15;
							} else if (tv1.getVisibility() == View.VISIBLE) {
								answerIndex++;
							}

						}
					}

					// The display is refreshed because the reveal may have lowered scoreKol.
					txt_scoreKol = findViewById(R.id.textView_scoreKol);

					txt_scoreKol.setText(scoreKol.toString());
					txt_scoreKol.setTypeface(myfont);

				} else if (status == 1) {
					// The flag is raised here too, although showNextLevelDialog only reads it when
					// status is not 1.
					clickOnSolvedMohama = true;

					Integer answerIndex = 0;

					if (layoutNumber == 1) {
						for (int i = 1; i <= 16; i++) {
							String resourceName1 = "btn_answer" + i;
							int resourceID1 = getResources().getIdentifier(
									resourceName1, "id", getPackageName());
							Button tv1 = findViewById(resourceID1);
							if (tv1.getText() == "" && tv1.getVisibility() == View.VISIBLE) {
								tv1.setText(String.valueOf(answer.charAt(answerIndex)));
								searchOnResult1(answer.charAt(answerIndex));
								myanswerlength++;
								checkFinishMarhale(arg0);
								i = 17;
							} else if (tv1.getVisibility() == View.VISIBLE) {
								answerIndex++;
							}

						}
					}

					if (layoutNumber == 2) {
						for (int i = 1; i <= 15; i++) {
							String resourceName1 = "btn_answer" + i;
							int resourceID1 = getResources().getIdentifier(
									resourceName1, "id", getPackageName());
							Button tv1 = findViewById(resourceID1);
							if (tv1.getText() == "" && tv1.getVisibility() == View.VISIBLE) {
								tv1.setText(String.valueOf(answer.charAt(answerIndex)));
								searchOnResult1(answer.charAt(answerIndex));
								myanswerlength++;
								checkFinishMarhale(arg0);
								i = 16;
							} else if (tv1.getVisibility() == View.VISIBLE) {
								answerIndex++;
							}

						}
					}
					if (layoutNumber == 3) {
						for (int i = 1; i <= 14; i++) {
							String resourceName1 = "btn_answer" + i;
							int resourceID1 = getResources().getIdentifier(
									resourceName1, "id", getPackageName());
							Button tv1 = findViewById(resourceID1);
							if (tv1.getText() == "" && tv1.getVisibility() == View.VISIBLE) {
								tv1.setText(String.valueOf(answer.charAt(answerIndex)));
								searchOnResult1(answer.charAt(answerIndex));
								myanswerlength++;
								checkFinishMarhale(arg0);
								i = 15;
							} else if (tv1.getVisibility() == View.VISIBLE) {
								answerIndex++;
							}

						}
					}

					txt_scoreKol = findViewById(R.id.textView_scoreKol);

					txt_scoreKol.setText(scoreKol.toString());
					txt_scoreKol.setTypeface(myfont);

				} else {

					// Shown when the total is below the 20-point price and the stage is unsolved.
					// The toast's default view is recoloured green with black text in the game
					// font.
					Toast toast = Toast
							.makeText(
									Ask.this,
									"به دلیل کافی نبودن تعداد فشنگ ها شما قادر به استفاده از این امکان نمی باشید",
									Toast.LENGTH_LONG);
					View view = toast.getView();
					int toast_color = Color.GREEN;
					view.setBackgroundColor(toast_color);
					TextView text = view
							.findViewById(android.R.id.message);
					text.setShadowLayer(0, 0, 0, 0);
					text.setTextColor(Color.BLACK);
					text.setTypeface(myfont);
					text.setTextSize(17);
					toast.show();

				}

				// The hint dialog closes in all three branches.
				dialog.dismiss();

			}
		});

		btn_delete_caracter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Hiding a tile requires at least 10 points on an unsolved stage. The points are
				// taken only when a tile is actually hidden.
				if (scoreKol >= 10 && status != 1) {

					// Hide one still-selectable letter that is not part of the answer
					Integer tileHidden = 0;
					// Tiles are scanned from 1 to 16, and the first eligible tile is hidden.
					// Setting i to 17 stops the outer loop.
					for (int i = 1; i <= 16; i++) {
						String resourceName1 = "btn_alphba" + i;
						int resourceID1 = getResources().getIdentifier(
								resourceName1, "id", getPackageName());
						Button tv1 = findViewById(resourceID1);
						// A tile still showing the character background has not been placed in a
						// slot. Placed tiles carry the selected background and are never hidden.
						Drawable fDraw = tv1.getBackground();
						Drawable sDraw = getResources().getDrawable(
								R.drawable.character);
						// inAnswer becomes 1 when the tile's letter occurs in answer. Such tiles
						// are never hidden, even when more copies exist than the answer uses.
						Integer inAnswer = 0;
						for (int j = 0; j < answer.length(); j++) {
							if (answer.charAt(j) == tv1.getText().toString()
									.charAt(0))
								inAnswer = 1;

						}

						// For a tile whose letter is not in answer, the letter comparison is true
						// at every j. After the first match, the tile is invisible, so later j
						// fail the visibility test and the 10 points are taken only once.
						for (int j = 0; j < answer.length(); j++) {

							if (inAnswer != 1
									&& answer.charAt(j) != tv1.getText()
											.toString().charAt(0)
									&& (fDraw.getConstantState()).equals(sDraw
											.getConstantState())
									&& tv1.getVisibility() == View.VISIBLE) {

								tv1.setVisibility(View.INVISIBLE);

								scoreKol = scoreKol - 10;
								i = 17;
								tileHidden = 1;
							}

						}

					}

					// No eligible tile was found, so nothing was charged. Every remaining unplaced
					// visible tile carries a letter from the answer.
					if (tileHidden == 0) {
						Toast.makeText(
								getApplicationContext(),
								"حروف باقیمانده جزیی از جواب هستند و شما نمی توانید از این امکان استفاده کنید",
								Toast.LENGTH_LONG).show();

					}

					txt_scoreKol = findViewById(R.id.textView_scoreKol);

					txt_scoreKol.setText(scoreKol.toString());
					txt_scoreKol.setTypeface(myfont);
				}

				else if (status == 1) {
					// Same search on a solved stage, but without any charge.
					Integer tileHidden = 0;
					for (int i = 1; i <= 16; i++) {
						String resourceName1 = "btn_alphba" + i;
						int resourceID1 = getResources().getIdentifier(
								resourceName1, "id", getPackageName());
						Button tv1 = findViewById(resourceID1);
						Drawable fDraw = tv1.getBackground();
						Drawable sDraw = getResources().getDrawable(
								R.drawable.character);
						Integer inAnswer = 0;
						for (int j = 0; j < answer.length(); j++) {
							if (answer.charAt(j) == tv1.getText().toString()
									.charAt(0))
								inAnswer = 1;

						}

						for (int j = 0; j < answer.length(); j++) {

							if (inAnswer != 1
									&& answer.charAt(j) != tv1.getText()
											.toString().charAt(0)
									&& (fDraw.getConstantState()).equals(sDraw
											.getConstantState())
									&& tv1.getVisibility() == View.VISIBLE) {

								tv1.setVisibility(View.INVISIBLE);

								i = 17;
								tileHidden = 1;
							}

						}

					}

					if (tileHidden == 0) {
						Toast toast = Toast
								.makeText(Ask.this,
										"حروف باقیمانده جزیی از جواب هستند و شما نمی توانید از این امکان استفاده کنید",
										Toast.LENGTH_LONG);
						View view = toast.getView();
						int toast_color = Color.GREEN;
						view.setBackgroundColor(toast_color);
						TextView text = view
								.findViewById(android.R.id.message);
						text.setShadowLayer(0, 0, 0, 0);
						text.setTextColor(Color.BLACK);
						text.setTypeface(myfont);
						text.setTextSize(17);
						toast.show();

					}

					txt_scoreKol = findViewById(R.id.textView_scoreKol);

					txt_scoreKol.setText(scoreKol.toString());
					txt_scoreKol.setTypeface(myfont);
				} else {
					Toast toast = Toast
							.makeText(
									Ask.this,
									"به دلیل کافی نبودن تعداد فشنگ ها شما قادر به استفاده از این امکان نمی باشید",
									Toast.LENGTH_LONG);
					View view = toast.getView();
					int toast_color = Color.GREEN;
					view.setBackgroundColor(toast_color);
					TextView text = view
							.findViewById(android.R.id.message);
					text.setShadowLayer(0, 0, 0, 0);
					text.setTextColor(Color.BLACK);
					text.setTypeface(myfont);
					text.setTextSize(17);
					toast.show();

				}
				dialog.dismiss();
			}
		});

		// Example: with 80 points, solving leaves 30. Because clickOnSolvedMohama is set,
		// showNextLevelDialog saves 30 without adding the stage's score.
		btn_moamma.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (scoreKol >= 50 && status != 1) {

					// The flag must be raised before showNextLevelDialog reads it.
					clickOnSolvedMohama = true;
					scoreKol = scoreKol - 50;
					showNextLevelDialog(arg0);
				} else if (status == 1) {
					clickOnSolvedMohama = true;
					showNextLevelDialog(arg0);
				}

				else {
					Toast toast = Toast
							.makeText(
									Ask.this,
									"به دلیل کافی نبودن تعداد فشنگ ها شما قادر به استفاده از این امکان نمی باشید",
									Toast.LENGTH_LONG);
					View view = toast.getView();
					int toast_color = Color.GREEN;
					view.setBackgroundColor(toast_color);
					TextView text = view
							.findViewById(android.R.id.message);
					text.setShadowLayer(0, 0, 0, 0);
					text.setTextColor(Color.BLACK);
					text.setTypeface(myfont);
					text.setTextSize(17);

					toast.show();

				}
				dialog.dismiss();
			}
		});

		btn_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();

			}
		});

		dialog.show();

	}

	/**
	 * Builds the 16 tiles. Example: a 5-letter answer gets 11 letters drawn at random from the
	 * 34-letter set, the 5 answer letters are appended, and the whole lot is shuffled. The answer
	 * must have at most 16 characters, otherwise the array size below is negative and
	 * NegativeArraySizeException is thrown.
	 */
	public void fillHorof() {

		Random r = new Random();
		char[] alephba = { 'ا', 'ب', 'پ', 'ت', 'ث', 'ج', 'چ', 'ح', 'خ', 'د',
				'ذ', 'ر', 'ز', 'ژ', 'س', 'ش', 'ص', 'ض', 'ط', 'ظ', 'ع', 'غ', 'ف',
				'ق', 'ک', 'گ', 'ل', 'م', 'ن', 'و', 'ه', 'ی', 'آ', 'ئ' };

		// Pad the answer letters with random ones up to 16 and shuffle them
		int randomCount = 16 - answer.length();

		// Random padding can repeat the answer's letters. The tile-hiding hint then treats such
		// tiles as answer letters and keeps them.
		char[] randomLetters = new char[randomCount];

		for (int i = 0; i < randomLetters.length; i++) {
			randomLetters[i] = alephba[r.nextInt(alephba.length)];

		}

		// Every answer letter is included, so the answer can always be spelled from the tiles.
		char[] answerLetters = answer.toCharArray();

		StringBuilder sb = new StringBuilder(64);

		sb.append(randomLetters);
		sb.append(answerLetters);
		char letters[] = sb.toString().toCharArray();
		result = new char[letters.length];
		Character boxedLetters[] = new Character[letters.length];
		for (int i = 0; i < letters.length; i++)
			boxedLetters[i] = letters[i];

		// Arrays.asList writes through to boxedLetters, so the shuffle reorders that array. The list
		// is then read back into result.
		List<Character> al = Arrays.asList(boxedLetters);

		// Collections.shuffle with no Random argument uses its own random source, not r.
		Collections.shuffle(al);

		StringBuffer shuffled = new StringBuffer();
		for (int i = 0; i < al.size(); i++)
			shuffled.append(al.get(i));

		result = shuffled.toString().toCharArray();

		// Tile n is given result[n-1]. The lookups by letter in searchOnResult and searchOnResult1
		// rely on this order.
		btn_alphba1 = findViewById(R.id.btn_alphba1);

		btn_alphba1.setText(result[0] + "");
		btn_alphba1.setTypeface(myfont);

		btn_alphba2 = findViewById(R.id.btn_alphba2);
		btn_alphba2.setText(result[1] + "");
		btn_alphba2.setTypeface(myfont);

		btn_alphba3 = findViewById(R.id.btn_alphba3);
		btn_alphba3.setText(result[2] + "");
		btn_alphba3.setTypeface(myfont);

		btn_alphba4 = findViewById(R.id.btn_alphba4);
		btn_alphba4.setText(result[3] + "");
		btn_alphba4.setTypeface(myfont);

		btn_alphba5 = findViewById(R.id.btn_alphba5);
		btn_alphba5.setText(result[4] + "");
		btn_alphba5.setTypeface(myfont);

		btn_alphba6 = findViewById(R.id.btn_alphba6);
		btn_alphba6.setText(result[5] + "");
		btn_alphba6.setTypeface(myfont);

		btn_alphba7 = findViewById(R.id.btn_alphba7);
		btn_alphba7.setText(result[6] + "");
		btn_alphba7.setTypeface(myfont);

		btn_alphba8 = findViewById(R.id.btn_alphba8);
		btn_alphba8.setText(result[7] + "");
		btn_alphba8.setTypeface(myfont);

		btn_alphba9 = findViewById(R.id.btn_alphba9);
		btn_alphba9.setText(result[8] + "");
		btn_alphba9.setTypeface(myfont);

		btn_alphba10 = findViewById(R.id.btn_alphba10);
		btn_alphba10.setText(result[9] + "");
		btn_alphba10.setTypeface(myfont);

		btn_alphba11 = findViewById(R.id.btn_alphba11);
		btn_alphba11.setText(result[10] + "");
		btn_alphba11.setTypeface(myfont);

		btn_alphba12 = findViewById(R.id.btn_alphba12);
		btn_alphba12.setText(result[11] + "");
		btn_alphba12.setTypeface(myfont);

		btn_alphba13 = findViewById(R.id.btn_alphba13);
		btn_alphba13.setText(result[12] + "");
		btn_alphba13.setTypeface(myfont);

		btn_alphba14 = findViewById(R.id.btn_alphba14);
		btn_alphba14.setText(result[13] + "");
		btn_alphba14.setTypeface(myfont);

		btn_alphba15 = findViewById(R.id.btn_alphba15);
		btn_alphba15.setText(result[14] + "");
		btn_alphba15.setTypeface(myfont);

		btn_alphba16 = findViewById(R.id.btn_alphba16);
		btn_alphba16.setText(result[15] + "");
		btn_alphba16.setTypeface(myfont);

	}

	Button btn_answer1;
	Button btn_answer2;
	Button btn_answer3;
	Button btn_answer4;
	Button btn_answer5;
	Button btn_answer6;
	Button btn_answer7;
	Button btn_answer8;
	Button btn_answer9;
	Button btn_answer10;
	Button btn_answer11;
	Button btn_answer12;
	Button btn_answer13;
	Button btn_answer14;
	Button btn_answer15;
	Button btn_answer16;

	/**
	 * Must run after setContentView, since findViewById searches the current content view.
	 */
	public void initializeButtons() {

		btn_answer1 = findViewById(R.id.btn_answer1);
		btn_answer2 = findViewById(R.id.btn_answer2);
		btn_answer3 = findViewById(R.id.btn_answer3);
		btn_answer4 = findViewById(R.id.btn_answer4);
		btn_answer5 = findViewById(R.id.btn_answer5);
		btn_answer6 = findViewById(R.id.btn_answer6);
		btn_answer7 = findViewById(R.id.btn_answer7);
		btn_answer8 = findViewById(R.id.btn_answer8);
		btn_answer9 = findViewById(R.id.btn_answer9);
		btn_answer10 = findViewById(R.id.btn_answer10);
		btn_answer11 = findViewById(R.id.btn_answer11);
		btn_answer12 = findViewById(R.id.btn_answer12);
		btn_answer13 = findViewById(R.id.btn_answer13);
		btn_answer14 = findViewById(R.id.btn_answer14);
		btn_answer15 = findViewById(R.id.btn_answer15);

		btn_answer16 = findViewById(R.id.btn_answer16);

	}

	/**
	 * Clears a filled slot. enableAllButton makes unplaced tiles clickable again after a wrong
	 * guess, the count drops, and searchOnResult returns one used tile with this letter to play.
	 * currentLocation goes back to 1. Example: slots 4, 5 and 12 are filled and slot 5 is cleared;
	 * the next tile tap scans from 1 and lands on 5.
	 */
	public void onAnswer1Click(View v) {
		if (btn_answer1.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer1.getText().toString().charAt(0));
			btn_answer1.setText("");
			currentLocation = 1;

		}

	}

	public void onAnswer2Click(View v) {
		if (btn_answer2.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer2.getText().toString().charAt(0));
			btn_answer2.setText("");
			currentLocation = 1;
		}

	}

	public void onAnswer3Click(View v) {
		if (btn_answer3.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer3.getText().toString().charAt(0));
			btn_answer3.setText("");
			currentLocation = 1;
		}

	}

	/**
	 * Unlike the other slot handlers, this one calls enableAllButton before checking for a letter,
	 * so tapping an empty slot 4 also makes unplaced tiles clickable again.
	 */
	public void onAnswer4Click(View v) {
		enableAllButton();
		if (btn_answer4.getText() != "") {
			myanswerlength--;

			searchOnResult(btn_answer4.getText().toString().charAt(0));
			btn_answer4.setText("");

			currentLocation = 1;
		}

	}

	public void onAnswer5Click(View v) {
		if (btn_answer5.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer5.getText().toString().charAt(0));
			btn_answer5.setText("");
			currentLocation = 1;
		}

	}

	public void onAnswer6Click(View v) {

		if (btn_answer6.getText() != "") {
			enableAllButton();
			myanswerlength--;

			searchOnResult(btn_answer6.getText().toString().charAt(0));
			btn_answer6.setText("");

			currentLocation = 1;
		}

	}

	public void onAnswer7Click(View v) {
		if (btn_answer7.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer7.getText().toString().charAt(0));
			btn_answer7.setText("");
			currentLocation = 1;
		}

	}

	public void onAnswer8Click(View v) {

		if (btn_answer8.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer8.getText().toString().charAt(0));
			btn_answer8.setText("");

			currentLocation = 1;
		}

	}

	public void onAnswer9Click(View v) {
		if (btn_answer9.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer9.getText().toString().charAt(0));
			btn_answer9.setText("");
			currentLocation = 1;
		}

	}

	public void onAnswer10Click(View v) {
		if (btn_answer10.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer10.getText().toString().charAt(0));
			btn_answer10.setText("");
			currentLocation = 1;
		}

	}

	public void onAnswer11Click(View v) {

		if (btn_answer11.getText() != "") {
			enableAllButton();
			myanswerlength--;

			searchOnResult(btn_answer11.getText().toString().charAt(0));
			btn_answer11.setText("");

			currentLocation = 1;
		}

	}

	public void onAnswer12Click(View v) {
		if (btn_answer12.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer12.getText().toString().charAt(0));
			btn_answer12.setText("");
			currentLocation = 1;
		}

	}

	public void onAnswer13Click(View v) {
		if (btn_answer13.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer13.getText().toString().charAt(0));
			btn_answer13.setText("");
			currentLocation = 1;
		}

	}

	public void onAnswer14Click(View v) {
		if (btn_answer14.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer14.getText().toString().charAt(0));
			btn_answer14.setText("");
			currentLocation = 1;
		}
	}

	public void onAnswer15Click(View v) {
		if (btn_answer15.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer15.getText().toString().charAt(0));
			btn_answer15.setText("");
			currentLocation = 1;
		}

	}

	public void onAnswer16Click(View v) {
		if (btn_answer16.getText() != "") {
			enableAllButton();
			myanswerlength--;
			searchOnResult(btn_answer16.getText().toString().charAt(0));
			btn_answer16.setText("");
			currentLocation = 1;
		}
	}

	Button btn_alphba1;
	Button btn_alphba2;
	Button btn_alphba3;
	Button btn_alphba4;
	Button btn_alphba5;
	Button btn_alphba6;
	Button btn_alphba7;
	Button btn_alphba8;
	Button btn_alphba9;
	Button btn_alphba10;
	Button btn_alphba11;
	Button btn_alphba12;
	Button btn_alphba13;
	Button btn_alphba14;
	Button btn_alphba15;
	Button btn_alphba16;

	/**
	 * onAlphbaClick runs first and may finish the stage. Only then is the tile disabled and given
	 * the selected background that marks it as placed for the search methods.
	 */
	public void onAlphba1Click(View v) {
		onAlphbaClick(v, btn_alphba1.getText().toString());
		btn_alphba1.setEnabled(false);
		btn_alphba1.setClickable(false);
		btn_alphba1.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba2Click(View v) {
		onAlphbaClick(v, btn_alphba2.getText().toString());
		btn_alphba2.setEnabled(false);
		btn_alphba2.setClickable(false);
		btn_alphba2.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba3Click(View v) {
		onAlphbaClick(v, btn_alphba3.getText().toString());
		btn_alphba3.setEnabled(false);
		btn_alphba3.setClickable(false);
		btn_alphba3.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba4Click(View v) {
		onAlphbaClick(v, btn_alphba4.getText().toString());
		btn_alphba4.setEnabled(false);
		btn_alphba4.setClickable(false);
		btn_alphba4.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba5Click(View v) {
		onAlphbaClick(v, btn_alphba5.getText().toString());
		btn_alphba5.setEnabled(false);
		btn_alphba5.setClickable(false);
		btn_alphba5.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba6Click(View v) {
		onAlphbaClick(v, btn_alphba6.getText().toString());
		btn_alphba6.setEnabled(false);
		btn_alphba6.setClickable(false);
		btn_alphba6.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba7Click(View v) {
		onAlphbaClick(v, btn_alphba7.getText().toString());
		btn_alphba7.setEnabled(false);
		btn_alphba7.setClickable(false);
		btn_alphba7.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba8Click(View v) {
		onAlphbaClick(v, btn_alphba8.getText().toString());
		btn_alphba8.setEnabled(false);
		btn_alphba8.setClickable(false);
		btn_alphba8.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba9Click(View v) {
		onAlphbaClick(v, btn_alphba9.getText().toString());
		btn_alphba9.setEnabled(false);
		btn_alphba9.setClickable(false);
		btn_alphba9.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba10Click(View v) {
		onAlphbaClick(v, btn_alphba10.getText().toString());
		btn_alphba10.setEnabled(false);
		btn_alphba10.setClickable(false);
		btn_alphba10.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba11Click(View v) {
		onAlphbaClick(v, btn_alphba11.getText().toString());
		btn_alphba11.setEnabled(false);
		btn_alphba11.setClickable(false);
		btn_alphba11.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba12Click(View v) {
		onAlphbaClick(v, btn_alphba12.getText().toString());
		btn_alphba12.setEnabled(false);
		btn_alphba12.setClickable(false);
		btn_alphba12.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba13Click(View v) {
		onAlphbaClick(v, btn_alphba13.getText().toString());
		btn_alphba13.setEnabled(false);
		btn_alphba13.setClickable(false);
		btn_alphba13.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba14Click(View v) {
		onAlphbaClick(v, btn_alphba14.getText().toString());
		btn_alphba14.setEnabled(false);
		btn_alphba14.setClickable(false);
		btn_alphba14.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba15Click(View v) {
		onAlphbaClick(v, btn_alphba15.getText().toString());
		btn_alphba15.setEnabled(false);
		btn_alphba15.setClickable(false);
		btn_alphba15.setBackgroundResource(R.drawable.selected);
	}

	public void onAlphba16Click(View v) {
		onAlphbaClick(v, btn_alphba16.getText().toString());
		btn_alphba16.setEnabled(false);
		btn_alphba16.setClickable(false);
		btn_alphba16.setBackgroundResource(R.drawable.selected);
	}

	// Put the letter into the next free visible answer slot
	public void onAlphbaClick(View v, String word) {

		// Scans slots from currentLocation, recursing one slot at a time past invisible or already
		// filled ones. Example: for length 3, the first tap checks slots 1, 2 and 3 (all
		// invisible), fills slot 4 and leaves currentLocation at 5. There is no upper bound, so a
		// free visible slot must exist at or after currentLocation.
		String resourceName1 = "btn_answer" + currentLocation;
		int resourceID1 = getResources().getIdentifier(resourceName1, "id",
				getPackageName());
		Button tv1 = findViewById(resourceID1);

		// After a reveal fills a slot, this check moves the scan past it, so revealed and tapped
		// letters never share a slot.
		if (tv1.getVisibility() == View.VISIBLE) {
			if (tv1.getText() == "") {
				tv1.setText(word);
				tv1.setTypeface(myfont);

				myanswerlength++;

				checkFinishMarhale(v);
				// The counter moves past the slot just filled, so the next tap starts after it.
				currentLocation++;

			} else {
				currentLocation++;
				onAlphbaClick(v, word);
			}
		} else {
			currentLocation++;
			onAlphbaClick(v, word);
		}

	}

	/**
	 * Returns one placed tile carrying this letter to the unplaced state. It picks the
	 * lowest-numbered tile whose result letter matches and whose background is selected. With
	 * duplicate letters, any copy can be restored because the letters are identical. Hidden tiles
	 * keep the character background, so they are never matched here.
	 */
	public void searchOnResult(char kalame) {

		for (int i = 1; i <= 16; i++) {
			if (result[i - 1] == kalame) {
				String resourceName1 = "btn_alphba" + i;
				int resourceID1 = getResources().getIdentifier(resourceName1,
						"id", getPackageName());
				Button tv1 = findViewById(resourceID1);
				Drawable fDraw = tv1.getBackground();
				Drawable sDraw = getResources()
						.getDrawable(R.drawable.selected);

				// Drawables are compared by constant state because the background is a new
				// Drawable object each time, while drawables built from the same resource share a
				// constant state.
				if ((fDraw.getConstantState()).equals(sDraw.getConstantState())) {
					tv1.setClickable(true);
					tv1.setEnabled(true);
					tv1.setBackgroundResource(R.drawable.character);
					break;
				}

			}

		}

	}

	/**
	 * The reverse of searchOnResult: marks the lowest-numbered unplaced tile with this letter as
	 * placed. Tiles hidden by the delete hint never carry answer letters, so a revealed letter
	 * cannot land on them.
	 */
	public void searchOnResult1(char kalame) {

		for (int i = 1; i <= 16; i++) {
			if (result[i - 1] == kalame) {
				String resourceName1 = "btn_alphba" + i;
				int resourceID1 = getResources().getIdentifier(resourceName1,
						"id", getPackageName());
				Button tv1 = findViewById(resourceID1);
				Drawable fDraw = tv1.getBackground();
				Drawable sDraw = getResources().getDrawable(
						R.drawable.character);

				// The break ensures that a single reveal marks only one tile, even when several
				// tiles share the letter.
				if ((fDraw.getConstantState()).equals(sDraw.getConstantState())) {
					tv1.setClickable(false);
					tv1.setEnabled(false);
					tv1.setBackgroundResource(R.drawable.selected);
					break;
				}

			}

		}

	}

	/**
	 * Returns the length of the next stage's answer so the next instance gets its answerlength
	 * extra. It reassigns myID to the next id as a side effect. Example: after
	 * calculateNewPartNumber at id 20, partNumber is 2 and numMarhale is 0, giving id 21.
	 */
	public Integer answerLength() {
		Integer nextMarhaleAnswerLength;

		// Callers run calculateNewPartNumber before this, so at the end of a part numMarhale is
		// already 0 and the id still comes out one higher.
		myID = ((partNumber - 1) * 20) + (numMarhale + 1);
		Cursor c1 = db.rawQuery("select * from ask  where id='" + myID + "' ",
				null);
		int numberOfRows1 = c1.getCount();
		if (numberOfRows1 >= 1) {
			c1.moveToFirst();
			do {

				String answer1 = c1.getString(c1.getColumnIndex("answer"));
				nextMarhaleAnswerLength = answer1.length();
			} while (c1.moveToNext());

		} else {
			// When no row exists for the next id, the method returns 1.
			nextMarhaleAnswerLength = 1;

		}
		c1.close();

		return nextMarhaleAnswerLength;
	}

	protected void showNextLevelDialog(View v) {
		// Id 160 is part 8, stage 20 by the id formula. That stage takes the restart branch at the
		// bottom instead of moving on.
		if (myID != 160) {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.next_marhele1);

			dialog.show();
			// Any earlier player is released before a new one is created, so only one MediaPlayer
			// is held at a time.
			if (mPlayer != null) {
				mPlayer.release();
			}
			mPlayer = MediaPlayer.create(this, R.raw.winner);
			mPlayer.start();

			// Back leaves for Marahel, passing the current part. The listener returns true for
			// every key, so the dialog consumes all key events.
			dialog.setOnKeyListener(new Dialog.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog.cancel();

						Intent Marahel = new Intent(Ask.this, Marahel.class);
						Marahel.putExtra("partNumber", partNumber.toString());
						startActivity(Marahel);
						finish();
					}

					return true;

				}
			});
			// Progress is written only on a first solve. This stage gets status 1 and the next id
			// gets status 2. Example without a paid solve: a total of 120 plus a score of 15 saves
			// 135 and updates scoreKol to match.
			if (status != 1) {

				db = myDbHelper.getWritableDatabase();
				String strSQL = "UPDATE ask SET status =1 WHERE id = " + myID;
				db.execSQL(strSQL);
				String strSQL1 = "UPDATE ask SET status =2 WHERE id = "
						+ (myID + 1);
				db.execSQL(strSQL1);

				// After a paid solve, the cost has already been taken from scoreKol, so it is
				// saved as is and the flag is cleared for the next stage.
				if (!clickOnSolvedMohama) {

					String strSQL2 = "UPDATE save SET scorekol='"
							+ (scoreKol + score) + "' WHERE id =1 ";
					db.execSQL(strSQL2);
					scoreKol = scoreKol + score;
				} else {
					String strSQL2 = "UPDATE save SET scorekol='" + scoreKol
							+ "' WHERE id =1 ";
					db.execSQL(strSQL2);
					clickOnSolvedMohama = false;
				}
			}
			TextView textViewScoreThisLevel = dialog
					.findViewById(R.id.textViewScoreThisLevel);
			// The score is displayed before it is zeroed, so the dialog still shows what this
			// stage was worth.
			textViewScoreThisLevel.setText(score.toString());
			textViewScoreThisLevel.setTypeface(myfont);
			// scoreKol now holds what this solve earns, so the next-stage steps below add nothing.
			score = 0;
			TextView textViewAnswerWtithApace = dialog
					.findViewById(R.id.textViewAnswerWtithApace);
			textViewAnswerWtithApace.setText(answerwithspace);
			textViewAnswerWtithApace.setTypeface(myfont);
			// Every occurrence of the fixed word is wrapped in bold red font markup. Html.fromHtml
			// then renders it, replacing the plain text set just above.
			answerwithspace = answerwithspace.replaceAll("شهید",
					"<b><font color='red'>شهید</font></b>");

			textViewAnswerWtithApace.setText(Html.fromHtml(answerwithspace
					.toString()));

			final Button btn_next_level = dialog
					.findViewById(R.id.btn_next_level);
			final Button btn_with_shahid = dialog
					.findViewById(R.id.btn_with_shahid);
			// Opens the detail dialog. Its own next button repeats the routing of the next-level
			// button below.
			btn_with_shahid.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					dialog.dismiss();
					onOrojShahidClick(arg0);

				}
			});
			btn_next_level.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Stops the sound started when this dialog opened.
					mPlayer.stop();
					// Stage ids 20 to 140 in steps of 20 end a part. Id 160 never reaches here
					// because of the outer check.
					if (myID == 20 || myID == 40 || myID == 60 || myID == 80
							|| myID == 100 || myID == 120 || myID == 140) {
						// status is the value loaded in onCreate, and the database update on a
						// first solve does not change this field. This branch is therefore a
						// replayed stage, which moves on without offering the reward.
						if (status == 1) {
							calculateNewPartNumber();

							Intent Ask = new Intent(getApplicationContext(),
									Ask.class);
							Ask.putExtra("numMarhale",
									String.valueOf(numMarhale + 1));
							Ask.putExtra("partNumber", partNumber.toString());
							Ask.putExtra("answerlength", answerLength()
									.toString());
							Ask.putExtra("scoreKol", scoreKol + "");
							startActivity(Ask);
							finish();
							dialog.cancel();
						} else {

							// After a first solve at a part boundary, scoreKol already holds what the
							// stage earned. With at least 100 points the player may spend 50 to open
							// Winner1.
							scoreKol = scoreKol + score;
							// Example: with a total of 130, the offer appears, and accepting
							// leaves 80. With 90, the next stage opens directly.
							if (scoreKol >= 100) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(
										Ask.this);
								alertDialog.setTitle("مرحله انتخاب");
								alertDialog
										.setMessage("آیا مایلید هستید با بازیکن مد نظر عکس بگیرید؟");
								alertDialog.setIcon(R.drawable.btn_help);
								alertDialog.setPositiveButton("بله",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

												// The 50-point cost is saved immediately, because
												// the activity finishes without returning here.
												scoreKol = scoreKol - 50;

												String strSQL = "UPDATE save SET scorekol ='"
														+ scoreKol
														+ "' WHERE id =1 ";
												db.execSQL(strSQL);
												calculateNewPartNumber();
												// Winner1 gets the next stage numbers but no
												// answerlength or scoreKol extras.
												Intent i = new Intent(Ask.this,
														Winner1.class);
												i.putExtra(
														"numMarhale",
														String.valueOf(numMarhale + 1));
												i.putExtra("partNumber",
														partNumber.toString());
												startActivity(i);
												finish();

											}
										});
								alertDialog.setNegativeButton("خیر",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

												// Declining keeps the total unchanged and goes
												// straight to the first stage of the next part.
												calculateNewPartNumber();

												Intent Ask = new Intent(
														getApplicationContext(),
														Ask.class);
												Ask.putExtra(
														"numMarhale",
														String.valueOf(numMarhale + 1));
												Ask.putExtra("partNumber",
														partNumber.toString());
												Ask.putExtra("answerlength",
														answerLength()
																.toString());
												Ask.putExtra("scoreKol", scoreKol
														+ "");
												startActivity(Ask);
												finish();
												dialog.cancel();

											}
										});
								alertDialog.show();

								// Only the stage dialog is closed here, and the choice dialog
								// stays up until answered.
								dialog.cancel();

							} else {
								calculateNewPartNumber();
								Intent Ask = new Intent(getApplicationContext(),
										Ask.class);
								Ask.putExtra("numMarhale", String.valueOf(numMarhale + 1));
								Ask.putExtra("partNumber", partNumber.toString());
								Ask.putExtra("answerlength", answerLength()
										.toString());
								Ask.putExtra("scoreKol", scoreKol + "");
								startActivity(Ask);
								finish();
								dialog.cancel();
							}

						}
					} else {
						// score is already 0 by the time this runs, so the extra equals scoreKol.
						// The next instance then replaces it with the saved total from save row 1.
						calculateNewPartNumber();

						Intent Ask = new Intent(getApplicationContext(),
								Ask.class);
						Ask.putExtra("numMarhale",
								String.valueOf(numMarhale + 1));
						Ask.putExtra("partNumber", partNumber.toString());
						Ask.putExtra("answerlength", answerLength()
								.toString());
						Ask.putExtra("scoreKol", String.valueOf(scoreKol + score));
						startActivity(Ask);
						finish();
						dialog.dismiss();
					}
				}
			});
		} else {
			// The last stage's first solve is saved as above, before the restart choice.
			if (status != 1) {
				db = myDbHelper.getWritableDatabase();
				db.execSQL("UPDATE ask SET status = 1 WHERE id = ?", new Object[] { myID });
				db.execSQL("UPDATE save SET scorekol = ? WHERE id = 1",
						new Object[] { clickOnSolvedMohama ? scoreKol : scoreKol + score });
			}
			// Yes resets the game: the total becomes 50, stage 1 gets status 2 and every other
			// stage gets status 3. Both answers open Marahel.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("مرحله انتخاب");
			alertDialog
					.setMessage("آیا شما می خواهید بازی از ابتدا شروع شود یا نه؟");
			alertDialog.setIcon(R.drawable.btn_help);
			alertDialog.setPositiveButton("بله",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							db = myDbHelper.getWritableDatabase();
							// The reset writes fixed values, so repeating it leaves the same
							// state.
							String strSQL2 = "UPDATE save SET scorekol =50 WHERE id =1 ";

							db.execSQL(strSQL2);
							String strSQL = "UPDATE ask SET status =2 WHERE id =1 ";

							db.execSQL(strSQL);
							String strSQL1 = "UPDATE ask SET status =3 WHERE id !=1 ";
							db.execSQL(strSQL1);

							Intent i = new Intent(Ask.this, Marahel.class);
							startActivity(i);
							finish();
						}
					});
			alertDialog.setNegativeButton("خیر",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent i = new Intent(Ask.this, Marahel.class);
							startActivity(i);
							finish();

							dialog.cancel();
						}
					});
			alertDialog.show();

		}

	}

	/**
	 * At ids that are multiples of 20 up to 160, this moves to the next part and sets numMarhale
	 * to 0, so the caller's numMarhale + 1 becomes stage 1. Example: id 40 becomes part 3, stage
	 * 1. It tests myID, so it must run before answerLength() overwrites that field.
	 */
	public void calculateNewPartNumber() {
		if (myID == 20 || myID == 40 || myID == 60 || myID == 80
				|| myID == 100 || myID == 120 || myID == 140 || myID == 160) {
			partNumber = partNumber + 1;
			numMarhale = 0;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The total is saved on back because hint costs change scoreKol without writing it to the
		// database.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			db = myDbHelper.getWritableDatabase();
			String strSQL2 = "UPDATE save SET scorekol='" + scoreKol
					+ "' WHERE id =1 ";
			db.execSQL(strSQL2);
			Intent Marahel = new Intent(Ask.this, Marahel.class);
			Marahel.putExtra("partNumber", partNumber.toString());
			startActivity(Marahel);
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	public void checkFinishMarhale(View v) {

		// Runs only when the number of filled slots equals the answer length. Slots are read in
		// index order, which is the same order in which onCreate lays out the answer letters.
		if (myanswerlength == answerlength) {

			// Collect the letters in the answer slots and compare with the answer
			if (layoutNumber == 1) {
				// Empty slots are skipped, so myanswer contains only the letters placed in visible
				// slots.
				for (int i = 1; i <= 16; i++) {
					String resourceName1 = "btn_answer" + i;
					int resourceID1 = getResources().getIdentifier(
							resourceName1, "id", getPackageName());
					Button tv1 = findViewById(resourceID1);
					if (tv1.getText() != "") {
						myanswer = myanswer + tv1.getText().toString();
					}
				}
			}
			if (layoutNumber == 2) {
				for (int i = 1; i <= 15; i++) {
					String resourceName1 = "btn_answer" + i;
					int resourceID1 = getResources().getIdentifier(
							resourceName1, "id", getPackageName());
					Button tv1 = findViewById(resourceID1);
					if (tv1.getText() != "") {
						myanswer = myanswer + tv1.getText().toString();
					}
				}
			}
			if (layoutNumber == 3) {
				for (int i = 1; i <= 14; i++) {
					String resourceName1 = "btn_answer" + i;
					int resourceID1 = getResources().getIdentifier(
							resourceName1, "id", getPackageName());
					Button tv1 = findViewById(resourceID1);
					if (tv1.getText() != "") {
						myanswer = myanswer + tv1.getText().toString();
					}
				}
			}

			// A correct answer opens the solved dialog, and the tiles stay as they are.
			if (myanswer.equals(answer)) {

				showNextLevelDialog(v);

			} else {

				if (mPlayer != null) {
					mPlayer.release();
				}
				mPlayer = MediaPlayer.create(this, R.raw.error);
				mPlayer.start();
				// disableAllButton only clears clickability, so backgrounds still show which tiles
				// are placed. Clearing a slot makes the unplaced tiles clickable again.
				disableAllButton();

				Toast toast = Toast
						.makeText(
								Ask.this,
								"آه اشتباه نوشتی، یک بار دیگه تلاش کن",
								Toast.LENGTH_LONG);
				View view = toast.getView();
				int toast_color = Color.GREEN;
				view.setBackgroundColor(toast_color);
				TextView text = view
						.findViewById(android.R.id.message);
				text.setShadowLayer(0, 0, 0, 0);
				text.setTextColor(Color.BLACK);
				text.setTypeface(myfont);
				text.setTextSize(17);
				toast.show();
				// Reset so that the next full attempt builds myanswer from scratch rather than
				// appending to this one.
				myanswer = "";

			}

		}
	}

	/**
	 * A restart and cancel dialog with a custom view. Restart sets every stage to status 3, then
	 * stage 1 to 2, and the total to 50 before opening Marahel. Cancel opens Menu1.
	 */
	protected void saveDialog() {
		LayoutInflater li = LayoutInflater.from(getApplicationContext());
		View promptView = li.inflate(R.layout.savedialog, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getApplicationContext());
		alertDialogBuilder.setView(promptView);

		alertDialogBuilder
				.setCancelable(false)
				.setPositiveButton("شروع مجدد بازی",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								db = myDbHelper.getWritableDatabase();
								// The blanket update must run first, otherwise it would overwrite
								// stage 1's status 2.
								String strSQL1 = "UPDATE ask SET status=3";

								db.execSQL(strSQL1);
								String strSQL = "UPDATE ask SET status=2  WHERE id =1 ";

								db.execSQL(strSQL);
								String strSQL2 = "UPDATE save SET scorekol=50  WHERE id =1 ";

								db.execSQL(strSQL2);

								Intent Home = new Intent(Ask.this, Marahel.class);

								startActivity(Home);
								finish();

								dialog.cancel();
							}
						})
				.setNegativeButton("انصراف",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								Intent Home = new Intent(Ask.this, Menu1.class);
								startActivity(Home);
								finish();
								dialog.cancel();
							}
						});
		AlertDialog alert = alertDialogBuilder.create();
		// The window type is set before show because the builder was given the application context
		// rather than the activity.
		alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		alert.show();
	}

	/**
	 * Only clickability changes. Enabled state and backgrounds are kept, so enableAllButton can
	 * later tell placed tiles from unplaced ones.
	 */
	public void disableAllButton() {
		btn_alphba1.setClickable(false);
		btn_alphba2.setClickable(false);
		btn_alphba3.setClickable(false);
		btn_alphba4.setClickable(false);
		btn_alphba5.setClickable(false);
		btn_alphba6.setClickable(false);
		btn_alphba7.setClickable(false);
		btn_alphba8.setClickable(false);
		btn_alphba9.setClickable(false);
		btn_alphba10.setClickable(false);
		btn_alphba11.setClickable(false);
		btn_alphba12.setClickable(false);
		btn_alphba13.setClickable(false);
		btn_alphba14.setClickable(false);
		btn_alphba15.setClickable(false);
		btn_alphba16.setClickable(false);
	}

	/**
	 * Only tiles with the character background are restored, so tiles that are placed in a slot
	 * stay disabled.
	 */
	public void enableAllButton() {
		for (int i = 1; i <= 16; i++) {
			String resourceName1 = "btn_alphba" + i;
			int resourceID1 = getResources().getIdentifier(resourceName1, "id",
					getPackageName());
			Button tv1 = findViewById(resourceID1);
			Drawable fDraw = tv1.getBackground();
			Drawable sDraw = getResources().getDrawable(R.drawable.character);

			// Same constant-state comparison as in the search methods, used to recognise the
			// unplaced background.
			if ((fDraw.getConstantState()).equals(sDraw.getConstantState())) {
				tv1.setClickable(true);
				tv1.setEnabled(true);

			}

		}

	}

	public void onhelpShahidClick(View v) {

		// The help text costs 25 on an unsolved stage, charged once per instance through
		// clickOnManiClick. Example: 60 drops to 35, and later views while the flag is set are
		// free. The new total is not saved here, only shown.
		if (scoreKol >= 25 && status != 1) {
			// The flag is also set after the detail dialog, so a player who has already seen it is
			// not charged for the help text.
			if (!clickOnManiClick) {
				scoreKol = scoreKol - 25;
			}
			final Dialog dialog = new Dialog(context);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.manisoredialog);
			final TextView txtManiSore = dialog
					.findViewById(R.id.txtManiSore);
			txtManiSore.setTypeface(myfont);
			final Button btnCloseManiSore = dialog
					.findViewById(R.id.btnCloseManiSore);

			btnCloseManiSore.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();

				}
			});
			txtManiSore.setText(help);

			dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;

			dialog.show();

			// The display is refreshed because the 25-point charge may have lowered the total.
			txt_scoreKol = findViewById(R.id.textView_scoreKol);

			txt_scoreKol.setText(scoreKol.toString());
			txt_scoreKol.setTypeface(myfont);

		} else if (status == 1) {

			// Solved stages show the same help dialog for free.
			final Dialog dialog = new Dialog(context);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.manisoredialog);
			final TextView txtManiSore = dialog
					.findViewById(R.id.txtManiSore);

			final Button btnCloseManiSore = dialog
					.findViewById(R.id.btnCloseManiSore);

			btnCloseManiSore.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();

				}
			});
			txtManiSore.setText(help);

			dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;

			dialog.show();

			txt_scoreKol = findViewById(R.id.textView_scoreKol);

			txt_scoreKol.setText(scoreKol.toString());
			txt_scoreKol.setTypeface(myfont);

		}

		else {
			Toast toast = Toast
					.makeText(
							this,
							"به دلیل کافی نبودن تعداد امتیاز ها شما قادر به استفاده از این امکان نمی باشید",
							Toast.LENGTH_LONG);
			View view = toast.getView();
			int toast_color = Color.GREEN;
			view.setBackgroundColor(toast_color);
			TextView text = view
					.findViewById(android.R.id.message);
			text.setShadowLayer(0, 0, 0, 0);
			text.setTextColor(Color.BLACK);
			text.setTypeface(myfont);
			text.setTextSize(17);
			toast.show();
		}

		// The flag is set after every branch, including the insufficient-points toast.
		clickOnManiClick = true;

	}

	public void onOrojShahidClick(View v) {

		// The 5-point bonus is paid only on a first solve and only if neither this dialog nor the
		// help text has been opened in this instance.
		if (status != 1) {
			if (!clickOnManiClick) {
				scoreKol = scoreKol + 5;
				// The stage's save is already written, and the next stage reads the save row.
				db.execSQL("UPDATE save SET scorekol = scorekol + ? WHERE id = 1",
						new Object[] { 5 });
			}

			// The detail dialog shows the plain answer, the place text and the stage picture. Its
			// button routes onward in the same way as the next-level button.
			final Dialog dialog = new Dialog(context);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.oroj);

			TextView txt_name_shahid = dialog
					.findViewById(R.id.txt_name_shahid);
			txt_name_shahid.setTypeface(myfont);
			TextView txt_shohada_detiles = dialog
					.findViewById(R.id.txt_shohada_detiles);
			txt_shohada_detiles.setTypeface(myfont);

			ImageView img_shahid_picture = dialog
					.findViewById(R.id.img_shahid_picture);
			Button btn__next_level = dialog
					.findViewById(R.id.btn__next_level);
			btn__next_level.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Stops the sound that showNextLevelDialog started.
					mPlayer.stop();

					// Same part-boundary ids and status test as the next-level button in
					// showNextLevelDialog.
					if (myID == 20 || myID == 40 || myID == 60 || myID == 80
							|| myID == 100 || myID == 120 || myID == 140) {
						if (status == 1) {
							calculateNewPartNumber();

							Intent Ask = new Intent(getApplicationContext(),
									Ask.class);
							Ask.putExtra("numMarhale",
									String.valueOf(numMarhale + 1));
							Ask.putExtra("partNumber", partNumber.toString());
							Ask.putExtra("answerlength", answerLength()
									.toString());
							Ask.putExtra("scoreKol", scoreKol + "");
							startActivity(Ask);
							finish();
							dialog.cancel();
						} else {
							// score was zeroed in showNextLevelDialog before this dialog could
							// open, so the total is unchanged. For example, 140 stays 140, which
							// is enough for the 100-point offer.
							scoreKol = scoreKol + score;
							if (scoreKol >= 100) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(
										Ask.this);
								alertDialog.setTitle("مرحله انتخاب");
								alertDialog
										.setMessage("آیا مایلید هستید با شهید مد نظر عکس بگیرید؟");
								alertDialog.setIcon(R.drawable.btn_help);
								alertDialog.setPositiveButton("بله",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

												scoreKol = scoreKol - 50;

												String strSQL = "UPDATE save SET scorekol ='"
														+ scoreKol
														+ "' WHERE id =1 ";
												db.execSQL(strSQL);
												calculateNewPartNumber();
												Intent i = new Intent(Ask.this,
														Winner1.class);
												i.putExtra(
														"numMarhale",
														String.valueOf(numMarhale + 1));
												i.putExtra("partNumber",
														partNumber.toString());
												startActivity(i);
												finish();

											}
										});
								alertDialog.setNegativeButton("خیر",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

												calculateNewPartNumber();

												Intent Ask = new Intent(
														getApplicationContext(),
														Ask.class);
												Ask.putExtra(
														"numMarhale",
														String.valueOf(numMarhale + 1));
												Ask.putExtra("partNumber",
														partNumber.toString());
												Ask.putExtra("answerlength",
														answerLength()
																.toString());
												Ask.putExtra("scoreKol", scoreKol
														+ "");
												startActivity(Ask);
												finish();
												dialog.cancel();

											}
										});
								alertDialog.show();

								dialog.cancel();

							} else {
								calculateNewPartNumber();
								Intent Ask = new Intent(getApplicationContext(),
										Ask.class);
								Ask.putExtra("numMarhale", String.valueOf(numMarhale + 1));
								Ask.putExtra("partNumber", partNumber.toString());
								Ask.putExtra("answerlength", answerLength()
										.toString());
								Ask.putExtra("scoreKol", scoreKol + "");
								startActivity(Ask);
								finish();
								dialog.cancel();
							}

						}
					} else {
						calculateNewPartNumber();

						Intent Ask = new Intent(getApplicationContext(),
								Ask.class);
						Ask.putExtra("numMarhale",
								String.valueOf(numMarhale + 1));
						Ask.putExtra("partNumber", partNumber.toString());
						Ask.putExtra("answerlength", answerLength()
								.toString());
						Ask.putExtra("scoreKol", String.valueOf(scoreKol + score));
						startActivity(Ask);
						finish();
						dialog.dismiss();
					}
					dialog.dismiss();
				}
			});

			dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;
			dialog.show();

			// Strips the markup that showNextLevelDialog added, so the name shows as plain text.
			answerwithspace = answerwithspace.replaceAll(
					"<b><font color='red'>شهید</font></b>", "شهید");
			// oroj is used as both the pattern and part of the replacement, so the result is the
			// place text with a label prefixed. The static field keeps the prefixed value.
			oroj = oroj.replaceAll(oroj, "محل عروج: " + oroj);
			txt_name_shahid.setText(answerwithspace);
			txt_shohada_detiles.setText(oroj);
			int resId = getResources().getIdentifier(ask,
					"drawable", getPackageName());
			img_shahid_picture.setBackgroundResource(resId);

		} else if (status == 1) {

			// On a solved stage the detail layout is shown without setting its texts, picture or
			// button listener.
			final Dialog dialog = new Dialog(context);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialog.setContentView(R.layout.oroj);

			dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;
			dialog.show();

		}

		else {
			Toast toast = Toast
					.makeText(
							this,
							"به دلیل کافی نبودن تعداد امتیاز ها شما قادر به استفاده از این امکان نمی باشید",
							Toast.LENGTH_LONG);
			View view = toast.getView();
			int toast_color = Color.GREEN;
			view.setBackgroundColor(toast_color);
			TextView text = view
					.findViewById(android.R.id.message);
			text.setShadowLayer(0, 0, 0, 0);
			text.setTextColor(Color.BLACK);
			text.setTypeface(myfont);
			text.setTextSize(17);

			toast.show();
		}

		// Set after every branch, which stops later help views from charging and later detail
		// views from paying the bonus.
		clickOnManiClick = true;

	}
}
