/*
 * Plain mutable holder for an lac, cid, mcc, mnc and operator name, with getters and setters and
 * no checks on any value.
 */
package com.garsarel.travel.location;

public class CellInfo {
    private int lac;
    private String mcc;
    private String mnc;
    private int cid;
    private String operatorName;
    /**
     * Fills the string fields so their getters return non-null values until a setter passes null;
     * lac and cid keep Java's default of 0.
     */
    public CellInfo(){
        mcc = "460";
        mnc = "0";
        operatorName = "";
    }
    public int getLac() {
        return lac;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getOperatorName() {
        return operatorName;
    }
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
