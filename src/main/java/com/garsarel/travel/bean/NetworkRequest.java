/*
 * Bare response with only an error code and message.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class NetworkRequest implements Serializable {
    public int     errcode;
    public String  errmsg;
}
