/*
 * Holds one mark row: a title, remarks, the option text or number in value, a ruleType and the
 * chosen selectValue. Only value and selectValue can change after construction.
 */
package com.melmevan.artexam.organ.bean.main.exam;

/** One mark row: ruleType "1" picks selectValue from the options in value, "2" takes a number. */
public class MarkBean {
    private String title;
    private String remarks;
    private String value;
    private String ruleType;
    private String selectValue;

    /**
     * This two-argument form leaves remarks, ruleType and selectValue null, so getRuleType returns
     * neither "1" nor "2".
     */
    public MarkBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public MarkBean(String title, String remarks, String value, String ruleType) {
        this.title = title;
        this.remarks = remarks;
        this.value = value;
        this.ruleType = ruleType;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getSelectValue() {
        return selectValue;
    }

    /**
     * Kept apart from value, so the options held in value survive while the chosen one is stored
     * here.
     */
    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }
}
