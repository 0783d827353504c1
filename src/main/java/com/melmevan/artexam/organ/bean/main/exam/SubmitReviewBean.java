/*
 * Collects nine string fields, each set separately before the review is sent; nothing here checks
 * that any of them is filled.
 */
package com.melmevan.artexam.organ.bean.main.exam;

/** A review as the teacher submits it; mark is JSON text {title: value}. */
public class SubmitReviewBean {
    private String comment;
    private String examId;
    /**
     * Stored as given; a malformed JSON string is not caught here.
     */
    private String mark;
    private String number;
    private String remarks;
    /**
     * A string, like the id of ReviewWorksBean.ExamResult.
     */
    private String resultId;
    /**
     * A string, while the status in StudentListBean is an int, so a value passed between them
     * needs converting.
     */
    private String status;
    private String teaId;
    private String teaName;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeaId() {
        return teaId;
    }

    public void setTeaId(String teaId) {
        this.teaId = teaId;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }
}
