/*
 * Gives read-only access to prebuilt SQLite files that are bundled as assets and copied into the
 * app's databases directory. createEmptyDataBase checks whether the file already opens; if it
 * doesn't, SQLiteOpenHelper creates a placeholder, which is then overwritten byte for byte from
 * the asset of the same name. openDataBase only opens an existing file, so the copy must have
 * happened first. close shuts both the handle and the helper.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyDataBase extends SQLiteOpenHelper {

	/**
	 * db_name is appended directly, e.g. giving .../databases/top.db.
	 */
	public static String DB_PATH = "/data/data/yda.thmmy.CookHelper.CookHelper/databases/";

	private SQLiteDatabase mDataBase;

	private final Context mContext;

	/** データベース名 **/
	private String db_name;

	/** データベース名 **/
	private String db_name_asset;

	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to
	 * the application assets and resources.
	 * 
	 * @param context
	 */
	public CopyDataBase(Context context, String database_name) {
		// Version 1 with empty onCreate and onUpgrade: the schema comes entirely from the asset
		// copy.
		super(context, database_name, null, 1);
		mContext = context;
		db_name = database_name;
		db_name_asset = database_name;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createEmptyDataBase() throws IOException {

		boolean dbExist = checkDataBaseExists();

		if (!dbExist) {
			// このメソッドを呼び出すことで空のDBが作成される。
			// Create(Call)する時だけに呼出して、初めてDatabaseが作成される。
			// 何も処理しなければ、DBは作成されないので。
			this.getReadableDatabase();

			try {
				copyDataBaseFromAsset();
			} catch (IOException e) {
				// A failed copy is turned into an Error, which callers catching IOException won't
				// handle.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBaseExists() {
		SQLiteDatabase checkDb = null;

		try {
			checkDb = SQLiteDatabase.openDatabase(DB_PATH + db_name, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database does't exist yet.

		}

		if (checkDb != null) {
			checkDb.close();
		}
		// Opening read-only throws when the file is missing, leaving checkDb null, which maps to
		// false.
		return checkDb != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBaseFromAsset() throws IOException {

		// Open your local db as the input stream
		InputStream mInput = mContext.getAssets().open(db_name_asset);
		// Path to the just created empty db
		String outFileName = DB_PATH + db_name;

		// Open the empty db as the output stream
		OutputStream mOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int size;
		// read returns −1 at the end of the asset, ending the loop; only size bytes of each 1 KB
		// buffer are written.
		while ((size = mInput.read(buffer)) > 0) {
			mOutput.write(buffer, 0, size);
		}

		// Close the streams
		mOutput.flush();
		mOutput.close();
		mInput.close();

	}

	public SQLiteDatabase openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + db_name;
		// Each call replaces mDataBase, so close only closes the latest handle.
		mDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);
		return mDataBase;
	}

	@Override
	public synchronized void close() {

		if (mDataBase != null)
			mDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
