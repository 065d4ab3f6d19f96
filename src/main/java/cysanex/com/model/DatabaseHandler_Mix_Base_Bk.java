package cysanex.com.model;

import android.content.ContentValues;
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

import cysanex.com.listenenglishcoursestow.MCrypt;

/**
 * Same helper as DatabaseHandler_Mix, but for english_listening.sqlite. Every column is read as
 * stored, with no giai_ma step.
 */
public class DatabaseHandler_Mix_Base_Bk extends SQLiteOpenHelper {
    // The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/cysanex.com.listenenglishcoursesone/databases/";
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "english_listening.sqlite";
    // Table name
    private static final String TABLE_MIX = "mix";
    private SQLiteDatabase myDataBase;
    private final Context myContext;
    private final MCrypt giai_ma = new MCrypt();

    /**
     * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     *
     * @param context
     */
    public DatabaseHandler_Mix_Base_Bk(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {
        // A file that exists but will not open read-only counts as missing and is overwritten by
        // the asset copy.
        final boolean dbExist = checkDataBase();
        if (dbExist) {
            // do nothing - database already exist
        } else {
            // By calling this method and empty database will be created into the default system path of your application
            // so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            this.close();
            // getReadableDatabase() uses the Context's own database directory, and so does DB_PATH,
            // so the copy reaches the helper's file; the helper's connection is closed first, so
            // that its next open sees the copy.
            this.copyDataBase();
        }
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled. This is done by transferring byte stream.
     */
    private void copyDataBase() throws IOException {
        // Open your local db as the input stream
        final InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        final String outFileName = DB_PATH + DATABASE_NAME;
        // Open the empty db as the output stream
        final OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the input file to the output file
        final byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop. Each pass moves at most
        // 1024 bytes.
        try {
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
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            final String myPath = DB_PATH + DATABASE_NAME;
            // Opening the file is the existence test. An SQLiteException means it is absent or
            // cannot be opened.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (final SQLiteException e) {
            // database doesn't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    public void openDataBase() throws SQLException {
        // Open the database
        final String myPath = DB_PATH + DATABASE_NAME;
        // CREATE_IF_NECESSARY makes an empty file if createDataBase has not run, and that file has
        // no mix table.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * onCreate and onUpgrade stay empty because the tables come from the copied asset. Raising
     * DATABASE_VERSION changes nothing in that file.
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {

    }

    // Upgrading database
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    @Override
    public synchronized void close() {
        // openDataBase may never have been called, so myDataBase can still be null.
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    // Getting the main entry of a lesson
    public Mix_Main get_main_mix(String id) {
        final Mix_Main mix_main = new Mix_Main();
        final SQLiteDatabase db = this.getWritableDatabase();
        final String query = "select row_id," +
                "                id," +
                "       main_title," +
                "             loai," +
                "       link_image," +
                "      link_image2," +
                "       name_image," +
                "       link_audio," +
                "      link_audio2," +
                "       name_audio," +
                "            thich," +
                "              vote" +
                " from " + TABLE_MIX + " where id = ? and loai = 'main'";
        // id is bound as a parameter. Each matching row overwrites the same object, so the last
        // row wins. With no match, every field stays unset.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                mix_main.setRow_id(cursor.getString(0));
                mix_main.setId(cursor.getString(1));
                mix_main.setMain_title(cursor.getString(2));
                mix_main.setLoai(cursor.getString(3));
                mix_main.setLink_image(cursor.getString(4));
                mix_main.setLink_image2(cursor.getString(5));
                mix_main.setName_image(cursor.getString(6));
                mix_main.setLink_audio(cursor.getString(7));
                mix_main.setLink_audio2(cursor.getString(8));
                mix_main.setName_audio(cursor.getString(9));
                mix_main.setThich(cursor.getString(10));
                mix_main.setVote(cursor.getString(11));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mix_main;
    }

    // Getting the transcript parts of a lesson
    public ArrayList<Mix_Conversation> get_tran_mix(String id) {
        ArrayList<Mix_Conversation> arr_mix_tran = new ArrayList<Mix_Conversation>();

        final SQLiteDatabase db = this.getWritableDatabase();
        final String query = "select row_id," +
                "name_tran," +
                "link_image_tran," +
                "link_image_tran2," +
                "name_image_tran," +
                "text_tran " +
                "from " + TABLE_MIX + " where id = ? and loai = 'trans'";
        // Gives an empty list when the lesson has no 'trans' rows. Rows come in the order SQLite
        // returns them.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                Mix_Conversation mix_tran = new Mix_Conversation();
                mix_tran.setRow_id(cursor.getString(0));
                mix_tran.setName_tran(cursor.getString(1));
                mix_tran.setLink_image_tran(cursor.getString(2));
                mix_tran.setLink_image_tran2(cursor.getString(3));
                mix_tran.setName_image_tran(cursor.getString(4));
                mix_tran.setText_tran(cursor.getString(5));
                // Adding item to list
                arr_mix_tran.add(mix_tran);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return arr_mix_tran;
    }

    // Getting the notes of a lesson
    public ArrayList<Mix_Note> get_note_mix(String id) {
        ArrayList<Mix_Note> arr_mix_note = new ArrayList<Mix_Note>();

        final SQLiteDatabase db = this.getWritableDatabase();
        final String query = "select row_id," +
                "title_note," +
                "link_audio_note," +
                "link_audio_note_2," +
                "name_audio_note," +
                "text_note " +
                "from " + TABLE_MIX + " where id = ? and loai = 'note'";
        // Gives an empty list when the lesson has no 'note' rows.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                Mix_Note mix_note = new Mix_Note();
                mix_note.setRow_id(cursor.getString(0));
                mix_note.setTitle_note(cursor.getString(1));
                mix_note.setLink_audio_note(cursor.getString(2));
                mix_note.setLink_audio_note2(cursor.getString(3));
                mix_note.setName_audio_note(cursor.getString(4));
                mix_note.setText_note(cursor.getString(5));
                // Adding item to list
                arr_mix_note.add(mix_note);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return arr_mix_note;
    }

    // Getting the question entry of a lesson
    public Mix_Ch get_ch_mix(String id) {
        final Mix_Ch mix_ch = new Mix_Ch();
        final SQLiteDatabase db = this.getWritableDatabase();
        final String query = "select row_id," +
                "cau_hoi_ch," +
                "list_ch," +
                "tra_loi_ch " +
                "from " + TABLE_MIX + " where id = ? and loai = 'ch'";
        // The last matching row wins. With no match, the returned object has every field unset.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {

                mix_ch.setRow_id(cursor.getString(0));
                mix_ch.setCau_hoi_ch(cursor.getString(1));
                mix_ch.setList_ch(cursor.getString(2));
                mix_ch.setTra_loi_ch(cursor.getString(3));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mix_ch;
    }

    // Getting the multiple-choice entry of a lesson
    public Mix_Ch_Tow get_ch_tow_mix(String id) {
        final Mix_Ch_Tow mix_ch_tow = new Mix_Ch_Tow();
        final SQLiteDatabase db = this.getWritableDatabase();
        final String query = "select            row_id," +
                "tieu_de_trac_nghiem," +
                "cau_hoi_trac_nghiem," +
                "tra_loi_trac_nghiem " +
                "from " + TABLE_MIX + " where id = ? and loai = 'ch_tow'";
        // The last matching row wins. With no match, the returned object has every field unset.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {

                mix_ch_tow.setRow_id(cursor.getString(0));
                mix_ch_tow.setTieu_de_trac_nghiem(cursor.getString(1));
                mix_ch_tow.setCau_hoi_trac_nghiem(cursor.getString(2));
                mix_ch_tow.setTra_loi_trac_nghiem(cursor.getString(3));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mix_ch_tow;
    }

    // Getting the main entries of all lessons
    public ArrayList<Mix_Main> select_list_view() {
        ArrayList<Mix_Main> array_mix_main = new ArrayList<Mix_Main>();
        final SQLiteDatabase db = this.getWritableDatabase();
        // Lists every lesson's main row. Unlike DatabaseHandler_Mix, this query has no distinct
        // and no id filter.
        final String query = "select row_id," +
                "                id," +
                "       main_title," +
                "             loai," +
                "       link_image," +
                "      link_image2," +
                "       name_image," +
                "       link_audio," +
                "      link_audio2," +
                "       name_audio," +
                "            thich," +
                "              vote" +
                " from " + TABLE_MIX + " where  loai = 'main'";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Mix_Main mix_main = new Mix_Main();
                mix_main.setRow_id(cursor.getString(0));
                mix_main.setId(cursor.getString(1));
                mix_main.setMain_title(cursor.getString(2));
                mix_main.setLoai(cursor.getString(3));
                mix_main.setLink_image(cursor.getString(4));
                mix_main.setLink_image2(cursor.getString(5));
                mix_main.setName_image(cursor.getString(6));
                mix_main.setLink_audio(cursor.getString(7));
                mix_main.setLink_audio2(cursor.getString(8));
                mix_main.setName_audio(cursor.getString(9));
                mix_main.setThich(cursor.getString(10));
                mix_main.setVote(cursor.getString(11));
                // Adding item to list
                array_mix_main.add(mix_main);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return array_mix_main;
    }

    public boolean set_thich(String row_id, String value) {
        boolean return_ql;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("thich", value);
            // The count of updated rows is ignored. true means no exception was thrown, even if no
            // row has this row_id.
            db.update(TABLE_MIX, cv, "row_id = ?", new String[]{String.valueOf(row_id)});
            return_ql = true;
        } catch (Exception e) {
            return_ql = false;
        }
        return return_ql;
    }

    public boolean set_vote(String row_id, String value) {
        boolean return_ql;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("vote", value);
            // Same rule as set_thich: false only when the update throws.
            db.update(TABLE_MIX, cv, "row_id = ?", new String[]{String.valueOf(row_id)});
            return_ql = true;
        } catch (Exception e) {
            return_ql = false;
        }
        return return_ql;
    }
}
