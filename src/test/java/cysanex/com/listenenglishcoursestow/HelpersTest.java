/*
 * JUnit checks of the link rewriting in Doi_Link_Google and the time helpers in Utilities.
 */
package cysanex.com.listenenglishcoursestow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The helpers offered to callers. */
public class HelpersTest {

	@Test
	public void chuyenLinkMovesOldAudioLinksToTheNewHost() {
		Doi_Link_Google doi_link = new Doi_Link_Google();
		// An old-host link moves to the new host over https, and the tail a/b.mp3 is kept.
		assertEquals("https://files.example/host/audio/a/b.mp3", doi_link.chuyen_link("http://www.talkenglish.com/Audio/a/b.mp3"));
		assertEquals("https://other.example/b.mp3", doi_link.chuyen_link("https://other.example/b.mp3"));
		assertEquals("", doi_link.chuyen_link(null));
	}

	@Test
	public void utilitiesFormatAndConvertTimes() {
		Utilities utils = new Utilities();
		// 3723000 ms is 1 h 2 min 3 s, and only the seconds get two digits.
		assertEquals("1:2:03", utils.milliSecondsToTimer(3723000));
		assertEquals("0:45", utils.milliSecondsToTimer(45000));
		// Expects 49, not 50: 90 of 181 whole seconds is 49.7%, truncated.
		assertEquals(49, utils.getProgressPercentage(90500, 181000));
		assertEquals(90000, utils.progressToTimer(50, 181000));
	}
}
