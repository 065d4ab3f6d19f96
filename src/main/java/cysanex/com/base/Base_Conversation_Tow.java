/*
 * Builds one conversation block as a LinearLayout: it inflates base_conversation_tow into itself
 * and fills an optional picture, a title and the conversation text from the constructor arguments.
 */
package cysanex.com.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cysanex.com.listenenglishcoursestow.R;

public class Base_Conversation_Tow extends LinearLayout {

	public Base_Conversation_Tow(Context context, int resid_img, String title_text, String conver_text) {
		super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        
        View view = inflater.inflate(R.layout.base_conversation_tow, this, true);
        ImageView img_main = (ImageView) view.findViewById(R.id.anh_nho);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView text = (TextView) view.findViewById(R.id.text_show_conver);
        
        // A resource id of 0 or less means no picture, so the image view is set to GONE and takes
        // no space.
        if(resid_img>0){
        	img_main.setImageResource(resid_img);
        }
        else{
        	img_main.setVisibility(View.GONE);
        }
        title.setText(title_text);
        text.setText(conver_text);
	}

}
