/*
 * Drives the lesson screen the way a user reaches it. open() starts the launcher, taps a list row
 * and builds List_Story_Tow from the intent that tap fires, so the lesson id and database rows
 * arrive through the real path. Before that, AsyncTasks are routed into the shared downloads list,
 * where they are counted but never run. The tests then walk the view tree with find() and text()
 * to check which sections a lesson builds, how the note panel toggles and what the back key does
 * to each audio row.
 */
package cysanex.com.listenenglishcoursestow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import cysanex.com.base.Base_Conversation;
import cysanex.com.base.Base_Conversation_Tow;
import cysanex.com.base.Base_Main;
import cysanex.com.base.Base_Note;
import cysanex.com.base.Base_Note_Audio;
import cysanex.com.base.Base_Question_Ch;
import cysanex.com.base.Base_Question_Ch_Tow;
import cysanex.com.model.DatabaseHandler_Mix;

/** The lesson screen, opened from the list as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

	/** Downloads the audio rows would start; the tests of the lesson screen leave them queued. */
	static List<Runnable> downloads = new ArrayList<Runnable>();

	/** Opens the lesson at a list position by tapping it. */
	static List_Story_Tow open(int position) {
		// Cleared first because the list is static and would otherwise carry tasks over from an
		// earlier test.
		downloads.clear();
		// From here on every AsyncTask is only queued, so the tests can count the audio tasks and
		// none of them runs.
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
		Story_Detail list_screen = StartTest.start();
		ListView list = StartTest.list(list_screen);
		// Row 0 is lesson M045, and the item id passed is the position itself.
		list.performItemClick(list.getChildAt(position), position, position);
		Intent intent = shadowOf(list_screen).getNextStartedActivity();
		// setup() takes the new screen through create, start and resume with the tapped row's
		// intent.
		return Robolectric.buildActivity(List_Story_Tow.class, intent).setup().get();
	}

	static ViewGroup sections(List_Story_Tow screen) {
		return (ViewGroup) screen.findViewById(R.id.detail_listen_layout);
	}

	/**
	 * Searches depth-first and includes the root, so it can return the very view passed in.
	 */
	static <T extends View> List<T> find(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) view).getChildAt(i), type));
			}
		}
		return found;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void lessonShowsItsSections() {
		List_Story_Tow screen = open(0);
		assertEquals("M045", screen.id_get);
		ViewGroup sections = sections(screen);
		assertEquals(5, sections.getChildCount());
		assertTrue(sections.getChildAt(0) instanceof Base_Main);
		assertTrue(sections.getChildAt(1) instanceof Base_Conversation);
		assertTrue(sections.getChildAt(2) instanceof Base_Note);
		assertTrue(sections.getChildAt(3) instanceof Base_Question_Ch);
		assertTrue(sections.getChildAt(4) instanceof Base_Question_Ch_Tow);

		View main = sections.getChildAt(0);
		assertEquals("Mixer #45 At the cafe", text(main, R.id.title));
		assertEquals(View.VISIBLE, main.findViewById(R.id.anh_nho).getVisibility());
		assertEquals(1, find(main, Base_Note_Audio.class).size());

		List<Base_Conversation_Tow> rows = find(sections.getChildAt(1), Base_Conversation_Tow.class);
		assertEquals(2, rows.size());
		assertEquals("Anna", text(rows.get(0), R.id.title));
		// Both lines of Anna's turn show in one row, split by a newline.
		assertEquals("Good morning. I'd like a coffee, please.\nAnd a small cake, too.",
				text(rows.get(0), R.id.text_show_conver));
		// One queued download per audio row: one in the main section and two in the note section.
		assertEquals(3, downloads.size());
	}

	@Test
	public void notesShowAndHide() {
		View note = sections(open(0)).getChildAt(2);
		View panel = note.findViewById(R.id.base_note);
		// The note panel starts hidden, and its button offers to show it.
		assertEquals("Show Note", text(note, R.id.btn_show_conver));
		assertEquals(View.GONE, panel.getVisibility());
		List<Base_Note_Audio> rows = find(note, Base_Note_Audio.class);
		assertEquals(2, rows.size());
		assertEquals("Note 1: Asking politely", text(rows.get(0), R.id.title));
		assertEquals("I'd like ..., please.\n   Use it to ask for something in a polite way.",
				text(rows.get(0), R.id.text_show_conver));

		note.findViewById(R.id.btn_show_conver).performClick();
		assertEquals("Hide Note", text(note, R.id.btn_show_conver));
		assertEquals(View.VISIBLE, panel.getVisibility());
	}

	@Test
	public void backKeyStopsEveryAudioRowAndLeaves() {
		List_Story_Tow screen = open(0);
		List<Base_Note_Audio> audio = find(sections(screen), Base_Note_Audio.class);
		assertEquals(3, audio.size());
		// Back is sent straight to onKeyDown, as a key press would deliver it.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
		for (Base_Note_Audio row : audio) {
			// Every row, whether played or not, must end with co_audio 0 and is_cancel set.
			assertEquals(0, row.getCo_audio());
			assertTrue(row.getIs_cancel());
		}
	}

	@Test
	public void backKeyLeavesWhenTheNoteSectionIsLeftOut() {
		StartTest.start();
		// Runs after a first start and before open(0), which starts the app again, so the test
		// relies on this edited row surviving that second start.
		new DatabaseHandler_Mix(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("update mix set text_note = 'not coded' where id = 'M045' and loai = 'note'");
		List_Story_Tow screen = open(0);
		assertTrue(find(sections(screen), Base_Note.class).isEmpty());
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void lessonWithoutExercisesLeavesThemOut() {
		ViewGroup sections = sections(open(1));
		// Lesson M046 builds only three sections and no exercise section of either kind.
		assertEquals(3, sections.getChildCount());
		assertFalse(find(sections, Base_Question_Ch.class).size() + find(sections, Base_Question_Ch_Tow.class).size() > 0);
	}
}
