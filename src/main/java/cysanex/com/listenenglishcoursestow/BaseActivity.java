package cysanex.com.listenenglishcoursestow;

import android.app.Activity;

/**
 * Base of the app's screens; holds the full-screen ad unit id.
 */
public class BaseActivity extends Activity {
	/** Your full-screen ad unit id. Replace with your actual ad unit id. */
	public static final String ADMOD_COURSES_02_FULLSCREEN = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
