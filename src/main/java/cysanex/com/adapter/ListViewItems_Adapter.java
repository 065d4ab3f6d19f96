/*
 * Binds a list of ListViewItems to rows of layout_basic_one, each showing an icon, a title, a
 * five-image rating control and a like toggle. getView reads each item's vote and thich strings to
 * choose images. Its click listeners change the item in listViewItems, write the same value to
 * DatabaseHandler_Mix through set_vote or set_thich, then call notifyDataSetChanged so the list
 * redraws from the updated items. Each database write sits between mo_data_base before it and
 * close after it.
 */
package cysanex.com.adapter;

import android.content.Context;
import android.database.SQLException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import cysanex.com.listenenglishcoursestow.ListViewItems;
import cysanex.com.listenenglishcoursestow.R;
import cysanex.com.model.DatabaseHandler_Mix;

public class ListViewItems_Adapter extends BaseAdapter{
    private Context context;//Khai báo biến context dùng để chuyển layout
    /**
     * The list is held by reference, so edits made by the click handlers are seen by getCount,
     * getItem and the next getView pass.
     */
    private ArrayList<ListViewItems> listViewItems;//Khai báo mảng danh sách các đối tượng 
    ImageView like;
 
    //Hàm tạo khởi tạo dữ liệu cho context và mảng danh sách đối tượng
    public ListViewItems_Adapter(Context context, ArrayList<ListViewItems> listViewItems) {
        this.context = context;
        this.listViewItems = listViewItems;
    }
 
    //Lấy số lượng các đối tượng trong danh sách 
	@Override
    public int getCount() {
        return listViewItems.size();
    }
 
    //Lấy một đối tượng trong danh sách tại vị trí position
    @Override
    public Object getItem(int position) {
        return listViewItems.get(position);
    }
 
