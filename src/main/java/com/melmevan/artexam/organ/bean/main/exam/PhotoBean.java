/*
 * Holds one photo's file URL and a select flag; the flag starts false and changes only through
 * setSelect.
 */
package com.melmevan.artexam.organ.bean.main.exam;

public class PhotoBean {
    private String file_url;
    private boolean select;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
