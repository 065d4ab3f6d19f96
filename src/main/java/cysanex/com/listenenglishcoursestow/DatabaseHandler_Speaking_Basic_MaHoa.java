/*
 * Helper over a prebuilt SQLite file shipped in the app assets. createDataBase copies the asset
 * into the app's database directory when no openable file is there yet. The query methods then
 * read the speaking_basic table through the helper's own connection. Most text columns pass
 * through MCrypt's giai_ma before they are returned, but get_title_speaking_basic returns its
 * title as stored. createDataBase must run before the first query, because onCreate builds none of
 * the tables; close shuts both the connection from openDataBase and the helper's own one.
 */
package cysanex.com.listenenglishcoursestow;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHandler_Speaking_Basic_MaHoa extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "study_english_data_tow.sqlite";

	private static final String TABLE_LISTENING_BASIC = "listening_basic";
	private static final String TABLE_SPEAKING_BASIC = "speaking_basic";

	private static final String KEY_ROW_ID = "row_id";
	private static final String KEY_ID_MENU = "id_menu";
	private static final String KEY_ID_CONTENT = "id_content";
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_CONTENT = "content";
	private static final String KEY_LINK_AUDIO = "link_audio";

	/**
	 * Static, so every instance shares it; each constructor call overwrites it with the directory
	 * the context gives for DATABASE_NAME, plus a trailing slash.
	 */
	private static String DB_PATH = "/data/data/cysanex.com.easyenglishconversation/databases/";

	private SQLiteDatabase myDataBase;

	private final MCrypt giai_ma = new MCrypt();
	private String somot = "";

	private final Context myContext;

	public DatabaseHandler_Speaking_Basic_MaHoa(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	/**
	 * Left empty because the tables come from the copied asset, so a database first opened by
	 * getReadableDatabase holds none of them until copyDataBase writes over it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Empty, and createDataBase never copies over a file that opens, so a newer asset only reaches
	 * the device when the file is missing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void createDataBase() throws IOException {

		// This only tells whether the file opens read-only, not whether it holds the expected
		// tables.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {
			// The helper opens, and creates if needed, its own database, and closes it again before
			// the asset is written over it at DB_PATH + DATABASE_NAME.
			this.getReadableDatabase();
			this.close();
			copyDataBase();
		}
	}

	/**
	 * Streams the asset named DATABASE_NAME over the file at DB_PATH + DATABASE_NAME, 1024 bytes
	 * at a time; a 2500-byte asset takes writes of 1024, 1024 and 452 bytes.
	 */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DATABASE_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		try {
			// read returns -1 at end of stream, which ends the loop; the > 0 test also stops on a
			// zero-length read.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		} finally {
			// Close the streams, also when the copy fails
			myOutput.close();
			myInput.close();
		}

	}

	/**
	 * Returns true only if the file can be opened read-only; a missing or unreadable file raises
	 * SQLiteException, which leaves checkDB null.
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DATABASE_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null;
	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DATABASE_NAME;
		// CREATE_IF_NECESSARY makes this create an empty file when the copy has not run; the query
		// methods below do not use myDataBase.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);

	}

	/**
	 * Closes the connection from openDataBase first, then the helper's own one through
	 * super.close.
	 */
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	// get id
	public ArrayList<Integer> getid(int id_menu) throws Exception {

		ArrayList<Integer> mang_id = new ArrayList<Integer>();

		// Queries go through the helper's connection at the same path, so they do not depend on
		// openDataBase having been called.
		SQLiteDatabase db = this.getWritableDatabase();
		// id_menu is an int, so the quoted value is plain digits; only rows whose id_content is 1
		// are returned.
		String query = "select id from "
				+ TABLE_SPEAKING_BASIC + " where id_menu = '" + id_menu
				+ "' and id_content = '1'";
		System.out.println(query);
		Cursor cursor = db.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				// Each id is read as text and parsed; a null or non-numeric value throws
				// NumberFormatException out of this method.
				mang_id.add(Integer.parseInt(cursor.getString(0)));

				System.out.println(cursor.getString(0));

			} while (cursor.moveToNext());
		}
		cursor.close();

		return mang_id;
	}

	// get title
	public ArrayList<String> gettitle(int id_menu) throws Exception {

		ArrayList<String> mang_title = new ArrayList<String>();

		SQLiteDatabase db = this.getWritableDatabase();
		String query = "select title from "
				+ TABLE_SPEAKING_BASIC + " where id_menu = '" + id_menu
				+ "' and id_content = '1'";

		Cursor cursor = db.rawQuery(query, null);

		try {
			if (cursor.moveToFirst()) {
				do {
					// Any exception from giai_ma propagates to the caller, and the finally block
					// still closes the cursor.
					String get_duoc = giai_ma.giai_ma(cursor.getString(0));
					mang_title.add(get_duoc);

				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return mang_title;
	}

	// get speaking_basic
	public ArrayList<Speaking_Basic> get_speaking_basic(int id) throws Exception {
		ArrayList<Speaking_Basic> speaking_basic_list = new ArrayList<Speaking_Basic>();
		SQLiteDatabase db = this.getWritableDatabase();

		String query = "select title,id_content,content,link_audio from "
				+ TABLE_SPEAKING_BASIC + " where id= '" + id + "'";

		Cursor cursor = db.rawQuery(query, null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Speaking_Basic speaking_basic = new Speaking_Basic();

					speaking_basic.setTitle(giai_ma.giai_ma(cursor.getString(0)));
					speaking_basic.setId_content(Integer.parseInt(cursor
							.getString(1)));

					speaking_basic
							.setContent(giai_ma.giai_ma(cursor.getString(2)));

					// A null or empty link_audio is never passed to giai_ma, so the object's link
					// keeps whatever value Speaking_Basic starts with.
					if (cursor.getString(3) != null
							&& !cursor.getString(3).isEmpty()) {

						speaking_basic.setLink_audio(giai_ma.giai_ma(cursor
								.getString(3)));
					}

					// thêm vào mảng
					speaking_basic_list.add(speaking_basic);

				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return speaking_basic_list;
	}

	// get title đoạn hội thoại
	public String get_title_speaking_basic(int id) {
		String title = "";
		SQLiteDatabase db = this.getWritableDatabase();
		String query = "select title from "
				+ TABLE_SPEAKING_BASIC + " where id= " + id
				+ " and id_content = 1";

		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				title = cursor.getString(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return title;

	}

	// lấy id lớn nhất trong bảng speaking_basic
	public int count() {
		int dem = 0;

		SQLiteDatabase db = this.getWritableDatabase();

		String query = "select max(id) from speaking_basic";

		Cursor cursor = db.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				dem = Integer.parseInt(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dem;

	}

}
