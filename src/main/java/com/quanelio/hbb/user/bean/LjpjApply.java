/*
 * Holds an evaluation for one sheet: a sheetId, free content text, an int level and an
 * evaluateType String.
 */
package com.quanelio.hbb.user.bean;

public class LjpjApply {

    private String sheetId;
    private String content;
    /**
     * level is a primitive int with no range check, so it reads 0 when unset and keeps any value
     * it is given.
     */
    private int level;
    private String evaluateType;

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }
}
