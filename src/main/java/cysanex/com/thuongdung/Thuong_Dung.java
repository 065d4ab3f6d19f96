/*
 * Stateless helpers: clear turns stored text into display text, while deleteDir and copy work on
 * files. No method keeps state, so each lesson view can make its own instance.
 */
package cysanex.com.thuongdung;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers shared by the lesson views: text cleaning for display and file handling for the audio
 * folders.
 */
public class Thuong_Dung {

	/**
	 * Stored text keeps the HTML entities and escaped quotes of its source. This gives the plain
	 * text to show. A null text throws NullPointerException.
	 */
	public String clear(String text) {
		// &amp; is replaced last, so "&amp;quot;" becomes "&quot;" and not a quote.
		return text.replace("\\'", "'").replace("\\\"", "\"").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
	}

	/**
	 * Deletes the folder with everything in it. Returns false if the folder itself stays.
	 */
	public boolean deleteDir(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				// Children go first because File.delete fails on a non-empty folder. Their results
				// are ignored, and only the folder's own delete is returned.
				deleteDir(child);
			}
		}
		return dir.delete();
	}

	/**
	 * Copies src over dst. A missing src throws FileNotFoundException.
	 */
	public void copy(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}
}
