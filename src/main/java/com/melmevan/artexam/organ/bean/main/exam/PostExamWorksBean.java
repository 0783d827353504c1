package com.melmevan.artexam.organ.bean.main.exam;

/** The works of one candidate; resultJson is a PostExamResultBean as JSON text. */
public class PostExamWorksBean {
    private String resultJson;
    private String examId;
    private String studentId;

    public PostExamWorksBean(String resultJson, String examId, String studentId) {
        this.resultJson = resultJson;
        this.examId = examId;
        this.studentId = studentId;
    }

    public String getResultJson() {
        return resultJson;
    }

    public String getExamId() {
        return examId;
    }

    public String getStudentId() {
        return studentId;
    }
}
