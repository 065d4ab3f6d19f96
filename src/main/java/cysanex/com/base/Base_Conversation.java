/*
 * Wires a button to a hidden layout and fills that layout from the database at construction. Each
 * click reads the layout's current visibility, calls Base_Note_Audio's expand or collapse helper,
 * and sets the button text to match. The database is created if needed, then opened, read and
 * closed inside the constructor, so no connection outlives it.
 */
package cysanex.com.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.IOException;

import cysanex.com.listenenglishcoursestow.R;
import cysanex.com.listenenglishcoursestow.Story_Detail;
import cysanex.com.model.DatabaseHandler_Mix;
import cysanex.com.model.Mix_Conversation;
import cysanex.com.thuongdung.Thuong_Dung;

/**
 * A conversation panel that starts collapsed. It holds one Base_Conversation_Tow for each
 * transcript row found for the id.
 */
public class Base_Conversation extends LinearLayout {

	Button btn_show_hide;
	LinearLayout show_hide_layout;
	Thuong_Dung thuong_dung = new Thuong_Dung();

	public Base_Conversation(Context context, String id) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.base_note, this, true);
		btn_show_hide = (Button) view.findViewById(R.id.btn_show_conver);
		show_hide_layout = (LinearLayout) view.findViewById(R.id.base_note);

		btn_show_hide.setText("Show Conversation");
		// The click handler decides by visibility alone, so this starting state and the "Show"
		// label must change together.
		show_hide_layout.setVisibility(View.GONE);
		btn_show_hide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (show_hide_layout.getVisibility() == View.VISIBLE) {
					Base_Note_Audio.collapse_view(show_hide_layout);
					btn_show_hide.setText("Show Conversation");
				} else {
					Base_Note_Audio.expand_view(show_hide_layout);
					btn_show_hide.setText("Hide Conversation");
				}
			}
		});

		DatabaseHandler_Mix db = new DatabaseHandler_Mix(context);
		// createDataBase must run before openDataBase. A failure here becomes an Error, which
		// stops the screen instead of showing an empty panel.
		try {db.createDataBase();}
		catch (IOException e) {throw new Error("Unable to create database");}
		db.openDataBase();
		for (Mix_Conversation tran : db.get_tran_mix(id)) {
			// getIdentifier returns 0 when no drawable has the cleaned name, and the row is still
			// added with that 0.
			int resid = getResources().getIdentifier(Story_Detail.re_name(tran.getName_image_tran()).trim(),
					"drawable", context.getPackageName());
			show_hide_layout.addView(new Base_Conversation_Tow(context, resid,
					thuong_dung.clear(tran.getName_tran()), thuong_dung.clear(tran.getText_tran())));
		}
		db.close();
	}
}
