/*
 * Builds a collapsible multiple-choice exercise for a lesson id. The constructor reads one row and
 * shows its heading. It splits the question text into Question views kept in array_question, and
 * splits the answer text into mang_ans_dung in the same order. The check button compares each
 * question's chosen option with the answer at the same index and shows the count. The answer
 * button lists every stored answer. Both lists are filled once and are read only by the click
 * handlers.
 */
package cysanex.com.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import cysanex.com.listenenglishcoursestow.Question;
import cysanex.com.listenenglishcoursestow.Question_Obj;
import cysanex.com.listenenglishcoursestow.R;
import cysanex.com.model.DatabaseHandler_Mix;
import cysanex.com.model.Mix_Ch_Tow;
import cysanex.com.thuongdung.Thuong_Dung;

/**
 * A multiple-choice exercise loaded by id from DatabaseHandler_Mix. It builds one Question per
 * question and scores the chosen options against the stored answers. A lesson without that row
 * throws, so the caller leaves the exercise out.
 */
public class Base_Question_Ch_Tow extends LinearLayout {

	/**
	 * Trimmed right answers, indexed like array_question. Scoring calls get(i) for every question,
	 * so there must be at least as many answers as questions.
	 */
	ArrayList<String> mang_ans_dung = new ArrayList<String>();
	ArrayList<Question> array_question = new ArrayList<Question>();
	Thuong_Dung thuong_dung = new Thuong_Dung();
	TextView txt_your_an;
	TextView txt_answer;
	Button show_hide_button;
	RelativeLayout show_hide_layout;

	public Base_Question_Ch_Tow(Context context, String id) {
		super(context);

		View view = LayoutInflater.from(context).inflate(R.layout.base_ch, this, true);
		ViewGroup layout = (ViewGroup) view.findViewById(R.id.base_ch);
		TextView question_list = (TextView) view.findViewById(R.id.list_ques);
		Button check = (Button) view.findViewById(R.id.check);
		txt_your_an = (TextView) view.findViewById(R.id.your_an);
		Button btn_show_an = (Button) view.findViewById(R.id.show_ans);
		txt_answer = (TextView) view.findViewById(R.id.answer);

		show_hide_button = (Button) view.findViewById(R.id.btn_ch);
		show_hide_layout = (RelativeLayout) view.findViewById(R.id.show_hide);
		show_hide_layout.setVisibility(View.GONE);
		show_hide_button.setText("Show Question Tow");

		show_hide_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (show_hide_layout.getVisibility() == View.VISIBLE) {
					Base_Note_Audio.collapse_view(show_hide_layout);
					show_hide_button.setText("Show Question Tow");
				} else {
					Base_Note_Audio.expand_view(show_hide_layout);
					show_hide_button.setText("Hide Question Tow");
				}
			}
		});

		DatabaseHandler_Mix db = new DatabaseHandler_Mix(context);
		try {db.createDataBase();}
		catch (IOException e) {throw new Error("Unable to create database");}
		db.openDataBase();
		// The row is read and the connection closed before any parsing, so a parse error below
		// leaves no database open.
		Mix_Ch_Tow mix_ch_tow = db.get_ch_tow_mix(id);
		db.close();

		question_list.setText(thuong_dung.clear(mix_ch_tow.getTieu_de_trac_nghiem()));

		// Questions are split by '*'. Each one is its title and four options, split by '/'.
		String[] cau_hoi = thuong_dung.clear(mix_ch_tow.getCau_hoi_trac_nghiem()).split("\\*");
		for (int i = 0; i < cau_hoi.length; i++) {
			// Each part needs at least five pieces, or phan[4] throws and the exercise is not
			// built. Example: "Drink?/Tea/Coffee/Milk/Water" as the first part gives the title "1.
			// Drink?" and the options Tea, Coffee, Milk and Water.
			String[] phan = cau_hoi[i].split("/");
			Question question = new Question(context, null, new Question_Obj((i + 1) + ". " + phan[0].trim(),
					phan[1].trim(), phan[2].trim(), phan[3].trim(), phan[4].trim()));
			layout.addView(question);
			array_question.add(question);
		}
		// The answer at index i is the text of the right option of question i + 1.
		for (String tra_loi : thuong_dung.clear(mix_ch_tow.getTra_loi_trac_nghiem()).split("\\*")) {
			mang_ans_dung.add(tra_loi.trim());
		}

		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int score = 0;
				// A question with no option chosen keeps "0\n" and scores nothing.
				for (int i = 0; i < array_question.size(); i++) {
					// Only the chosen text is trimmed here, because the stored answer was trimmed
					// on load. Case is ignored, so choosing "Coffee" against a stored "coffee"
					// scores.
					if (mang_ans_dung.get(i).equalsIgnoreCase(array_question.get(i).getAnswer_text().trim())) {
						score = score + 1;
					}
				}
				// The total is the number of questions, not the number of answers.
				txt_your_an.setText("Your Scrore: " + score + "/" + array_question.size());
			}
		});

		btn_show_an.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String txt2 = "";
				// The list is rebuilt on every click and numbered from 1, for example "1.
				// Coffee\n2. Four dollars\n".
				for (int i = 0; i < mang_ans_dung.size(); i++) {
					txt2 = txt2 + (i + 1) + ". " + mang_ans_dung.get(i) + "\n";
				}
				txt_answer.setText(txt2);
			}
		});
	}
}
