/*
 * Builds a collapsible notes panel for one id. The constructor inflates base_note, hides the note
 * container behind a Show/Hide button and prepares folders under external storage. It then reads
 * the notes for that id from DatabaseHandler_Mix and adds one Base_Note_Audio per note to the
 * container. The note views are kept in arr_base_note so set_cancel and set_dung can reach all of
 * them later.
 */
package cysanex.com.base;

import android.content.Context;
import android.database.SQLException;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import cysanex.com.listenenglishcoursestow.R;
import cysanex.com.model.DatabaseHandler_Mix;
import cysanex.com.model.Mix_Note;
import cysanex.com.thuongdung.Thuong_Dung;

public class Base_Note extends LinearLayout{

	/**
	 * Holds every Base_Note_Audio added in the constructor, in the order the database returned
	 * them.
	 */
	ArrayList<Base_Note_Audio> arr_base_note=new ArrayList<Base_Note_Audio>();
	Button btn_show_hide;LinearLayout show_hide_layout;
	public File  folder_tmp,file_that,file_tam,base_filename;
	private String  filename;
	public String name_audio,filename_tmp;
	
	public Base_Note(Context context, String id) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.base_note, this, true);
        // layout and show_hide_layout are the same view, so the note views added below are what
        // the button shows and hides.
        ViewGroup layout=(ViewGroup) view.findViewById(R.id.base_note);
        
        btn_show_hide=(Button) view.findViewById(R.id.btn_show_conver);
        show_hide_layout= (LinearLayout) view.findViewById(R.id.base_note);
        
        btn_show_hide.setText("Show Note");
        show_hide_layout.setVisibility(View.GONE);
        
		btn_show_hide.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(final View v) {
				// The container's visibility is the only toggle state; the button label is
				// switched to match on each click.
				if(show_hide_layout.getVisibility() == View.VISIBLE){
	                Base_Note_Audio.collapse_view(show_hide_layout);
	            	btn_show_hide.setText("Show Note");
		           }
		        	else{
		        		Base_Note_Audio.expand_view(show_hide_layout);
		            	btn_show_hide.setText("Hide Note");
		        	}				
			}
		});
		
        // Both folders sit under external storage in a directory named by the app_name string;
        // tmp_note is passed to deleteDir on every construction.
        String path = Environment.getExternalStorageDirectory()+"/"+getResources().getString(R.string.app_name);
        base_filename = new File(path+"/listen/");
    	if (!base_filename.exists()){
			base_filename.mkdirs();}
    	folder_tmp = new File(path+"/tmp_note/");  	
    	if(!folder_tmp.exists()){
    		folder_tmp.mkdirs();}
    	Thuong_Dung t=new Thuong_Dung();
		t.deleteDir(folder_tmp);
		
        	 
		/*-------------code nhap dong ban cho data----------------*/
		 
		 DatabaseHandler_Mix db=new DatabaseHandler_Mix(context);
		 // Same create-then-open sequence as the adapter; the database is closed only after all
		 // notes have been read.
		 try {db.createDataBase();} 
	     catch (IOException e) {throw new Error("Unable to create database");}
	     try { db.openDataBase();}
	     catch(SQLException sqle){throw sqle;}
	        
	     ArrayList<Mix_Note> arr_mix_note=db.get_note_mix(id);
	     
	    
	    for(int i=0;i<arr_mix_note.size();i++){
	        String title_text= arr_mix_note.get(i).getTitle_note();
	        String conver_text= arr_mix_note.get(i).getText_note();
	        String url_au= arr_mix_note.get(i).getLink_audio_note();
	        String url_au2=arr_mix_note.get(i).getLink_audio_note2();
	        String name_au=arr_mix_note.get(i).getName_audio_note();
	        
	        Base_Note_Audio note_audio=new Base_Note_Audio(context,title_text,conver_text,url_au,url_au2,name_au);

	        	arr_base_note.add(note_audio);
		        layout.addView(note_audio);
		        }
	    db.close();
		}

	/**
	 * Sets the cancel flag on every note audio view built by the constructor.
	 */
	public void set_cancel(){
		for(int i=0;i<arr_base_note.size();i++){
			arr_base_note.get(i).setIs_cancel(true);
		}
	}
	
	/**
	 * Sets co_audio to 0 on every note audio view built by the constructor.
	 */
	public void set_dung(){
		for(int i=0;i<arr_base_note.size();i++){
			arr_base_note.get(i).setCo_audio(0);
		}
	}
	
	}
