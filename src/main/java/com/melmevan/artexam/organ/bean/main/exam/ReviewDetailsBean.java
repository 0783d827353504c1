/*
 * Holds a list of review entries, each giving a subject name, grade, an int subjectType, the
 * question name and content, plus a list of marks. Each mark is the nested MarkBean of three
 * strings: mark, status and comment. This nested MarkBean is a different class from the MarkBean
 * in the same package, which has title, value and ruleType, so code that uses both must name them
 * apart, as ReviewDetailsBean.MarkBean.
 */
package com.melmevan.artexam.organ.bean.main.exam;

import java.util.List;

public class ReviewDetailsBean {
    /**
     * Null until setData is called; there is no empty default.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String subjectName;
        private String grade;
        private int subjectType;
        private String questionName;
        private String content;
        /**
         * Null until setMarkList is called, so readers must check before looping.
         */
        private List<MarkBean> markList;

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<MarkBean> getMarkList() {
            return markList;
        }

        public void setMarkList(List<MarkBean> markList) {
            this.markList = markList;
        }
    }

    /**
     * Static, so it can be created without a ReviewDetailsBean instance.
     */
    public static class MarkBean {
        private String mark;
        private String status;
        private String comment;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
