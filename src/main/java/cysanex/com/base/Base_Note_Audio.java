/*
 * A list-row view that shows a title and cleaned-up text, downloads one audio file into a tmp_note
 * folder under the app's external storage folder, copies it into a listen folder, and plays it
 * with a seek bar. The constructor picks the start state. A file already in listen makes the row
 * playable at once. If a network is present, a DownloadFileFromURL task starts. With no network, a
 * once-a-second poll starts the download when a connected network appears. flag_play and
 * flag_connect are shared by the click handler, the task and the poll, and decide what a click
 * does. A second once-a-second poll pauses playback and stops itself once co_audio becomes 0, as
 * setCo_audio(0) does.
 */
package cysanex.com.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import cysanex.com.listenenglishcoursestow.R;
import cysanex.com.listenenglishcoursestow.Utilities;
import cysanex.com.thuongdung.Thuong_Dung;

public class Base_Note_Audio extends LinearLayout {
	ImageView img_main;
	TextView title, desc;
	Context mContext;
	String url_audio, url_audio2;

	// Audio
	private MediaPlayer mp = new MediaPlayer();
	/**
	 * Starts at 1; when it becomes 0, the check_audio poll pauses the player and ends.
	 */
	public int co_audio;
	public File file_tam, file_that;
	public File base_filename;
	public File folder_tmp;
	private AlertDialog download_dialog;

	private Button play;
	private SeekBar songProgressBar;
	private Handler mHandler = new Handler();
	private Utilities utils;
	private int flag_play = 0;
	Thuong_Dung thuong_dung = new Thuong_Dung();
	private String filename;
	public String filename_tmp;
	public String name_audio;
	ProgressBar progress_download;
	/**
	 * Read by the download loop on the task's worker thread; setting it true stops the current
	 * download and makes the task's result null.
	 */
	Boolean is_cancel = false;

	private int co_file = 0;
	/**
	 * Clicks on play do nothing while this is false; it becomes true when the file is already on
	 * disk or a network is seen.
	 */
	private boolean flag_connect = false;
	/**
	 * Keeps the kiemtra_internet loop alive; displayData clears it once a connected network is
	 * found.
	 */
	boolean isRunning = false;
	private Handler check_internet = new Handler();

	/**
	 * Keeps the check_audio loop alive; dung_mp3 clears it.
	 */
	private boolean flag_audio = true;
	private Handler check_co_audio = new Handler();

	public int getCo_audio() {
		return co_audio;
	}

	public void setCo_audio(int co_audio) {
		this.co_audio = co_audio;
	}

	public Boolean getIs_cancel() {
		return is_cancel;
	}

	public void setIs_cancel(Boolean is_cancel) {
		this.is_cancel = is_cancel;
	}

