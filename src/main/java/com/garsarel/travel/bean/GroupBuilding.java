/*
 * Building group record with its id, name, area code, address, icon, coordinates and status.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class GroupBuilding implements Serializable {
    /**
     * Fixed so that already serialized instances still read back after the class changes.
     */
    private static final long serialVersionUID = -6888815552822212025L;

    public int ibg_id;
    public String ibg_name;
    public int ibg_ad_code;
    public String ibg_addr;
    public String ibg_icon;
    public double ibg_lat;
    public double ibg_lon;
    public int ibg_status;
}
