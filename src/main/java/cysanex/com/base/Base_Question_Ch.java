/*
 * A view for one fill-in exercise: it loads the record for the given id from the Mix database,
 * shows the question list, adds one Object_Question_Ch_Ob row per question, and scores the typed
 * answers. Questions and answers are each stored as a single string split on * or /. The i-th
 * answer pairs with the i-th question row by position. The question panel starts hidden and is
 * toggled with Base_Note_Audio's expand and collapse animations.
 */
package cysanex.com.base;

import android.content.Context;
import android.database.SQLException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import cysanex.com.listenenglishcoursestow.R;
import cysanex.com.model.DatabaseHandler_Mix;
import cysanex.com.model.Mix_Ch;
import cysanex.com.thuongdung.Thuong_Dung;

public class Base_Question_Ch extends LinearLayout {

	/**
	 * Number of question rows; the check and show-answer loops walk this many entries of both
	 * lists.
	 */
	private int do_dai_mang = 0;
	/**
	 * Correct answers in stored order, with spaces collapsed and trimmed.
	 */
	ArrayList<String> mang_ans_dung = new ArrayList<String>();
	ArrayList<Object_Question_Ch_Ob> array_question = new ArrayList<Object_Question_Ch_Ob>();
	Thuong_Dung thuong_dung = new Thuong_Dung();
	Context mContext;
	Button check;
	TextView txt_your_an;
	Button btn_show_an;
	TextView txt_answer;
	Button show_hide_button;
	RelativeLayout show_hide_layout;
	EditText on_focus;

	public Base_Question_Ch(Context context, String id) {
		super(context);

		View view = LayoutInflater.from(context).inflate(R.layout.base_ch, this, true);
		mContext = context;
		ViewGroup layout = (ViewGroup) view.findViewById(R.id.base_ch);
		TextView question_list = (TextView) view.findViewById(R.id.list_ques);
		check = (Button) view.findViewById(R.id.check);
		txt_your_an = (TextView) view.findViewById(R.id.your_an);
		btn_show_an = (Button) view.findViewById(R.id.show_ans);
		txt_answer = (TextView) view.findViewById(R.id.answer);

		show_hide_button = (Button) view.findViewById(R.id.btn_ch);
		show_hide_layout = (RelativeLayout) view.findViewById(R.id.show_hide);
		show_hide_layout.setVisibility(View.GONE);
		show_hide_button.setText("Show Question One");

		on_focus = (EditText) view.findViewById(R.id.to_focus);

		show_hide_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Visibility decides the direction, and the button text is kept in step with it.
				if (show_hide_layout.getVisibility() == View.VISIBLE) {
					Base_Note_Audio.collapse_view(show_hide_layout);

					show_hide_button.setText("Show Question One");

				} else {
					Base_Note_Audio.expand_view(show_hide_layout);

					show_hide_button.setText("Hide Question One");
				}
			}
		});


		// Ket noi vao database :
		DatabaseHandler_Mix db = new DatabaseHandler_Mix(context);

		try {
			// createDataBase must run before openDataBase; an IOException here ends in an Error
			// rather than an empty view.
			db.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {

			db.openDataBase();

		}catch(SQLException sqle){

			throw sqle;

		}
		Mix_Ch mix_ch = db.get_ch_mix(id);

		// Lay gia tri

		String text_list_ch = thuong_dung.clear(mix_ch.getList_ch());
		String text_cau_hoi = thuong_dung.clear(mix_ch.getCau_hoi_ch());
		String text_tra_loi = thuong_dung.clear(mix_ch.getTra_loi_ch());

		// xu ly phan tra loi!
		// doi tu * thanh Dau /
		text_tra_loi = text_tra_loi.replace("*", "/");
		// Worked through: "go*went/ gone" splits into go, went and gone once each piece is trimmed
		// below.
		String[] lay_tra_loi = text_tra_loi.split("/");
		// dua vao mang tra loi
		for (int i = 0; i < lay_tra_loi.length; i++) {
			String tx_tmp = lay_tra_loi[i];
			// Longest runs first, so runs of two to five spaces each end as one space.
			tx_tmp = tx_tmp.replace("     ", " ");
			tx_tmp = tx_tmp.replace("    ", " ");
			tx_tmp = tx_tmp.replace("   ", " ");
			tx_tmp = tx_tmp.replace("  ", " ");
			tx_tmp = tx_tmp.trim();
			mang_ans_dung.add(tx_tmp);
		}

		// Close DB

		db.close();

		// Set Question List
		question_list.setText(text_list_ch);

		// Ok set so cau Hoi
		text_cau_hoi = text_cau_hoi.replace("   ", " ");
		text_cau_hoi = text_cau_hoi.replace("<br", "");
		// The piece before the first separator is skipped, because the loop starts at 1. Each
		// later piece becomes a question, with _iii_ shown as a blank: "Intro*I _iii_ home/She
		// ran" gives two rows.
		String tmp = text_cau_hoi.replace("*", "/");
		String[] tmp2 = tmp.split("/");

		// Bo phan tu thua !
		int k = 0;
		for (int i = 1; i < tmp2.length; i++) {
			if (tmp2[i] != null) {
				k++;
				String tx1 = tmp2[i].replace("_iii_", "________");
				String tx2 = "";
				Object_Question_Ch_Ob question = new Object_Question_Ch_Ob(context, k, tx1, tx2);
				layout.addView(question);
				array_question.add(question);
				do_dai_mang = array_question.size();
			}
		}

		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int score = 0;
				on_focus.requestFocus();
				// Needs at least as many answers as questions. Comparison ignores case and
				// surrounding spaces, so " Went" matches "went".
				for (int i = 0; i < do_dai_mang; i++) {
					Log.d("your an : ", array_question.get(i).getAns());
					Log.d("An dung :", mang_ans_dung.get(i));
					// compare
					String tmp = mang_ans_dung.get(i);
					if (tmp != null){
						tmp = tmp.trim().toLowerCase();
					}

					String tmp2 = array_question.get(i).getAns();
					if (tmp2 != null){
						tmp2 = tmp2.trim().toLowerCase();
					}

					if (tmp.equals(tmp2)) {
						score = score + 1;
					}
				}
				// Three matches out of five questions shows 3/5.
				String txt = "Your Scrore: " + score + "/" + do_dai_mang;
				txt_your_an.setText(txt);
			}
		});

		btn_show_an.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String txt2 = "";
				// Doi tu mang se thnh 1 Strings
				for (int i = 0; i < do_dai_mang; i++) {
					// Numbers the answers from 1, one per line, listing only as many as there are
					// questions.
					txt2 = txt2 + (i + 1) + ". " + mang_ans_dung.get(i) + "\n";
				}
				txt_answer.setText(txt2);
			}
		});
	}
}
