/*
 * Full record for one drug pair: the sellName and mnnName of each drug, a risk rating, a comment
 * and an array of Reference objects. Every field comes from the constructor, and all but id have
 * setters.
 */
package com.melvovan.pharmcompat.items;

import androidx.annotation.Keep;

@Keep public class PairDetailed {
    /**
     * Unlike PairClass, id has no default and no setter, so it keeps exactly the value passed in,
     * including null.
     */
    private Integer id;
    private String sellName1;
    private String mnnName1;
    private String sellName2;
    private String mnnName2;
    /**
     * A nullable Integer as in PairClass; the adapter's null-to-0 handling applies only to
     * PairClass, not to this class.
     */
    private Integer riskRating;
    private String comment;
    /**
     * The array is stored and returned without copying, so writes into the array obtained from
     * getReferences change this record; it may also be null or empty.
     */
    private Reference[] references;

    public PairDetailed(Integer id, String sellName1, String mnnName1,
                        String sellName2, String mnnName2, Integer riskRating,
                        String comment, Reference[] references) {
        this.id = id;
        this.sellName1 = sellName1;
        this.mnnName1 = mnnName1;
        this.sellName2 = sellName2;
        this.mnnName2 = mnnName2;
        this.riskRating = riskRating;
        this.comment = comment;
        this.references = references;
    }

    public String getComment() {
        return comment;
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

    public Reference[] getReferences() {
        return references;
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

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMnnName1(String mnnName1) {
        this.mnnName1 = mnnName1;
    }

    public void setMnnName2(String mnnName2) {
        this.mnnName2 = mnnName2;
    }

    public void setReferences(Reference[] references) {
        this.references = references;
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
