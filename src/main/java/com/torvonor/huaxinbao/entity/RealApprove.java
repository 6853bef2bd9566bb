/*
 * Mutable holder for real-name data gathered across the authentication screens: identity card
 * fields, personal details, address parts and image references. Each is a string with a getter and
 * a setter. Nothing is validated or derived here. Every field starts null and keeps whatever its
 * last setter stored, so a screen that reads a field before another screen sets it gets null.
 */
package com.torvonor.huaxinbao.entity;

/** Real-name data filled by the authentication screens. */
public class RealApprove {

    /**
     * Name and card number; no format check happens here.
     */
    private String realName;
    private String idCardNo;
    private String address;
    /**
     * Values read from the identity card; their format is whatever the caller stores.
     */
    private String sex;
    private String branchIssued;
    private String nation;
    private String startCard;
    /**
     * Personal details kept separately from the identity card fields.
     */
    private String job;
    private String education;
    /**
     * Address parts kept separately from the single address string above; nothing keeps the two
     * consistent.
     */
    private String provinceName;
    private String cityName;
    private String countryName;
    private String detailAddr;
    private String birthdate;
    /**
     * The image fields are strings, not image data.
     */
    private String idCardForeImg;
    private String idCardBackImg;
    private String idCradFaceImg;
    private String livePhotoImg;

    public String getRealName() {
        return realName;
    }

    /**
     * Setters only assign, with no trimming and no null check, so an empty string and null stay
     * different values.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBranchIssued() {
        return branchIssued;
    }

    public void setBranchIssued(String branchIssued) {
        this.branchIssued = branchIssued;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getStartCard() {
        return startCard;
    }

    public void setStartCard(String startCard) {
        this.startCard = startCard;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getIdCardForeImg() {
        return idCardForeImg;
    }

    public void setIdCardForeImg(String idCardForeImg) {
        this.idCardForeImg = idCardForeImg;
    }

    public String getIdCardBackImg() {
        return idCardBackImg;
    }

    public void setIdCardBackImg(String idCardBackImg) {
        this.idCardBackImg = idCardBackImg;
    }

    public String getIdCradFaceImg() {
        return idCradFaceImg;
    }

    public void setIdCradFaceImg(String idCradFaceImg) {
        this.idCradFaceImg = idCradFaceImg;
    }

    public String getLivePhotoImg() {
        return livePhotoImg;
    }

    public void setLivePhotoImg(String livePhotoImg) {
        this.livePhotoImg = livePhotoImg;
    }
}
