/*
 * Exercises the lesson database helpers the way the app calls them, on the packaged databases. It
 * checks that every lesson query closes its cursor and that the plain DatabaseHandler_Mix_Base_Bk
 * gives the same lesson data as the coded DatabaseHandler_Mix and stores votes. It also checks
 * that the speaking helper gives menus and decoded parts, and that MCrypt rejects a value it
 * cannot decode. Each helper runs createDataBase before it is opened.
 */
package cysanex.com.listenenglishcoursestow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cysanex.com.model.DatabaseHandler_Mix;
import cysanex.com.model.DatabaseHandler_Mix_Base_Bk;
import cysanex.com.model.Mix_Main;

/** The database helpers, called as a caller of the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void lessonQueriesCloseTheirCursors() throws Exception {
		List<Cursor> cursors = new ArrayList<Cursor>();
		DatabaseHandler_Mix db = new DatabaseHandler_Mix(app);
		db.createDataBase();
		// The factory records every cursor the helper creates so the test can later check that
		// each was closed. It is set before any query runs.
		db.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((database, driver, table, query) -> {
			Cursor cursor = new SQLiteCursor(driver, table, query);
			cursors.add(cursor);
			return cursor;
		}).build());
		db.select_list_view();
		db.get_main_mix("M045");
		db.get_tran_mix("M045");
		db.get_note_mix("M045");
		db.get_ch_mix("M045");
		db.get_ch_tow_mix("M045");
		// Six queries give six cursors, so each query opens exactly one.
		assertEquals(6, cursors.size());
		for (Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
		db.close();
	}

	@Test
	public void plainDatabaseGivesTheSameLessonsAndRecordsVotes() throws Exception {
		DatabaseHandler_Mix coded = new DatabaseHandler_Mix(app);
		coded.createDataBase();
		coded.openDataBase();
		DatabaseHandler_Mix_Base_Bk plain = new DatabaseHandler_Mix_Base_Bk(app);
		plain.createDataBase();
		plain.openDataBase();

		// the plain helper lists every lesson, T002 too
		assertEquals(coded.select_list_view().size() + 1, plain.select_list_view().size());
		Mix_Main lesson = plain.get_main_mix("M050");
		assertEquals(coded.get_main_mix("M050").getMain_title(), lesson.getMain_title());
		assertEquals(coded.get_main_mix("M050").getLink_audio(), lesson.getLink_audio());
		// get(1) is the second transcript row, so both helpers must return rows in the same order.
		assertEquals(coded.get_tran_mix("M050").get(1).getText_tran(), plain.get_tran_mix("M050").get(1).getText_tran());
		assertEquals(coded.get_ch_tow_mix("M050").getCau_hoi_trac_nghiem(),
				plain.get_ch_tow_mix("M050").getCau_hoi_trac_nghiem());

		// Both setters take row_id rather than the lesson id, and the values read back as the same
		// strings.
		plain.set_vote(lesson.getRow_id(), "3");
		plain.set_thich(lesson.getRow_id(), "1");
		assertEquals("3", plain.get_main_mix("M050").getVote());
		assertEquals("1", plain.get_main_mix("M050").getThich());
		plain.close();
		coded.close();
	}

	@Test
	public void speakingDatabaseGivesMenusAndDecodedParts() throws Exception {
		DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(app);
		db.createDataBase();
		db.openDataBase();
		// getid(1) gives the ids of menu 1 in order, and gettitle(1) gives their titles in the
		// same order.
		assertEquals(List.of(1, 2, 3), db.getid(1));
		assertEquals(List.of("Greetings", "Asking the way", "Shopping"), db.gettitle(1));

		List<Speaking_Basic> parts = db.get_speaking_basic(2);
		assertEquals(3, parts.size());
		assertEquals("Asking the way", parts.get(0).getTitle());
		assertEquals(1, parts.get(0).getId_content());
		assertEquals("A: Where is the bank?\nB: It is on the left.", parts.get(0).getContent());
		assertEquals("https://files.example/host/audio/speaking_2_1.mp3", parts.get(0).getLink_audio());
		assertNull(parts.get(2).getLink_audio());

		// the stored title is given as stored
		assertEquals("Asking the way", new MCrypt().giai_ma(db.get_title_speaking_basic(2)));
		assertEquals(3, db.count());
		db.close();
	}

	@Test
	public void aValueThatDoesNotDecodeFails() {
		// Eight hex digits make 4 bytes, which is less than one 16 byte AES block. The cipher
		// fails, and giai_ma turns that failure into IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> new MCrypt().giai_ma("00ff00ff"));
	}
}
