/*
 * Holds one ad entry as four strings, which Gson maps to the JSON keys ad_id, ad_title, ad_type
 * and ad_status through @SerializedName. @Keep keeps the class and its members through code
 * shrinking so that mapping still holds.
 */
package com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Ads {

    @SerializedName("ad_id")
    private String adId;

    @SerializedName("ad_title")
    private String adTitle;

    @SerializedName("ad_type")
    private String adType;

    @SerializedName("ad_status")
    private String adStatus;

    public Ads() {
    }

    /**
     * Used for entries titled "status"; type and status are left null.
     */
    public Ads(String adId, String adTitle) {
        this.adId = adId;
        this.adTitle = adTitle;
    }

    public Ads(String adId, String adTitle, String adType, String adStatus) {
        this.adId = adId;
        this.adTitle = adTitle;
        this.adType = adType;
        this.adStatus = adStatus;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Null fields print as 'null', for example adType='null' for a two-argument entry.
     */
    @Override
    public String toString() {
        return "adId='" + adId + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", adType='" + adType + '\'' +
                ", adStatus='" + adStatus + '\'';
    }
}
