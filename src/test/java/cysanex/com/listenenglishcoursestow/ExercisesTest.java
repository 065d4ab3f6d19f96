/*
 * Opens the first lesson from the list through LessonTest's helpers and drives both exercises by
 * clicks. The fourth section is question one, with typed blanks, and the fifth is question two,
 * with options. Scores and answer lists are checked as the text shown on screen.
 */
package cysanex.com.listenenglishcoursestow;

import static cysanex.com.listenenglishcoursestow.LessonTest.find;
import static cysanex.com.listenenglishcoursestow.LessonTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The two exercises of a lesson opened from the list. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {

	@Test
	public void questionOneScoresTypedAnswers() {
		View question = LessonTest.sections(LessonTest.open(0)).getChildAt(3);
		question.findViewById(R.id.btn_ch).performClick();
		assertEquals("Hide Question One", text(question, R.id.btn_ch));
		List<EditText> blanks = find(question.findViewById(R.id.base_ch), EditText.class);
		assertEquals(3, blanks.size());
		assertEquals("1. Anna would like a ________.", text(question.findViewById(R.id.base_ch), R.id.title));

		// case and spaces are ignored; a wrong or empty answer scores nothing
		blanks.get(0).setText("  Coffee ");
		blanks.get(1).setText("tea");
		question.findViewById(R.id.check).performClick();
		// Only the first blank matches once trimmed and case is ignored. "tea" is wrong and the
		// third blank is empty, so the score is 1 of 3.
		assertEquals("Your Scrore: 1/3", text(question, R.id.your_an));

		question.findViewById(R.id.show_ans).performClick();
		assertEquals("1. coffee\n2. cake\n3. dollars\n", text(question, R.id.answer));
	}

	@Test
	public void questionTwoScoresChosenOptions() {
		View question = LessonTest.sections(LessonTest.open(0)).getChildAt(4);
		assertEquals("Show Question Tow", text(question, R.id.btn_ch));
		assertEquals("Choose the right answer.", text(question, R.id.list_ques));
		List<Question> items = find(question, Question.class);
		assertEquals(2, items.size());
		assertEquals("1. What does Anna drink?", text(items.get(0), R.id.title));
		assertEquals("Coffee", text(items.get(0), R.id.radio1));

		question.findViewById(R.id.check).performClick();
		// With nothing chosen, no question scores, which gives 0/2.
		assertEquals("Your Scrore: 0/2", text(question, R.id.your_an));
		items.get(0).findViewById(R.id.radio1).performClick();
		// radio1 of the first question is Coffee, its right answer, but the second pick is wrong,
		// so the score becomes 1/2.
		items.get(1).findViewById(R.id.radio0).performClick();
		question.findViewById(R.id.check).performClick();
		assertEquals("Your Scrore: 1/2", text(question, R.id.your_an));

		question.findViewById(R.id.show_ans).performClick();
		assertEquals("1. Coffee\n2. Four dollars\n", text(question, R.id.answer));
	}
}
