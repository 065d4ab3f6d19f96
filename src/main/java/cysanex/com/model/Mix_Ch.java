/*
 * A plain bean for a lesson's first exercise row: question text, list and answers, all as strings.
 * row_id has a setter but no getter, so only the other three fields can be read back.
 */
package cysanex.com.model;

/**
 * Holds the 'ch' row (question one) of a lesson, and every field is null until set, so a lesson
 * without that row gives nulls.
 */
public class Mix_Ch {
    private String row_id;
    private String cau_hoi_ch;
    private String list_ch;
    private String tra_loi_ch;

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getCau_hoi_ch() {
        return cau_hoi_ch;
    }

    public void setCau_hoi_ch(String cau_hoi_ch) {
        this.cau_hoi_ch = cau_hoi_ch;
    }

    public String getList_ch() {
        return list_ch;
    }

    public void setList_ch(String list_ch) {
        this.list_ch = list_ch;
    }

    public String getTra_loi_ch() {
        return tra_loi_ch;
    }

    public void setTra_loi_ch(String tra_loi_ch) {
        this.tra_loi_ch = tra_loi_ch;
    }
}
