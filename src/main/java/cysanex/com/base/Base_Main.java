/*
 * Stacks a lesson's header above its audio row. It reads the main row by id, shows the picture and
 * title in a Base_Conversation_Tow with empty text, and builds a Base_Note_Audio from both audio
 * links and the audio name. The two setters only forward to that audio row, so they can be used
 * once the constructor has finished.
 */
package cysanex.com.base;

import android.content.Context;
import android.widget.LinearLayout;

import java.io.IOException;

import cysanex.com.listenenglishcoursestow.Story_Detail;
import cysanex.com.model.DatabaseHandler_Mix;
import cysanex.com.model.Mix_Main;

/**
 * The main part of a lesson: its picture and title, then the audio row of the lesson.
 */
public class Base_Main extends LinearLayout {

	Base_Note_Audio audio;

	public Base_Main(Context context, String id) {
		super(context);
		setOrientation(VERTICAL);

		DatabaseHandler_Mix db = new DatabaseHandler_Mix(context);
		try {db.createDataBase();}
		catch (IOException e) {throw new Error("Unable to create database");}
		db.openDataBase();
		Mix_Main mix_main = db.get_main_mix(id);
		// Every value needed below is already in mix_main, so closing here leaves nothing that
		// still needs the database.
		db.close();

		// The picture is named as in Story_Detail; with no such drawable the id is 0 and it is hidden.
		int resid = getResources().getIdentifier(Story_Detail.re_name(mix_main.getName_image()).trim(),
				"drawable", context.getPackageName());
		addView(new Base_Conversation_Tow(context, resid, mix_main.getMain_title(), ""));
		audio = new Base_Note_Audio(context, "", "", mix_main.getLink_audio(), mix_main.getLink_audio2(),
				mix_main.getName_audio());
		addView(audio);
	}

	public void setCo_audio(int co_audio) {
		audio.setCo_audio(co_audio);
	}

	public void setIs_cancel(Boolean is_cancel) {
		audio.setIs_cancel(is_cancel);
	}
}
