/*
 * One lesson's header row. Base_Main reads main_title, name_image, both audio links and name_audio
 * to build the top of the lesson. row_id, thich and vote are read back after set_vote and
 * set_thich on the plain helper. loai and both image links have only setters.
 */
package cysanex.com.model;

/**
 * Holds one 'main' row of the mix table, and every field is null until set. DatabaseHandler_Mix
 * fills row_id, id, loai, thich and vote as read and the other text fields after giai_ma.
 */
public class Mix_Main {
    private String row_id;
    /**
     * id is the lesson key, such as "M050", passed to the get_*_mix queries. row_id is the value
     * that set_vote and set_thich take.
     */
    private String id;
    private String main_title;
    private String loai;
    private String link_image;
    private String link_image2;
    private String name_image;
    /**
     * Both links go to Base_Note_Audio together with name_audio, which names the saved file in the
     * listen folder.
     */
    private String link_audio;
    private String link_audio2;
    private String name_audio;
    private String thich;
    /**
     * thich and vote are kept as strings. For example, after set_vote with "3", getVote returns
     * "3".
     */
    private String vote;

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMain_title() {
        return main_title;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    public void setLoai(String loai) {
        this.loai = loai;
    }

    public void setLink_image(String link_image) {
        this.link_image = link_image;
    }

    public void setLink_image2(String link_image2) {
        this.link_image2 = link_image2;
    }

    public String getName_image() {
        return name_image;
    }

    public void setName_image(String name_image) {
        this.name_image = name_image;
    }

    public String getLink_audio() {
        return link_audio;
    }

    public void setLink_audio(String link_audio) {
        this.link_audio = link_audio;
    }

    public String getLink_audio2() {
        return link_audio2;
    }

    public void setLink_audio2(String link_audio2) {
        this.link_audio2 = link_audio2;
    }

    public String getName_audio() {
        return name_audio;
    }

    public void setName_audio(String name_audio) {
        this.name_audio = name_audio;
    }

    public String getThich() {
        return thich;
    }

    public void setThich(String thich) {
        this.thich = thich;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
