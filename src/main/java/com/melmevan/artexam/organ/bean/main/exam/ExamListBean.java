/*
 * Holds one page of exams from the server: a rows list of RowBean, each describing an exam with
 * ids and names, times kept as strings, int status codes and counts, and a nested list of
 * ExamSubjectBean entries naming its subjects. Every class here is a plain field holder with
 * getters and setters and no logic, so defaults follow Java: unset strings and lists are null,
 * unset ints are 0.
 */
package com.melmevan.artexam.organ.bean.main.exam;

import java.util.List;

/** One page of exams. */
public class ExamListBean {
    /**
     * Null until setRows runs, so code looping over the rows needs a null check first.
     */
    private List<RowBean> rows;

    public List<RowBean> getRows() {
        return rows;
    }

    public void setRows(List<RowBean> rows) {
        this.rows = rows;
    }

    public static class RowBean {
        /**
         * Exam id and number are strings, so comparing them needs equals, not ==.
         */
        private String id;
        private String name;
        private String number;
        /**
         * The organisation is carried on each row as both an id and a display name.
         */
        private String orgId;
        private String orgName;
        private String address;
        private String type;
        /**
         * Status values are plain ints that this class gives no meaning; an unset one reads as 0,
         * the same as a real 0 from the server.
         */
        private int ksStatus;
        private int psStatus;
        private int subjectType;
        /**
         * Times stay as the received strings; nothing here parses or checks their format.
         */
        private String bmBeginTime;
        private String ksStartTime;
        /**
         * Null when the reply has no reason.
         */
        private String rejectReason;
        /**
         * Counts are ints and default to 0 when missing from the reply.
         */
        private int bmCount;
        private int stuCount;
        private int maxCount;
        /**
         * checkDone and checkCount are separate ints; nothing here ties one to the other.
         */
        private int checkDone;
        private int checkCount;
        /**
         * Null when not set; otherwise a row may carry any number of subjects.
         */
        private List<ExamSubjectBean> refExamSubjectList;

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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getBmBeginTime() {
            return bmBeginTime;
        }

        public void setBmBeginTime(String bmBeginTime) {
            this.bmBeginTime = bmBeginTime;
        }

        public String getKsStartTime() {
            return ksStartTime;
        }

        public void setKsStartTime(String ksStartTime) {
            this.ksStartTime = ksStartTime;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public int getBmCount() {
            return bmCount;
        }

        public void setBmCount(int bmCount) {
            this.bmCount = bmCount;
        }

        public int getStuCount() {
            return stuCount;
        }

        public void setStuCount(int stuCount) {
            this.stuCount = stuCount;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getCheckDone() {
            return checkDone;
        }

        public void setCheckDone(int checkDone) {
            this.checkDone = checkDone;
        }

        public int getCheckCount() {
            return checkCount;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public List<ExamSubjectBean> getRefExamSubjectList() {
            return refExamSubjectList;
        }

        public void setRefExamSubjectList(List<ExamSubjectBean> refExamSubjectList) {
            this.refExamSubjectList = refExamSubjectList;
        }
    }

    /**
     * Static nested, so it can be created without a RowBean; it holds only a subject's id and
     * name.
     */
    public static class ExamSubjectBean {
        /**
         * Both fields are strings and null until set.
         */
        private String subjectId;
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
