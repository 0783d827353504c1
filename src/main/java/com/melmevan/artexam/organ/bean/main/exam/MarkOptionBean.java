/*
 * An immutable pair of a choice's title and its int position, both fixed by the constructor.
 */
package com.melmevan.artexam.organ.bean.main.exam;

/** One choice of a pass/fail mark. */
public class MarkOptionBean {
    private String title;
    private int pos;

    public MarkOptionBean(String title, int pos) {
        this.title = title;
        this.pos = pos;
    }

    public String getTitle() {
        return title;
    }

    public int getPos() {
        return pos;
    }
}