    //Lấy id của đối tượng tại vị trí position
    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id follows the position and not the item if the
        // list order changes.
        return position;
    }


	//Lấy mỗi view của đối tượng tại vị trí position
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row from the ListView is reused when one is given; only when it is null is a
        // new row inflated.
        View view = convertView;       

        final ImageView rate_bar,like;
        // A new handler is made on every bind but is not opened here; the listeners open it only
        // when clicked.
        final DatabaseHandler_Mix db= new DatabaseHandler_Mix(context);
        
        if (view == null) { 
            //Chuyển layout của đối tượng sang dạng view
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the row is not attached; the ListView attaches the
            // returned view itself.
            view = inflater.inflate(R.layout.layout_basic_one, null);
        }
        

        // These lookups run for both new and recycled rows, because a recycled row still shows
        // another position's data and must be rebound.
        like=(ImageView) view.findViewById(R.id.like);      
        rate_bar = (ImageView) view.findViewById(R.id.rate_bar);
 
        //Ánh xạ các thành phần của layout, chuyển dưới dạng kiểu View
        ImageView imgIcon = (ImageView) view.findViewById(R.id.icon);
        TextView txtTitle = (TextView) view.findViewById(R.id.title);
        TextView audio=(TextView) view.findViewById(R.id.audio);
        TextView note=(TextView) view.findViewById(R.id.note);
        TextView question=(TextView) view.findViewById(R.id.question);
        

        // Listeners are replaced on every bind and capture the final position, so a recycled row
        // acts on the item it currently shows.
        rate_bar   .setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				
				
				int rate; 
				String vote=listViewItems.get(position).getVote();
		        // A null vote counts as 0; a non-numeric string makes parseInt throw.
		        if(vote==null){
		        	rate=0;
		        }
		        else{
		        	rate=Integer.parseInt(vote);
		        	}
		        
		        /*-------------code nhap dong ban cho data----------------*/
		        mo_data_base(db);
                
		        /*------------code set rating ---------------*/
                switch(rate)
                {
                        // Each click moves the vote one step through 0, 1, 2, 3, 4, 0 and shows
                        // the image for the new value; for example a stored "2" becomes "3" with
                        // bon_sao. A value outside 0 to 4 matches no case, so nothing is written.
                        case 0:
                                rate_bar.setImageResource(R.drawable.hai_sao);
                                // The row id is turned into a string with +"" because set_vote
                                // takes strings; the database and the in-memory item get the same
                                // new value.
                                db.set_vote(listViewItems.get(position).getRow_id()+"","1");
                                listViewItems.get(position).setVote("1");
                                break;
                        case 1:
                                rate_bar.setImageResource(R.drawable.ba_sao);
                                db.set_vote(listViewItems.get(position).getRow_id()+"","2");
                                listViewItems.get(position).setVote("2");
                                break;
                        case 2:
                                db.set_vote(listViewItems.get(position).getRow_id()+"","3");
                                rate_bar.setImageResource(R.drawable.bon_sao);
                                listViewItems.get(position).setVote("3");
                                break;
                        case 3:
                                db.set_vote(listViewItems.get(position).getRow_id()+"","4");
                                rate_bar.setImageResource(R.drawable.nam_sao);
                                listViewItems.get(position).setVote("4");
                                break;
                        case 4:
                                // Vote 4 wraps back to "0", the value the bind code shows as
                                // mot_sao.
                                db.set_vote(listViewItems.get(position).getRow_id()+"","0");
                                rate_bar.setImageResource(R.drawable.mot_sao);
                                listViewItems.get(position).setVote("0");
                        default:
                        	
                }          
                // Closing after each click pairs with the open in mo_data_base, so no connection
                // stays open between clicks.
                db.close();
                // Triggers a rebind of visible rows, which redraws the rating from the updated
                // vote.
                notifyDataSetChanged();      
				
			}
		});
        
        
        like.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {

                // A thich of "1" means liked; any other value, null included, counts as not liked,
                // so the first click on such an item sets it to "1".
                if("1".equals(listViewItems.get(position).getThich()))
                    {
                            listViewItems.get(position).setThich("0");
                            mo_data_base(db);
                            // The returned flag is only logged under the tag "return".
                            boolean a=db.set_thich(listViewItems.get(position).getRow_id()+"","0");
                            Log.d("return",""+a);
                            like.setImageResource(R.drawable.like_xanh);
                            db.close();
                    }
                else
                    {       
                        listViewItems.get(position).setThich("1");
                        mo_data_base(db);
                        db.set_thich(listViewItems.get(position).getRow_id()+"","1");
                        like.setImageResource(R.drawable.liked);
                        db.close();                     
                    }
                Log.d("chinh", "likeeeeeeeeeeeeee: "+position +"->"+listViewItems.get(position).getThich());
                notifyDataSetChanged();
				
			}
		});
               // The icon is a drawable resource id stored in the item.
               imgIcon.setImageResource(listViewItems.get(position).getTen_anh());
               txtTitle.setText(listViewItems.get(position).getTieu_de());
               /*=====================code chinh sao================*/
               int rate; 
               String vote=listViewItems.get(position).getVote();
               // Parsed the same way as in the click handler, so display and cycle agree: 0 shows
               // mot_sao and so on up to 4 for nam_sao; any other number leaves the image a
               // recycled row already had.
               if(vote==null){
               	rate=0;
               }
               else{
               	rate=Integer.parseInt(vote);
               	}
               if(rate==0)   rate_bar.setImageResource(R.drawable.mot_sao);
               if(rate==1)  rate_bar.setImageResource(R.drawable.hai_sao);
               if(rate==2) rate_bar.setImageResource(R.drawable.ba_sao);
               if(rate==3) rate_bar.setImageResource(R.drawable.bon_sao);
               if(rate==4) rate_bar.setImageResource(R.drawable.nam_sao);
               
               /*===================code reset dau tim=========================*/                 
               if("1".equals(listViewItems.get(position).getThich()))
               {
                       // The like image is set in both branches, so a recycled row never keeps the
                       // previous item's like state.
                       like.setImageResource(R.drawable.liked);
               }
               else    {
                       like.setImageResource(R.drawable.like_xanh);                                            
               }
               
               
    
        return view;
    }
    
    
	/**
	 * Prepares the handler for use: createDataBase first, then openDataBase. An IOException from
	 * creation is turned into an Error, which is unchecked, and an SQLException from opening is
	 * rethrown as is, so a failure ends the click before any write. Callers close the handler
	 * afterwards.
	 */
	private void mo_data_base(DatabaseHandler_Mix db) {
		try {
			db.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			db.openDataBase();
		}catch(SQLException sqle){
			throw sqle;
		}		
	}
}
