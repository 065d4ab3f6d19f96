package cysanex.com.listenenglishcoursestow;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cysanex.com.adapter.ListViewItems_Adapter;
import cysanex.com.model.Mix_Main;

/**
 * Lists entries 44 to 87 of the shared mix_main list and opens List_Story_Tow for the one tapped.
 */
public class Story_Detail extends BaseActivity {
	private ListView listview;
	private ListViewItems_Adapter adapter;
	private TypedArray navMenuIcons;
	private Context mContext;
	private TextView tieude;

	/**
	 * Extra key that List_Story_Tow reads the item id from.
	 */
	public static final String ID_TRUYEN = "com.englishlisteningone.truyen";
	private ArrayList<ListViewItems> listViewItems = new ArrayList<ListViewItems>();

	Global global;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story_detail);
		getActionBar().hide();
		navMenuIcons = getResources().obtainTypedArray(R.array.hinh_anh);
		listview = (ListView) findViewById(R.id.story_detail_lisview);
		tieude = (TextView) findViewById(R.id.tieu_de);

		tieude.setText("Listen English Courses Tow");
		// mảng lưu id
		// Indexed by absolute list position, so the length must exceed 87. Only slots 44 to 87 are
		// filled.
		String[] mang_id = new String[200];

		// khời tạo làm việc với database
		// **********************************************************

		global = ((Global) getApplicationContext());
		// Null if Global.set_data has not run, and the loop below would then fail.
		ArrayList<Mix_Main> arr_mix_main = global.get_data();

		// kết thúc làm việc với database
		// **************************************************************

		for (int k = 44; k < 88; k++) {
			// khai báo listviewitem
			ListViewItems lv = new ListViewItems();

			// tên tieu_de
			String tieude_get = arr_mix_main.get(k).getMain_title()
					.replace("Mxer #", "").replace("Mixer #", "")
					.replace("Mixer ", "").replace("MX", "");

			// Needs at least 3 characters after stripping. Only the leading tmp is swapped for the
			// item number. E.g. "Mixer #07 At work" at k=44 becomes "07 At work", tmp is "07 ", and
			// the result is "45. At work".
			String tmp = tieude_get.substring(0, 3);

			tieude_get = (k+1) + ". " + tieude_get.substring(tmp.length());

			lv.setTieu_de(tieude_get);

			// lưu row trong bảng mix_main
			lv.setRow_id(arr_mix_main.get(k).getRow_id());
			// lưu số lượng thich
			lv.setThich(arr_mix_main.get(k).getThich());
			// lưu số lượng vote
			lv.setVote(arr_mix_main.get(k).getVote());

			// lấy tên file hình ảnh
			String ten = arr_mix_main.get(k).getName_image();
			ten = re_name(ten).trim();

			// Returns 0 when no drawable of that name exists.
			int drawableResourceId = this.getResources().getIdentifier(ten,
					"drawable", this.getPackageName());
			lv.setTen_anh(drawableResourceId);

			// add vào listViewItems
			listViewItems.add(lv);

			mang_id[k ] = arr_mix_main.get(k).getId();

		}

		adapter = new ListViewItems_Adapter(this, listViewItems);

		listview.setAdapter(adapter);

		// nhận item trên listview khi người dùng click
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				list_view_click(position, mang_id);

			}
		});

		navMenuIcons.recycle();
	}

	/**
	 * E.g. "Cafe-50.jpg" becomes "cafenammuoi". A null name throws NullPointerException.
	 */
	public static String re_name(String name) {

		return name.toLowerCase().replace("-", "").replace(".jpg", "")
				.replace("50", "nammuoi");

	}

	public void list_view_click(int pos, String[] mang_id) {
		Intent intent = new Intent(this, List_Story_Tow.class);
		// Maps the visible position back to the absolute index; the offset must match the loop
		// start of 44.
		String message = mang_id[pos+44];
		intent.putExtra(ID_TRUYEN, message);
		startActivity(intent);
	}

	// nút back
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			super.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

}