	public Base_Note_Audio(final Context context, String title_text, String conver_text, String url_au, String url_au2,
			String name_au) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.base_note_audio, this, true);
		mContext = context;
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView text = (TextView) view.findViewById(R.id.text_show_conver);
		title.setText(thuong_dung.clear(title_text));
		String tmp_text = conver_text;
		// Runs of two to seven spaces are replaced longest first, so most runs end as one space; "
		// " alone would turn seven spaces into four. Each * becomes a line break plus three
		// spaces.
		tmp_text = tmp_text.replace("       ", " ").replace("      ", " ").replace("     ", " ").replace("    ", " ")
				.replace("   ", " ").replace("  ", " ").replace("*", "\n   ");
		text.setText(thuong_dung.clear(tmp_text));

		// Only url_audio is downloaded, with "intermedicate_listen/" stripped from its path.
		url_audio = url_au;
		url_audio = url_audio.replace("intermedicate_listen/", "");
		url_audio2 = url_au2;
		name_audio = name_au;

		play = (Button) view.findViewById(R.id.btn_play);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until a file is on disk or a network is seen, a click is ignored.
				if (flag_connect) {
					// flag_play is 0 when nothing is ready, 1 when the file is on disk but not
					// prepared, and 2 when the player is prepared. If prepare throws, the file in
					// listen does not play: it is fetched again while the downloading dialog shows.
					if (flag_play == 1) {
						try {
							mp.reset();
							mp.setDataSource(filename);
							mp.prepare();
							flag_play = 2;
						} catch (IOException e) {
							new File(filename).delete();
							flag_play = 0;
							new DownloadFileFromURL().execute(url_audio);
						}

					}
					if (flag_play == 2) {
						PlayAudio();
						updateProgressBar();
					} else {
						show_downloading();
					}

				}
			}
		});

		co_audio = 1;
		// Both folders sit under a folder named after the app; listen holds finished files and
		// tmp_note holds a file while it is written, both named name_audio.
		String path = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
		base_filename = new File(path + "/listen/");
		if (!base_filename.exists()) {
			base_filename.mkdirs();
		}
		filename = path + "/listen/" + name_audio;
		folder_tmp = new File(path + "/tmp_note/");
		if (!folder_tmp.exists()) {
			folder_tmp.mkdirs();
		}
		filename_tmp = path + "/tmp_note/" + name_audio;

		progress_download = (ProgressBar) findViewById(R.id.progress_load_audio);
		progress_download.setVisibility(View.VISIBLE);
		progress_download.setProgress(0);
		progress_download.setMax(100);

		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.create();
		alert.setMessage("Please Wait").setTitle("Loading Audio...");

		alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});

		// Listeners
		songProgressBar = (SeekBar) findViewById(R.id.seekBar1);
		songProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
				if (mp.isPlaying()) {
					int tmp_seek = songProgressBar.getProgress();
					int total = mp.getDuration();
					// The seek bar is a 0–100 percentage, so progress 25 on a 200000 ms track
					// seeks to 50000 ms; dragging has no effect unless the track is playing.
					int current = (total * tmp_seek) / 100;
					mp.seekTo(current);
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
		// At the end of the track the seek-bar updates stop and the button shows play again.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mHandler.removeCallbacks(mUpdateTimeTask);
				play.setBackgroundResource(R.drawable.btn_play);
			}
		});
		utils = new Utilities();
		// make kiem Tra
		File file = new File(filename);
		// A file already in listen needs no download, so the row is marked ready to prepare and
		// connected.
		if (file.exists()) {
			flag_play = 1;
			flag_connect = true;
			progress_download.setProgress(100);
		} else {
			if (haveInternet(context)) {
				flag_connect = true;
				new DownloadFileFromURL().execute(url_audio);
			} else {
				isRunning = true;
				kiemtra_internet();
			}
		}
		// at last of all
		check_audio();
	}

	/**
	 * Starts a background thread that every second posts dung_mp3 to the UI thread through
	 * check_co_audio, until flag_audio is cleared.
	 */
	private void check_audio() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (flag_audio) {
					try {
						Thread.sleep(1000);
						check_co_audio.post(new Runnable() {
							@Override
							public void run() {
								dung_mp3();
							}
						});
					} catch (Exception e) {
					}
				}
			}
		}).start();
	}

	/**
	 * Reposts itself every 100 ms through mHandler to set the seek bar to the playback percentage
	 * from Utilities.getProgressPercentage; only the completion listener removes it.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			long totalDuration = mp.getDuration();
			long currentDuration = mp.getCurrentPosition();

			// Updating progress bar
			int progress = utils.getProgressPercentage(currentDuration, totalDuration);
			songProgressBar.setProgress(progress);

			// Running this thread after 100 milliseconds
			mHandler.postDelayed(this, 100);
		}
	};

	private int seekForwardTime = 3000;
	private int seekBackwardTime = 3000;

	/**
	 * Fetches url_audio into the tmp_note file off the UI thread and reports whole percentages to
	 * progress_download; onPostExecute then copies the file into listen.
	 */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Set to null on any failure; any other value lets onPostExecute copy the file and
			// mark it ready.
			String result = "";
			String get = params[0];

			file_that = new File(filename);
			// If the listen file already exists, no request is made: progress jumps to 100 and the
			// row becomes ready.
			if (file_that.exists()) {
				publishProgress("100");
				flag_play = 1;
				co_file = 1;
			} else {
				if (get != null && get != "") {
					InputStream input = null;
					OutputStream output = null;
					try {
						URL url = new URL(get);
						System.out.println(url.toString());
						URLConnection connection = url.openConnection();
						connection.connect();
						// this will be useful so that you can show a
						// tipical
						// 0-100% progress bar
						int lengthOfFile = connection.getContentLength();

						input = new BufferedInputStream(connection.getInputStream(), 8192);

						file_tam = new File(filename_tmp);
						output = new FileOutputStream(file_tam);
						System.out.println(file_tam);
						byte data[] = new byte[1024];
						long total = 0;
						int count;
						while ((count = input.read(data)) != -1) {
							// Cancellation is checked once per 1024-byte chunk. It deletes this
							// row's file in tmp_note and stops reading.
							if (is_cancel) {
								file_tam.delete();
								co_file = 0;
								Log.e("Chinh : ", "canceled ");
								break;
							}

							total += count;
							// publishing the progress, when the server gives the length....
							if (lengthOfFile > 0) {
								// Worked through: 51200 of 204800 bytes publishes 25. total is a
								// long, so total * 100 does not overflow for large files.
								publishProgress("" + (int) ((total * 100) / lengthOfFile));
							}
							output.write(data, 0, count);
						}
						output.flush();
						// Only a whole file is handed on: a cancelled or broken-off one is not.
						if (is_cancel || total < lengthOfFile) {
							result = null;
						}
					} catch (Exception e) {
						Log.e("Error: ", String.valueOf(e.getMessage()));
						result = null;
					} finally {
						// The file and the connection are closed however the download ended.
						try {
							output.close();
						} catch (Exception e) {
						}
						try {
							input.close();
						} catch (Exception e) {
						}
					}
				}
			}
			return result;
		}

		@Override
		protected void onProgressUpdate(String... progress) {

			// Runs on the UI thread; each value is a whole-number percentage string from
			// doInBackground.
			progress_download.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String file_url) {
			// Runs on the UI thread after doInBackground. A failed or cancelled download (null)
			// leaves listen as it was, so the file is fetched again next time. Else the player is
			// prepared from the listen file on the next click.
			if (file_url == null) {
				return;
			}
			progress_download.setProgress(100);
			flag_play = 1;
			try {
				download_dialog.dismiss();
			} catch (Exception e) {
			}
			try {
				// Copies the finished tmp_note file to its listen path, where the click handler
				// prepares it.
				thuong_dung.copy(file_tam, file_that);
				co_file = 1;
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Run on the UI thread by the kiemtra_internet poll. Once a connected network is found, it
	 * starts the download and clears isRunning, so the poll ends. Otherwise clicks stay disabled.
	 */
	private void displayData() {
		ConnectivityManager cn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nf = cn.getActiveNetworkInfo();
		if (nf != null && nf.isConnected()) {
			flag_connect = true;
			new DownloadFileFromURL().execute(url_audio);
			isRunning = false;
		} else {
			flag_connect = false;
		}
	}

	/**
	 * Called every second from check_audio; does nothing while co_audio is nonzero.
	 */
	private void dung_mp3() {
		if (co_audio == 0) {

			flag_audio = false;
			if (mp.isPlaying()) {
				mp.pause();
			}
		}
	}

	public void show_internet_connect() {
		new AlertDialog.Builder(getContext()).setTitle("Not Connect To Internet !")
				.setMessage("Please connect to Internet to listen...")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Checks only that an active network exists; displayData also requires isConnected.
	 */
	public static boolean haveInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		}
		return true;
	}

	/**
	 * Same polling pattern as check_audio: a background thread sleeps one second, then posts
	 * displayData to the UI thread through check_internet, while isRunning holds.
	 */
	private void kiemtra_internet() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (isRunning) {
					try {
						Thread.sleep(1000);
						check_internet.post(new Runnable() {
							@Override
							public void run() {
								displayData();
							}
						});
					} catch (Exception e) {
					}
				}
			}
		}).start();
	}

	/**
	 * Keeps the dialog in download_dialog so onPostExecute can dismiss it.
	 */
	public void show_downloading() {
		download_dialog = new AlertDialog.Builder(mContext).setTitle("Downloading").setMessage("Please wait...")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/** Function to play or pause the audio */
	public void PlayAudio() {
		// Toggles: a playing track pauses and the button shows play; otherwise playback starts or
		// resumes and the button shows pause.
		if (mp.isPlaying()) {
			mp.pause();
			play.setBackgroundResource(R.drawable.btn_play);
		} else {
			mp.start();
			play.setBackgroundResource(R.drawable.btn_pause);
		}
	}

	public void updateProgressBar() {
		// Starts the mUpdateTimeTask cycle after 100 ms.
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/** function to make name of file = name of audio (re_name);****/
	public String re_name(String name) {

		// Lowercases first, so the extension is matched in any case: "My-Pic.JPG" becomes "mypic".
		return name.toLowerCase().replace("-", "").replace(".jpg", "");
	}

	/**
	 * Measures the view at its parent's width with unbounded height to get a target height, then
	 * grows it from 0 to that height. The last frame sets WRAP_CONTENT so later content changes
	 * still fit. The duration is the height in dp used as milliseconds: 300 px at density 2 gives
	 * 150 ms.
	 */
	public static void expand_view(final View v) {
		v.measure(MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		final int targetHeight = v.getMeasuredHeight();

		v.getLayoutParams().height = 0;
		v.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				v.getLayoutParams().height = interpolatedTime == 1 ? LayoutParams.WRAP_CONTENT
						: (int) (targetHeight * interpolatedTime);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
		v.startAnimation(a);
	}

	/**
	 * Shrinks the view from its current measured height toward 0 and sets it GONE on the last
	 * frame. The timing is the same height-in-dp milliseconds as expand_view.
	 */
	public static void collapse_view(final View v) {
		final int initialHeight = v.getMeasuredHeight();

		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1) {
					v.setVisibility(View.GONE);
				} else {
					v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					v.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
		v.startAnimation(a);
	}
}
