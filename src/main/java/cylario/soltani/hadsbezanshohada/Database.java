package cylario.soltani.hadsbezanshohada;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's database: tables ask (one row a stage) and save (the total score). It ships in
 * assets and is copied once to the app's database path, where progress is then written.
 */
public class Database extends SQLiteOpenHelper {

	private static final String DB_NAME = "hadsbezanshohada.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public Database(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Copies the bundled database when the device has none yet. An existing copy holds the
	 * player's progress, so it is left alone.
	 */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		try (InputStream myInput = myContext.getAssets().open(DB_NAME);
				OutputStream myOutput = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
		}
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** The copied file already holds the tables, at this helper's version. */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
