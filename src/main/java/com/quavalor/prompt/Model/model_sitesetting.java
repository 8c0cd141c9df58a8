/*
 * Gson maps one site settings record onto this class: company name and contact fields, text
 * blocks, social links, image paths and timestamps. Each is a plain String read from the JSON key
 * in its SerializedName. A key the server leaves out stays null here. Each getter and setter only
 * reads or writes its one field, with no checks or conversion.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

public class model_sitesetting {
    /**
     * The id is kept as a String, so a numeric JSON id arrives as text and must be parsed before
     * any numeric use.
     */
    @SerializedName("id")
    private String id;
    /**
     * Java field names differ from the JSON keys, as with compName for comp_name. The annotation,
     * not the field name, decides the mapping, so renaming a field leaves parsing unchanged, while
     * editing the annotation value breaks it.
     */
    @SerializedName("comp_name")
    private String compName;
    @SerializedName("abt_detail")
    private String abtDetail;
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @SerializedName("image")
    private String image;
    @SerializedName("comp_address")
    private String compAddress;
    /**
     * The three phone numbers come from three separate keys rather than a list. A missing one is
     * null on its own while the others still fill.
     */
    @SerializedName("comp_phone")
    private String compPhone;
    @SerializedName("comp_phone2")
    private String compPhone2;
    @SerializedName("comp_phone3")
    private String compPhone3;
    @SerializedName("comp_email")
    private String compEmail;
    @SerializedName("comp_tweeter")
    private String compTweeter;
    @SerializedName("comp_fb")
    private String compFb;
    @SerializedName("comp_gplus")
    private String compGplus;
    @SerializedName("linkdin_link")
    private String linkdinLink;
    @SerializedName("insta_link")
    private String instaLink;
    @SerializedName("meta_tag")
    private String metaTag;
    @SerializedName("tandc")
    private String tandc;
    @SerializedName("vision")
    private String vision;
    /**
     * Timestamps stay as the raw strings the server sends, with no parsing, so callers that need
     * dates must parse them and handle whatever format arrives.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("deleted_at")
    private String deletedAt;
    /**
     * image, image_url and image_thumb_url are three independent keys. None is derived from
     * another, so each may be null separately.
     */
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("image_thumb_url")
    private String imageThumbUrl;
    /**
     * Unlike the other fields, this one keeps the JSON key as its Java name, so its accessors are
     * getComp_url and setComp_url.
     */
    @SerializedName("comp_url")
    private String comp_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getAbtDetail() {
        return abtDetail;
    }

    public void setAbtDetail(String abtDetail) {
        this.abtDetail = abtDetail;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCompAddress() {
        return compAddress;
    }

    public void setCompAddress(String compAddress) {
        this.compAddress = compAddress;
    }

    public String getCompPhone() {
        return compPhone;
    }

    public void setCompPhone(String compPhone) {
        this.compPhone = compPhone;
    }

    public String getCompPhone2() {
        return compPhone2;
    }

    public void setCompPhone2(String compPhone2) {
        this.compPhone2 = compPhone2;
    }

    public String getCompPhone3() {
        return compPhone3;
    }

    public void setCompPhone3(String compPhone3) {
        this.compPhone3 = compPhone3;
    }

    public String getCompEmail() {
        return compEmail;
    }

    public void setCompEmail(String compEmail) {
        this.compEmail = compEmail;
    }

    public String getCompTweeter() {
        return compTweeter;
    }

    public void setCompTweeter(String compTweeter) {
        this.compTweeter = compTweeter;
    }

    public String getCompFb() {
        return compFb;
    }

    public void setCompFb(String compFb) {
        this.compFb = compFb;
    }

    public String getCompGplus() {
        return compGplus;
    }

    public void setCompGplus(String compGplus) {
        this.compGplus = compGplus;
    }

    public String getLinkdinLink() {
        return linkdinLink;
    }

    public void setLinkdinLink(String linkdinLink) {
        this.linkdinLink = linkdinLink;
    }

    public String getInstaLink() {
        return instaLink;
    }

    public void setInstaLink(String instaLink) {
        this.instaLink = instaLink;
    }

    public String getMetaTag() {
        return metaTag;
    }

    public void setMetaTag(String metaTag) {
        this.metaTag = metaTag;
    }

    public String getTandc() {
        return tandc;
    }

    public void setTandc(String tandc) {
        this.tandc = tandc;
    }

    public String getVision() {
        return vision;
    }

    public void setVision(String vision) {
        this.vision = vision;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public void setImageThumbUrl(String imageThumbUrl) {
        this.imageThumbUrl = imageThumbUrl;
    }

    public String getComp_url() {
        return comp_url;
    }

    public void setComp_url(String comp_url) {
        this.comp_url = comp_url;
    }
}
