/*
 * Has the same four fields as PostExamResultBean.ResultPhotosBean, but with setters and a
 * no-argument constructor, so a parser can fill it; turning one into the other means copying each
 * field.
 */
package com.melmevan.artexam.organ.bean.main.exam;

/** A stored upload. */
public class UploadPicBean {
    private String fileName;
    private String url;
    /**
     * A long, so large files fit.
     */
    private long size;
    private String type;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
