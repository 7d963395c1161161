/*
 * List entry for a pair of drugs, each named by a sellName and an mnnName, with a risk rating. All
 * fields except id come from the constructor and have setters.
 */
package com.melvovan.pharmcompat.items;

import androidx.annotation.Keep;

@Keep public class PairClass {
    /**
     * Starts at 0 and has no setter, so the methods here always leave getId returning 0.
     */
    private Integer id = 0;
    private String sellName1;
    private String mnnName1;
    private String sellName2;
    private String mnnName2;
    /**
     * May be null; PairClassAdapter writes 0 back through setRiskRating before switching on it,
     * and maps values 1 to 4 to colours.
     */
    private Integer riskRating;

    public PairClass(String sellName1, String mnnName1, String sellName2,
                     String mnnName2, Integer riskRating) {
        this.sellName1 = sellName1;
        this.mnnName1 = mnnName1;
        this.sellName2 = sellName2;
        this.mnnName2 = mnnName2;
        this.riskRating = riskRating;
    }

    public Integer getId() {
        return id;
    }

    public String getMnnName1() {
        return mnnName1;
    }

    public String getMnnName2() {
        return mnnName2;
    }

    public Integer getRiskRating() {
        return riskRating;
    }

    public String getSellName1() {
        return sellName1;
    }

    public String getSellName2() {
        return sellName2;
    }

    public void setMnnName1(String mnnName1) {
        this.mnnName1 = mnnName1;
    }

    public void setMnnName2(String mnnName2) {
        this.mnnName2 = mnnName2;
    }

    public void setRiskRating(Integer riskRating) {
        this.riskRating = riskRating;
    }

    public void setSellName1(String sellName1) {
        this.sellName1 = sellName1;
    }

    public void setSellName2(String sellName2) {
        this.sellName2 = sellName2;
    }
}
