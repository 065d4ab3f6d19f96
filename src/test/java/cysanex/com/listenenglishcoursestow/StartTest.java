/*
 * Checks the first screens a user meets. start() launches MainActivity, confirms it finishes and
 * hands off to Story_Detail, then builds that list screen from the same intent. list() sizes the
 * ListView so its rows exist as child views that the tests can tap. Rating and liking are checked
 * both in the stored row and in the drawable shown, then again after a fresh start(), to prove
 * they are read back from the database.
 */
package cysanex.com.listenenglishcoursestow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cysanex.com.model.DatabaseHandler_Mix;

/** The start, the lesson list, rating and liking, as a user reaches them from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the launcher and opens the screen it starts, as Android does. */
	static Story_Detail start() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// MainActivity only forwards, so it must already be finishing once set up.
		assertTrue(main.get().isFinishing());
		Intent next = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(Story_Detail.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(Story_Detail.class, next).setup().get();
	}

	static ListView list(Story_Detail screen) {
		ListView list = (ListView) screen.findViewById(R.id.story_detail_lisview);
		// Without a window the list never lays out and has no children; the tall layout makes all
		// 44 rows real child views.
		list.measure(0, 0);
		list.layout(0, 0, 480, 100000);
		return list;
	}

	/**
	 * The resource id the shown drawable was loaded from, so tests can compare pictures by
	 * resource.
	 */
	static int shownResource(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Reads the vote from the database rather than the screen, so a test sees what was stored.
	 */
	static String storedVote() {
		return new DatabaseHandler_Mix(RuntimeEnvironment.getApplication()).get_main_mix("M045").getVote();
	}

	@Test
	public void startShowsLessons45To88() {
		ListView list = list(start());
		// 44 lessons, 45 through 88 inclusive.
		assertEquals(44, list.getAdapter().getCount());
		Resources res = list.getResources();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			int picture = ((ListViewItems) list.getAdapter().getItem(i)).getTen_anh();
			assertNotEquals(0, picture);
			// Prints each row for a human reader; only the nonzero picture is asserted.
			System.out.println(((TextView) row.findViewById(R.id.title)).getText() + "  [picture "
					+ res.getResourceEntryName(picture) + ", stars "
					+ res.getResourceEntryName(shownResource((ImageView) row.findViewById(R.id.rate_bar))) + ", heart "
					+ res.getResourceEntryName(shownResource((ImageView) row.findViewById(R.id.like))) + "]");
		}
		assertEquals("45. At the cafe", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("88. In the park", ((ListViewItems) list.getAdapter().getItem(43)).getTieu_de());
	}

	@Test
	public void tappingALessonOpensItsScreen() {
		Story_Detail screen = start();
		ListView list = list(screen);
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(List_Story_Tow.class.getName(), intent.getComponent().getClassName());
		assertEquals("M046", intent.getStringExtra(Story_Detail.ID_TRUYEN));
	}

	@Test
	public void ratingStepsAndLastsAfterARestart() {
		ListView list = list(start());
		// Each tap adds one to the vote, and 4 wraps to 0.
		String[] steps = {"1", "2", "3", "4", "0", "1"};
		// Vote 0 maps to mot_sao, and votes 1 to 4 map to the other four pictures.
		int[] images = {R.drawable.hai_sao, R.drawable.ba_sao, R.drawable.bon_sao, R.drawable.nam_sao, R.drawable.mot_sao,
				R.drawable.hai_sao};
		for (int i = 0; i < steps.length; i++) {
			list.getChildAt(0).findViewById(R.id.rate_bar).performClick();
			// Lays the list out again so row 0 is drawn from the updated data before it is
			// checked.
			list.layout(0, 0, 480, 100000);
			assertEquals(steps[i], storedVote());
			assertEquals(images[i], shownResource((ImageView) list.getChildAt(0).findViewById(R.id.rate_bar)));
		}
		// A second start rebuilds both screens, and vote 1 must come back from the database.
		ListView again = list(start());
		assertEquals("1", ((ListViewItems) again.getAdapter().getItem(0)).getVote());
		assertEquals(R.drawable.hai_sao, shownResource((ImageView) again.getChildAt(0).findViewById(R.id.rate_bar)));
	}

	@Test
	public void likeTogglesAndLastsAfterARestart() {
		ListView list = list(start());
		// Row 2 is lesson M047, whose thich value the heart toggles between "0" and "1".
		ImageView heart = (ImageView) list.getChildAt(2).findViewById(R.id.like);
		DatabaseHandler_Mix db = new DatabaseHandler_Mix(RuntimeEnvironment.getApplication());
		heart.performClick();
		assertEquals("1", db.get_main_mix("M047").getThich());
		assertEquals(R.drawable.liked, shownResource(heart));
		list = list(start());
		heart = (ImageView) list.getChildAt(2).findViewById(R.id.like);
		assertEquals(R.drawable.liked, shownResource(heart));
		heart.performClick();
		assertEquals("0", db.get_main_mix("M047").getThich());
		assertEquals(R.drawable.like_xanh, shownResource(heart));
	}
}
