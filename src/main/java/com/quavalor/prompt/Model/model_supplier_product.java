package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one supplier product: a product priced by FAT and SNF, with the readings and
 * charges of the line being ordered.
 */
public class model_supplier_product extends model_product {

    /**
     * Gson also reads and writes the parent's fields, such as id, price, value and total_amount. A
     * field here must not reuse one of their JSON names, or Gson rejects the class.
     */
    @SerializedName("fatprice")
    private String fatprice;
    @SerializedName("snfprice")
    private String snfprice;
    @SerializedName("fat")
    private String fat;
    @SerializedName("snf")
    private String snf;
    @SerializedName("transportcharge")
    private String transportcharge;
    @SerializedName("insentive")
    private String insentive;

    public String getFatprice() {
        return fatprice;
    }

    public String getSnfprice() {
        return snfprice;
    }

    public String getFat() {
        return fat;
    }

    public String getSnf() {
        return snf;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public void setSnf(String snf) {
        this.snf = snf;
    }

    public void setTransportcharge(String transportcharge) {
        this.transportcharge = transportcharge;
    }

    public void setInsentive(String insentive) {
        this.insentive = insentive;
    }
}
