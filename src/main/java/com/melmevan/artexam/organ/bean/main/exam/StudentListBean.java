/*
 * Holds the candidates of an exam as a list of entries. Each entry carries ids, a name and a
 * number, a photo string, subject and grade, a result string, several int status fields, an int
 * ruleSubjectType and recount, and a list of question entries. Each question entry has an id,
 * title, thumbnail, an int typeId and an int isCheck. All fields are filled through setters, and
 * nothing here validates them or links them together.
 */
package com.melmevan.artexam.organ.bean.main.exam;

import java.util.List;

/** The candidates of an exam. */
public class StudentListBean {
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Strings, like the examId and studentId that PostExamWorksBean takes along with the
         * result JSON.
         */
        private String studentId;
        private String examId;
        private String studentName;
        private String studentNumber;
        private String photoInch;
        private String subjectName;
        private String grade;
        /**
         * status, ksStatus and psStatus are plain ints with no named constants here, so their
         * meaning lives in the code that reads them; each is 0 when unset.
         */
        private int status;
        private int ksStatus;
        private int psStatus;
        /**
         * Kept as a string; nothing here parses it.
         */
        private String result;
        /**
         * An int, like subjectType in ReviewWorksBean and SubjectRuleDetailBean; nothing here
         * compares it with them.
         */
        private int ruleSubjectType;
        /**
         * 0 when not set.
         */
        private int recount;
        /**
         * Null until setQuestionList is called, so an entry without questions may hold null rather
         * than an empty list.
         */
        private List<QuestionsBean> questionList;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentNumber() {
            return studentNumber;
        }

        public void setStudentNumber(String studentNumber) {
            this.studentNumber = studentNumber;
        }

        public String getPhotoInch() {
            return photoInch;
        }

        public void setPhotoInch(String photoInch) {
            this.photoInch = photoInch;
        }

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getKsStatus() {
            return ksStatus;
        }

        public void setKsStatus(int ksStatus) {
            this.ksStatus = ksStatus;
        }

        public int getPsStatus() {
            return psStatus;
        }

        public void setPsStatus(int psStatus) {
            this.psStatus = psStatus;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getRuleSubjectType() {
            return ruleSubjectType;
        }

        public void setRuleSubjectType(int ruleSubjectType) {
            this.ruleSubjectType = ruleSubjectType;
        }

        public int getRecount() {
            return recount;
        }

        public void setRecount(int recount) {
            this.recount = recount;
        }

        public List<QuestionsBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionsBean> questionList) {
            this.questionList = questionList;
        }
    }

    /**
     * A static nested class used by the questionList of every DataBean.
     */
    public static class QuestionsBean {
        private String id;
        private String title;
        /**
         * Kept as a string; nothing here loads or checks it.
         */
        private String thumbnail;
        private int typeId;
        /**
         * An int flag, not a boolean; getIsCheck returns the raw number, 0 by default.
         */
        private int isCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
