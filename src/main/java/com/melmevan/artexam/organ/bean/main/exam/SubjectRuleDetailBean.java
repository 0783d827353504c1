/*
 * Holds an int subjectType and an int duration. Both read 0 until set, and the unit of duration is
 * not fixed here.
 */
package com.melmevan.artexam.organ.bean.main.exam;

public class SubjectRuleDetailBean {
    private int subjectType;
    private int duration;

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
