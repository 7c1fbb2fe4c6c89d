/*
 * Recommended route with its spots, facilities, start point, bounding box and path.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendedRoute implements Serializable, Comparable<RecommendedRoute>{

    public String                               id;
    public String                               name;
    public String                               map;
    public ArrayList<Double>                    start;
    public int                                  num;
    public ArrayList<TravelAreaScenic>          spots;
    public ArrayList<TravelAreaPublicFacilities> infrastructures;
    public ArrayList<ArrayList<Double>>         bbox;
    public ArrayList<ArrayList<Double>>         route;

    /**
     * Sorts in ascending order of num: nums 3 and 5 give 3 − 5 = −2, so the route with num 3 comes
     * first.
     */
    @Override
    public int compareTo(RecommendedRoute recommendedRoute){
        return this.num - recommendedRoute.num;
    }
}
