/*
 * Tests Base_Note_Audio's downloads and playback against an HttpServer bound to the loopback
 * address. Background tasks are captured in downloads instead of running, so each test chooses
 * when they run through runDownloads, which then idles the main looper to deliver their results.
 * The server logs each request path in requests, and every MediaPlayer created is kept in players.
 * This lets the tests check both what was fetched and how playback changed.
 */
package cysanex.com.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cysanex.com.listenenglishcoursestow.R;

/** A lesson's audio row against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	/**
	 * 5000 zero bytes served for every path; saved files are compared against this array.
	 */
	static final byte[] SOUND = new byte[5000];
	HttpServer server;
	List<String> requests = new ArrayList<String>();
	List<Runnable> downloads = new ArrayList<Runnable>();
	List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	/** While set, the server breaks each answer off halfway, as a dropped network does. */
	volatile boolean broken;
	Activity activity;
	File listen;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, which row reads back through
		// server.getAddress().
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(200, SOUND.length);
			// The header still promises the full length, so a broken answer ends short of its
			// Content-Length.
			exchange.getResponseBody().write(SOUND, 0, broken ? SOUND.length / 2 : SOUND.length);
			exchange.close();
		});
		server.start();
		// AsyncTask work goes into downloads instead of an executor, so no download runs before
		// runDownloads.
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Downloads are expected here: external storage, then the app name, then listen.
		listen = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/listen");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	Base_Note_Audio row(String name) {
		// For this URL the first test expects the server to log only "/a.mp3".
		String url = "http://localhost:" + server.getAddress().getPort() + "/intermedicate_listen/" + name;
		return new Base_Note_Audio(activity, "Note", "A*B", url, url, name);
	}

	void runDownloads() {
		while (!downloads.isEmpty()) {
			// A task that queues another is still run, because the loop checks the list again
			// after each task.
			downloads.remove(0).run();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int background(Base_Note_Audio row) {
		// Gives the drawable resource the play button's background came from, which tells play
		// apart from pause.
		return shadowOf(row.findViewById(R.id.btn_play).getBackground()).getCreatedFromResId();
	}

	@Test
	public void downloadsIntoListenThenPlaysSeeksAndPauses() throws Exception {
		Base_Note_Audio row = row("a.mp3");
		runDownloads();
		assertEquals(Set.of("/a.mp3"), new HashSet<String>(requests));
		assertArrayEquals(SOUND, Files.readAllBytes(new File(listen, "a.mp3").toPath()));
		// A finished download leaves the progress bar at 100.
		assertEquals(100, ((ProgressBar) row.findViewById(R.id.progress_load_audio)).getProgress());

		// Registers 10000 ms of media, with no preparation delay, for the saved path so the shadow
		// player can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(listen, "a.mp3").getPath()),
				new ShadowMediaPlayer.MediaInfo(10000, 0));
		row.findViewById(R.id.btn_play).performClick();
		MediaPlayer player = players.get(0);
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.btn_pause, background(row));

		SeekBar seek = (SeekBar) row.findViewById(R.id.seekBar1);
		seek.setProgress(50);
		// setProgress alone does not seek; the row seeks when tracking stops.
		shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
		shadowOf(Looper.getMainLooper()).idle();
		// 50 on the bar gave 5000 of the 10000 ms, which is half the track.
		assertEquals(5000, player.getCurrentPosition());

		row.findViewById(R.id.btn_play).performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.btn_play, background(row));
	}

	@Test
	public void fileAlreadyInListenIsNotFetched() throws Exception {
		// An empty b.mp3 is enough to prevent the fetch, and progress still reaches 100.
		listen.mkdirs();
		new FileOutputStream(new File(listen, "b.mp3")).close();
		Base_Note_Audio row = row("b.mp3");
		runDownloads();
		assertTrue(requests.isEmpty());
		assertEquals(100, ((ProgressBar) row.findViewById(R.id.progress_load_audio)).getProgress());
	}

	@Test
	public void aBrokenOffDownloadStaysOutOfListenAndIsFetchedAgain() throws Exception {
		broken = true;
		row("e.mp3");
		runDownloads();
		// The half-written file must not appear under its final name, and a new row for the same
		// name must fetch it again in full.
		assertFalse(new File(listen, "e.mp3").exists());

		broken = false;
		row("e.mp3");
		runDownloads();
		assertArrayEquals(SOUND, Files.readAllBytes(new File(listen, "e.mp3").toPath()));
	}

	@Test
	public void offlineItWaitsForANetwork() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, the row must queue nothing even after 1.5 s.
		shadowOf(cm).setActiveNetworkInfo(null);
		row("c.mp3");
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(downloads.isEmpty());

		shadowOf(cm).setActiveNetworkInfo(network);
		// Polls up to 30 times, 100 ms apart, for the row to notice the network again and queue
		// its download.
		for (int i = 0; i < 30 && downloads.isEmpty(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		runDownloads();
		assertEquals(Set.of("/c.mp3"), new HashSet<String>(requests));
		assertTrue(new File(listen, "c.mp3").exists());
	}

	@Test
	public void cancelStopsTheDownload() {
		Base_Note_Audio row = row("d.mp3");
		// Cancelling before the task runs must leave neither the final file nor filename_tmp on
		// disk.
		row.setIs_cancel(true);
		runDownloads();
		assertFalse(new File(listen, "d.mp3").exists());
		assertFalse(new File(row.filename_tmp).exists());
	}
}
