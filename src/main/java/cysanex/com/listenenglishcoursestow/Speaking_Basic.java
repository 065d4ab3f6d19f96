/*
 * A mutable bean for one lesson part: title, content, audio link and id_content. Every field
 * starts at its default, null or 0, and is filled through setters by the reader that builds the
 * list of parts.
 */
package cysanex.com.listenenglishcoursestow;

/**
 * Plain holder for one part of a speaking-basic lesson. link_audio stays null for a part without
 * audio.
 */
public class Speaking_Basic {

	private String title, content, link_audio;
	private int id_content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getId_content() {
		return id_content;
	}

	public void setId_content(int id_content) {
		this.id_content = id_content;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLink_audio() {
		return link_audio;
	}

	public void setLink_audio(String link_audio) {
		this.link_audio = link_audio;
	}
}
