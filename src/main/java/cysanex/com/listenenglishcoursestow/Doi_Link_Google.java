/*
 * Rewrites audio links by swapping every occurrence of one fixed host prefix for another; null or
 * empty input gives an empty string.
 */
package cysanex.com.listenenglishcoursestow;

public class Doi_Link_Google {

	private String link_driver = "https://files.example/host/audio/";
	private String link_cu = "http://www.talkenglish.com/Audio/";
	public Doi_Link_Google() {
		
	}
	
	public String chuyen_link(String link_in){
		String link_out = "";
		
		if (link_in != null && !link_in.isEmpty()) {
			link_out = link_in.replace(link_cu, link_driver);
		}
		
		return link_out;
	}
}
