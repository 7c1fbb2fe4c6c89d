/*
 * Point of interest in a building, with building, floor and entry ids, names and a description.
 */
package com.garsarel.travel.bean;

import com.garsarel.travel.utils.MapUtils;

import java.io.Serializable;

public class Poi implements Serializable {
    public String dr_bd_id;
    public String dr_bd_name;
    public String dr_desc;
    public String dr_fl_id;
    public String dr_name;
    public String dr_id;

    /**
     * Builds the display text by passing dr_fl_id through MapUtils.formatFloor.
     */
    public String getFloorName() {
        return MapUtils.formatFloor(dr_fl_id);
    }
}
