package cylario.soltani.hadsbezanshohada;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Test helper: the game's database as the app opens it, screen changes, and the host stand-ins. */
final class Game {
	private Game() {
	}

	/**
	 * Host stand-in: the platform gives text toasts a view holding android.R.id.message below
	 * target 30, and Ask styles its toasts through it; Robolectric's toast has none.
	 */
	@Implements(Toast.class)
	public static class TextToast extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			Toast toast = new Toast(context);
			FrameLayout view = new FrameLayout(context);
			TextView message = new TextView(context);
			message.setId(android.R.id.message);
			view.addView(message);
			toast.setView(view);
			toast.setText(text);
			toast.setDuration(duration);
			return toast;
		}
	}

	/** Host stand-in: Robolectric's MediaPlayer plays a sound only once it has media info. */
	static void sounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
	}

	/** The database as the app opens it: the bundled copy first, then the helper's connection. */
	static SQLiteDatabase db() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		try {
			database.createDataBase();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		return database.getWritableDatabase();
	}

	static void exec(String sql, Object... args) {
		SQLiteDatabase db = db();
		db.execSQL(sql, args);
		db.close();
	}

	static int queryInt(String sql, Object... args) {
		String[] values = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = String.valueOf(args[i]);
		}
		SQLiteDatabase db = db();
		Cursor c = db.rawQuery(sql, values);
		c.moveToFirst();
		int v = c.getInt(0);
		c.close();
		db.close();
		return v;
	}

	static int status(int id) {
		return queryInt("select status from ask where id=?", id);
	}

	static int score() {
		return queryInt("select scorekol from save where id=1");
	}

	/** Answers the dialog that the app showed last; its buttons post their clicks. */
	static void answer(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity that the manifest marks as launcher, as the device's launcher does. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts, as the app would, the activity that the given screen asked for last. */
	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens a stage as the player does: menu, stage list of its part, the stage's button. */
	static Ask play(int part, int numMarhale) throws Exception {
		Intent list = new Intent(RuntimeEnvironment.getApplication(), Marahel.class);
		list.putExtra("partNumber", String.valueOf(part));
		Marahel marahel = Robolectric.buildActivity(Marahel.class, list).setup().get();
		view(marahel, "btnmarhele" + numMarhale).performClick();
		return (Ask) next(marahel);
	}

	static View view(Activity activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id",
				activity.getPackageName()));
	}

	/** A free tile with the letter, as the player would pick it. */
	static Button tile(Activity ask, char letter) {
		for (int i = 1; i <= 16; i++) {
			Button tile = (Button) view(ask, "btn_alphba" + i);
			if (tile.isEnabled() && tile.getVisibility() == View.VISIBLE
					&& tile.getText().charAt(0) == letter) {
				return tile;
			}
		}
		throw new AssertionError("no free tile " + letter);
	}

	static void spell(Activity ask, String word) {
		for (char letter : word.toCharArray()) {
			tile(ask, letter).performClick();
		}
	}

	/** Taps the visible button that shows the given word. */
	static void click(Activity activity, String word) {
		clickIn(activity.getWindow().getDecorView(), word);
	}

	private static boolean clickIn(View v, String word) {
		if (v instanceof Button && v.getVisibility() == View.VISIBLE
				&& ((Button) v).getText().toString().equals(word)) {
			return v.performClick();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (clickIn(((ViewGroup) v).getChildAt(i), word)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Stages 1 to 19 solved, the player spells stage 20 and takes the next-stage button. */
	static Ask finishPartOne(int score) throws Exception {
		exec("UPDATE ask SET status=1 WHERE id<?", 20);
		exec("UPDATE ask SET status=2 WHERE id=?", 20);
		exec("UPDATE save SET scorekol=? WHERE id=1", score);
		Ask ask = play(1, 20);
		spell(ask, Ask.answer);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_next_level).performClick();
		return ask;
	}

	/** The text of every visible text view below v, buttons included, in layout order. */
	static void visibleTexts(View v, List<String> texts) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			texts.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				visibleTexts(((ViewGroup) v).getChildAt(i), texts);
			}
		}
	}
}
