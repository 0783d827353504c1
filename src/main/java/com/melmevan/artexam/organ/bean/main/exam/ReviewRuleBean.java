/*
 * Holds four rule strings. ruleContent and ruleLevel carry JSON that callers must parse
 * themselves, because nothing here does it.
 */
package com.melmevan.artexam.organ.bean.main.exam;

/** Review rule; ruleContent and ruleLevel are JSON text. */
public class ReviewRuleBean {
    private String ruleContent;
    /**
     * Kept as text; nothing here turns it into a number or a flag.
     */
    private String rulePass;
    private String ruleLevel;
    private String ruleType;

    public String getRuleContent() {
        return ruleContent;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    public String getRulePass() {
        return rulePass;
    }

    public void setRulePass(String rulePass) {
        this.rulePass = rulePass;
    }

    public String getRuleLevel() {
        return ruleLevel;
    }

    public void setRuleLevel(String ruleLevel) {
        this.ruleLevel = ruleLevel;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }
}
