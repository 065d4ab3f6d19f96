/*
 * Row model for the story list: Story_Detail fills the title, row id, like and vote counts and a
 * drawable id, then hands a list of these to ListViewItems_Adapter.
 */
package cysanex.com.listenenglishcoursestow;

public class ListViewItems {
	/**
	 * Drawable resource id that Story_Detail looks up with getIdentifier; it is 0 when no drawable
	 * matches the image name.
	 */
	private int ten_anh;
	private String tieu_de, audio, question, note, vote, thich, sua_doi;
	private String row_id;

	

	public String getRow_id() {
		return row_id;
	}

	public void setRow_id(String row_id) {
		this.row_id = row_id;
	}

	public ListViewItems() {

	}

	/**
	 * Sets only the image, title and thich; the other fields stay null until their setters run.
	 */
	public ListViewItems(int ten_anh, String tieu_de, String thich) {
		super();
		this.ten_anh = ten_anh;
		this.tieu_de = tieu_de;
		
		this.thich = thich;
	}

	public int getTen_anh() {
		return ten_anh;
	}

	

	public void setTen_anh(int ten_anh) {
		this.ten_anh = ten_anh;
	}

	public String getTieu_de() {
		return tieu_de;
	}

	

	public void setTieu_de(String tieu_de) {
		this.tieu_de = tieu_de;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getVote() {
		return vote;
	}

	public void setVote(String vote) {
		this.vote = vote;
	}

	public String getThich() {
		return thich;
	}

	public void setThich(String thich) {
		this.thich = thich;
	}

	public String getSua_doi() {
		return sua_doi;
	}

	public void setSua_doi(String sua_doi) {
		this.sua_doi = sua_doi;
	}

	

}
