/*
 * Plain data holder for one drug's detailed view: the constructor fills all six fields, and each
 * has a matching getter and setter with no checks, so any field may hold null. The Reference is
 * stored and returned as the same object, so changes made through getReference show in this
 * record.
 */
package com.melvovan.pharmcompat.items;

import androidx.annotation.Keep;

/**
 * Detail record for one drug with a single Reference; unlike DrClass it has no SerializedName
 * annotations and no id.
 */
@Keep public class DrDetailed {
    private String drugName;
    private String drugMnn;
    private String drugType;
    private String drugClass;
    private String drugGeneralInfo;
    private Reference reference;

    /**
     * The argument order is name, drugMnn, type, class, which differs from DrClass's name, class,
     * drugMnn order, so code building one from the other must reorder.
     */
    public DrDetailed(String drugName, String drugMnn, String drugType,
                      String drugClass, String drugGeneralInfo, Reference reference) {
        this.drugName = drugName;
        this.drugMnn = drugMnn;
        this.drugType = drugType;
        this.drugClass = drugClass;
        this.drugGeneralInfo = drugGeneralInfo;
        this.reference = reference;
    }

    public String getDrugClass() {
        return drugClass;
    }

    public String getDrugGeneralInfo() {
        return drugGeneralInfo;
    }

    public String getDrugMnn() {
        return drugMnn;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugType() {
        return drugType;
    }

    public Reference getReference() {
        return reference;
    }

    public void setDrugClass(String drugClass) {
        this.drugClass = drugClass;
    }

    public void setDrugGeneralInfo(String drugGeneralInfo) {
        this.drugGeneralInfo = drugGeneralInfo;
    }

    public void setDrugMnn(String drugMnn) {
        this.drugMnn = drugMnn;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }
}
