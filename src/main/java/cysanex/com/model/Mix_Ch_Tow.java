/*
 * Carries the three strings that Base_Question_Ch_Tow parses. They are a heading, the questions
 * joined by '*' (each question's title and four options split by '/'), and the answers joined by
 * '*' in question order. row_id can be set but never read back through this class.
 */
package cysanex.com.model;

/**
 * Holds the 'ch_tow' row (question two, multiple choice) of a lesson, and every field is null
 * until set, so a lesson without that row gives nulls.
 */
public class Mix_Ch_Tow {
    private String row_id;
    private String tieu_de_trac_nghiem;
    private String cau_hoi_trac_nghiem;
    private String tra_loi_trac_nghiem;

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getTieu_de_trac_nghiem() {
        return tieu_de_trac_nghiem;
    }

    public void setTieu_de_trac_nghiem(String tieu_de_trac_nghiem) {
        this.tieu_de_trac_nghiem = tieu_de_trac_nghiem;
    }

    public String getCau_hoi_trac_nghiem() {
        return cau_hoi_trac_nghiem;
    }

    public void setCau_hoi_trac_nghiem(String cau_hoi_trac_nghiem) {
        this.cau_hoi_trac_nghiem = cau_hoi_trac_nghiem;
    }

    public String getTra_loi_trac_nghiem() {
        return tra_loi_trac_nghiem;
    }

    public void setTra_loi_trac_nghiem(String tra_loi_trac_nghiem) {
        this.tra_loi_trac_nghiem = tra_loi_trac_nghiem;
    }
}
