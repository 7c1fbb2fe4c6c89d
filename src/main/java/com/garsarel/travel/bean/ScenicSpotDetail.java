/*
 * Serializable holder for one scenic spot's detail: text, images, media features, store, counters
 * and visas. The static isAllFree helper checks primary and each entry of features for payment.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ScenicSpotDetail implements Serializable {
    public int errcode;
    public int id;
    public String name;
    public String description;
    public ArrayList<String> images;
    public String thumbnail;
    public Feature audio;
    public Feature primary;
    public ArrayList<Feature> features;
    public SpotPOI store;
    public int comment_count;
    public int like_count;
    public boolean like_status;
    public int content_type;
    public ArrayList<Visas> visas;

    /**
     * Prints only some fields. primary is printed under the label video, and store, counters and
     * visas are left out.
     */
    @Override
    public String toString() {
        return "ScenicSpotDetail{" +
                "errcode=" + errcode +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", description='" + description + '\'' +
                ", images=" + images +
                ", audio='" + audio + '\'' +
                ", video='" + primary + '\'' +
                ", features=" + features +
                '}';
    }

    /**
     * Returns true for a null detail, and for one whose primary is absent or free and whose
     * features list is absent, empty or all free. audio is not checked. Example: with primary free
     * and features [free, not free], it returns false at the second feature.
     */
    public static boolean isAllFree(ScenicSpotDetail pm) {
        if (pm == null) {
            return true;
        }
        if (pm.primary != null && !pm.primary.is_free) {
            return false;
        }
        if (pm.features != null) {
            Iterator<Feature> iterator = pm.features.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().is_free) {
                    return false;
                }
            }
        }
        return true;
    }
}
