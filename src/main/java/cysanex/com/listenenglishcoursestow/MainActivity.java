/*
 * Runs once at launch: it fills the application's Global data before anything else, opens
 * Story_Detail, then finishes so that Back does not return here.
 */
package cysanex.com.listenenglishcoursestow;

import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: loads the lesson list into Global and opens Story_Detail.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((Global) getApplication()).set_data();
		startActivity(new Intent(this, Story_Detail.class));
		finish();
	}
}
