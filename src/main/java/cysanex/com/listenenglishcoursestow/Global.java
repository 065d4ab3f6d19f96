/*
 * Application subclass that caches the Mix_Main list. set_data copies and opens the database
 * through DatabaseHandler_Mix, reads it with select_list_view, closes it and stores the list.
 * get_data returns that cached list, or null before set_data has run.
 */
package cysanex.com.listenenglishcoursestow;

import android.app.Application;
import android.database.SQLException;

import java.io.IOException;
import java.util.ArrayList;

import cysanex.com.model.DatabaseHandler_Mix;
import cysanex.com.model.Mix_Main;

public class Global extends Application {

	ArrayList<Mix_Main> mang_arr_mix_main;

	public Global(){
	}
	
	public ArrayList<Mix_Main> set_data() {

		
		DatabaseHandler_Mix db = new DatabaseHandler_Mix(this);
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {

			db.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		ArrayList<Mix_Main> arr_mix_main = db.select_list_view();
		// đóng data
		db.close();
		
		mang_arr_mix_main=arr_mix_main;
		return arr_mix_main;
	}
	
	public ArrayList<Mix_Main> get_data(){
		return mang_arr_mix_main;
	}

}
