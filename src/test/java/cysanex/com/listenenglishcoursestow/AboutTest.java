/*
 * Checks that HelloJni shows the app title in its about text and that stringFromJNI returns its
 * greeting under Robolectric.
 */
package cysanex.com.listenenglishcoursestow;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutStartsWithItsNativeLibrary() {
		HelloJni about = Robolectric.buildActivity(HelloJni.class).setup().get();
		assertEquals("Listen English Courses Tow", ((TextView) about.findViewById(R.id.text_about)).getText().toString());
		assertEquals("Hello from JNI !", about.stringFromJNI());
	}
}
