/*
 * Activity that shows the about layout, runs MCrypt on a fixed hex string and on the text "1" when
 * created, and declares two native methods backed by the hello-jni library.
 */
package cysanex.com.listenenglishcoursestow;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class HelloJni extends Activity
{
    /** Called when the activity is first created. */
	 
	 static {
	        // Runs when the class is first initialised; if the library cannot be found, loading
	        // fails with UnsatisfiedLinkError before any activity code runs.
	        System.loadLibrary("hello-jni");
	    }
	 
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        TextView view = (TextView)this.findViewById(R.id.text_about);

        // Create the Android TextView that shows the decrypted text
        TextView tv = new TextView(this);
        
        String ency = "";
        String mahoa = "";
        String decrypted = "";
        
        //khởi tạo class giãi mã
		MCrypt mcrypt = new MCrypt();
		
		String encrypted = "fd0734499e40eb593ebe22fc2c99c15090ffb427450f08284cd8ffd25dadeb30f46edfe907331fa88f2010b355084b15e467d9c32b6693c34c401622b06bd7db27edc08e9e93b530e75173510dba56609c7d2380ac6ab85ba0d2309d1e967d09c3d6b73482655f36d18c8d79741782db1d239eacac7239c160f555cb97787169db0af47cf9c31ede497fc137809de766a09ad68d911f43c097fd7a104134825fedd62de50e152029cd5a35528f83ab7fa14757a8a3f86dfd33db3128ecc5ae1f";
		
		// If decrypt throws, the stack trace is printed and the text view is given the empty
		// string.
		try {
			decrypted = new String(mcrypt.decrypt(encrypted));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		tv.setText(decrypted);
		
		ency = "1";
		try {
			mahoa = new String( mcrypt.encrypt(ency) );
			System.out.print(mahoa);
			android.util.Log.d("test",mahoa);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public native  String  stringFromJNI();

    public native String  unimplementedStringFromJNI();
}
