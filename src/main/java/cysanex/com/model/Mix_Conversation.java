/*
 * One transcript line of a lesson, read by Base_Conversation. The speaker name and text are shown
 * after clear, and name_image_tran selects the drawable. row_id and both image links have only
 * setters, so nothing reads them back through this class.
 */
package cysanex.com.model;

/**
 * Holds one 'trans' row of the mix table, and every field is null until set. DatabaseHandler_Mix
 * fills row_id as read and the text fields after giai_ma.
 */
public class Mix_Conversation {
    private String row_id;
    private String name_tran;
    private String link_image_tran;
    private String link_image_tran2;
    private String name_image_tran;
    private String text_tran;

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getName_tran() {
        return name_tran;
    }

    public void setName_tran(String name_tran) {
        this.name_tran = name_tran;
    }

    public void setLink_image_tran(String link_image_tran) {
        this.link_image_tran = link_image_tran;
    }

    public void setLink_image_tran2(String link_image_tran2) {
        this.link_image_tran2 = link_image_tran2;
    }

    public String getName_image_tran() {
        return name_image_tran;
    }

    public void setName_image_tran(String name_image_tran) {
        this.name_image_tran = name_image_tran;
    }

    public String getText_tran() {
        return text_tran;
    }

    public void setText_tran(String text_tran) {
        this.text_tran = text_tran;
    }
}
