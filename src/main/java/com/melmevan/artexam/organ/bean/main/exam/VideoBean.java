/*
 * Holds one video's file URL and work name plus a select flag that stays false until setSelect;
 * unlike PhotoBean, the URL field is named fileUrl.
 */
package com.melmevan.artexam.organ.bean.main.exam;

public class VideoBean {
    private String fileUrl;
    private String workName;
    private boolean select;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
