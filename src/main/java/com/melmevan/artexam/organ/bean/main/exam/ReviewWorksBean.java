/*
 * Pairs one student record with one result record. The student part gives a subject name, grade
 * and an int subjectType; the result part gives an id, the question and the content. Both parts
 * are static nested classes with setters only, so a parser or caller fills them field by field,
 * and either may be left null.
 */
package com.melmevan.artexam.organ.bean.main.exam;

public class ReviewWorksBean {
    /**
     * Null until setExamStudent is called.
     */
    private ExamStudent examStudent;
    /**
     * Null until setExamResult is called; its id is a string with no format check.
     */
    private ExamResult examResult;

    public ExamStudent getExamStudent() {
        return examStudent;
    }

    public void setExamStudent(ExamStudent examStudent) {
        this.examStudent = examStudent;
    }

    public ExamResult getExamResult() {
        return examResult;
    }

    public void setExamResult(ExamResult examResult) {
        this.examResult = examResult;
    }

    public static class ExamStudent {
        private String subjectName;
        private String grade;
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int subjectType;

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
    }

    public static class ExamResult {
        private String id;
        private String question;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
