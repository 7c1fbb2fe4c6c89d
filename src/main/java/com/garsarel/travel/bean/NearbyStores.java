/*
 * Nearby store response: a list of SpotPOI plus an error code.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class NearbyStores implements Serializable {
    public List<SpotPOI> data;
    public int errcode;
}
