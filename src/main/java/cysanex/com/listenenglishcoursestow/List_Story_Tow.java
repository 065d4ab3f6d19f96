package cysanex.com.listenenglishcoursestow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import cysanex.com.base.Base_Conversation;
import cysanex.com.base.Base_Main;
import cysanex.com.base.Base_Note;
import cysanex.com.base.Base_Question_Ch;
import cysanex.com.base.Base_Question_Ch_Tow;

/**
 * Detail screen for one item whose id arrives as Story_Detail.ID_TRUYEN. Main and conversation
 * sections always appear; note and question sections are added only if they build.
 */
public class List_Story_Tow extends BaseActivity {
	// các khai báo download mp3
	public static final int progress_bar_type = 0;
	public String id_get;
	Base_Main main;
	Base_Note base_note;
	ProgressBar progress_download;
	String link_audio, id_artical, tmp_answer;

	/** The view to show the ad. */
	private AdView adView;
	/** Your ad unit id. Replace with your actual ad unit id. */
	private static final String AD_UNIT_ID_COURSES_02 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	private InterstitialAd adInterstitial;// add toàn màn hình

	/** The bottom layout where the ad is inserted. */
	private LinearLayout layout_ad;
	boolean isRunning = false;

	ArrayList<Base_Story> arr_base_story = new ArrayList<Base_Story>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_story_tow);

		// khởi tạo layout add
		layout_ad = (LinearLayout) findViewById(R.id.admodLayout);
		// ẩn actionbar
		try {
			getActionBar().hide();
		} catch (Exception e) {
		}

		// khỏi tạo add
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID_COURSES_02);
		adView.loadAd(new AdRequest.Builder().build());
		// The banner is attached only after an ad loads, so the slot stays empty until then.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				layout_ad.removeAllViews();
				layout_ad.addView(adView);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				layout_ad.removeAllViews();
				// Each failure starts a new request at once, with no retry count.
				adView.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLeftApplication() {

			}
		});

		// khỏi tạo add toàn màn hình
		initAdFullscreen();

		// nhận dữ liệu từ Story_Detail
		Intent intent = getIntent();
		// May be null if the extra is absent. It is passed unchanged to every section.
		id_get = intent.getStringExtra(Story_Detail.ID_TRUYEN);
		ViewGroup layout = (ViewGroup) findViewById(R.id.detail_listen_layout);
		main = new Base_Main(this, id_get);
		layout.addView(main);
		Base_Conversation conversation = new Base_Conversation(this, id_get);
		layout.addView(conversation);

		// Failures in the optional sections are logged and the section is left out. base_note then
		// stays null.
		try {
			base_note = new Base_Note(this, id_get);
			layout.addView(base_note);
		} catch (Exception e) {
			Log.d("Erro base note", e.toString());
		}

		try {
			Base_Question_Ch question_ch = new Base_Question_Ch(this, id_get);
			layout.addView(question_ch);
		} catch (Exception e) {
			Log.d("Erro Question One", e.toString());
		}

		try {
			Base_Question_Ch_Tow question_ch_tow = new Base_Question_Ch_Tow(
					this, id_get);
			layout.addView(question_ch_tow);
		} catch (Exception e) {
			Log.d("Erro Question tow", e.toString());
		}

	}

	// nút back
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Sections are reset before finish. base_note is null when the note section was left out.
			main.setCo_audio(0);
			main.setIs_cancel(true);
			if (base_note != null) {
				base_note.set_cancel();
				base_note.set_dung();
			}
			finish();
			try {
				// Whatever show throws is ignored, so leaving is never blocked by the ad.
				adInterstitial.show();
			} catch (Exception e) {
			}

			super.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	public void initAdFullscreen() {
		adInterstitial = new InterstitialAd(this);
		adInterstitial.setAdUnitId(ADMOD_COURSES_02_FULLSCREEN);
		// thêm add vào interstitialAd
		adInterstitial.loadAd(new AdRequest.Builder().build());
		// đưa vào Listener
		adInterstitial.setAdListener(new StartAdFullscreenListener());
	}

	// listener add toàn màn hình
	class StartAdFullscreenListener extends AdListener {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();// gọi đến lơp cha
			if (adInterstitial != null) {
				adInterstitial.isLoaded();
			}
		}

		// mở add
		@Override
		public void onAdOpened() {

		}

		// khi rời khỏi ứng dụng
		@Override
		public void onAdLeftApplication() {
		}
	}
}
