/*
 * Shows one numbered blank, titled "so. cau_hoi", above an EditText that starts with tra_loi, and
 * getAns returns the field's current text.
 */
package cysanex.com.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cysanex.com.listenenglishcoursestow.R;

/**
 * One numbered blank of question one: its text and the field the answer is typed into.
 */
public class Object_Question_Ch_Ob extends LinearLayout {

	EditText ans;

	public Object_Question_Ch_Ob(Context context, int so, String cau_hoi, String tra_loi) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.object_question_ch, this, true);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(so + ". " + cau_hoi);
		ans = (EditText) view.findViewById(R.id.ans);
		// getAns returns this starting text unchanged until the user edits the field.
		ans.setText(tra_loi);
	}

	/**
	 * What the user typed, as typed.
	 */
	public String getAns() {
		return ans.getText().toString();
	}
}
