/*
 * Drug list entry filled from JSON by Gson through the SerializedName keys; equality uses the
 * name, class and drugMnn values but not id.
 */
package com.melvovan.pharmcompat.items;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep public class DrClass {
    @SerializedName("id")
    private int id = 0;

    @SerializedName("drugName")
    private String drname;

    @SerializedName("drugClass")
    private String drclass;

    @SerializedName("drugMnn")
    private String drmnn;

    public DrClass(String drname, String drclass, String drmnn) {
        this.drname = drname;
        this.drclass = drclass;
        this.drmnn = drmnn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DrClass pc = (DrClass) o;
        return !(!drname.equals(pc.drname) || !drclass.equals(pc.drclass)
                || !drmnn.equals(pc.drmnn));
    }

    public String getDrclass() {
        return drclass;
    }

    public String getDrmnn() {
        return drmnn;
    }

    public String getDrname() {
        return drname;
    }

    public int getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void setDrclass(String drclass) {
        this.drclass = drclass;
    }

    public void setDrmnn(String drmnn) {
        this.drmnn = drmnn;
    }

    public void setDrname(String drname) {
        this.drname = drname;
    }

    public void setId() {
    }
}
