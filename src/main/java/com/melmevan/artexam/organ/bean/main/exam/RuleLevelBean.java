/*
 * A score and level pair, both kept as strings, so any numeric comparison of score needs parsing
 * first.
 */
package com.melmevan.artexam.organ.bean.main.exam;

public class RuleLevelBean {
    private String score;
    private String level;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
