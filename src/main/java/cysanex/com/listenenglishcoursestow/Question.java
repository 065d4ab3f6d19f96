/*
 * Compound view for one four-option question. The constructor inflates question_layout into
 * itself, fills the title and four radio buttons from a Question_Obj, and listens on the radio
 * group so answer and answer_text follow the latest choice. Callers read the choice through
 * getAnswer and getAnswer_text.
 */
package cysanex.com.listenenglishcoursestow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class Question extends LinearLayout {

	String answer, answer_text;

	public String getAnswer_text() {
		return answer_text;
	}

	public void setAnswer_text(String answer_text) {
		this.answer_text = answer_text;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public Question(Context context, AttributeSet attrs, Question_Obj ques) {
		super(context, attrs);
		final View view = LayoutInflater.from(context).inflate(
				R.layout.question_layout, this, true);

		// Until a button is checked, both fields read "0\n".
		answer = "0\n";
		answer_text = "0\n";

		TextView tx = (TextView) view.findViewById(R.id.title);
		tx.setText(ques.getTieude());
		// inflate with attachToRoot returns this view, so these lookups find the same buttons as
		// view.findViewById.
		RadioButton rd1 = (RadioButton) findViewById(R.id.radio0);
		RadioButton rd2 = (RadioButton) findViewById(R.id.radio1);
		RadioButton rd3 = (RadioButton) findViewById(R.id.radio2);
		RadioButton rd4 = (RadioButton) findViewById(R.id.radio3);

		rd1.setText(ques.getNum1());
		rd2.setText(ques.getNum2());
		rd3.setText(ques.getNum3());
		rd4.setText(ques.getNum4());

		RadioGroup radiogroup = (RadioGroup) view.findViewById(R.id.radioGroup1);

		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// answer_text gets the plain option text, and answer gets it with a letter chosen
				// by button position; for example, checking radio1 labelled "went" gives "B.
				// went\n".
				RadioButton btn = (RadioButton) view.findViewById(checkedId);
				answer_text = btn.getText() + "";
				switch (checkedId) {
				case R.id.radio0:
					setAnswer("A. " + btn.getText() + "\n");
					break;
				case R.id.radio1:
					setAnswer("B. " + btn.getText() + "\n");
					break;
				case R.id.radio2:
					setAnswer("C. " + btn.getText() + "\n");
					break;
				case R.id.radio3:
					setAnswer("D. " + btn.getText() + "\n");
					break;
				default:
					break;
				}
			}

		});

	}

}
