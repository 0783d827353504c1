/*
 * Holds a list of rows, each an id and a name plus a select flag; no constructor sets the flag, so
 * it stays false until setSelect is called.
 */
package com.melmevan.artexam.organ.bean.main.exam;

import java.util.List;

/** The majors an organisation can examine. */
public class MajorListBean {
    /**
     * Null until setRows is called; getRows returns this same list object, so changes made through
     * it show here.
     */
    private List<RowBean> rows;

    public List<RowBean> getRows() {
        return rows;
    }

    public void setRows(List<RowBean> rows) {
        this.rows = rows;
    }

    public static class RowBean {
        private String id;
        private String name;
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
