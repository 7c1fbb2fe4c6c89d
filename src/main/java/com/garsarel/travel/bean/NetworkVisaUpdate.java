/*
 * Visa update response with the error code, message, status and id.
 */
package com.garsarel.travel.bean;

public class NetworkVisaUpdate {
    public int errcode;
    public String errmsg;
    public int status;
    public int id;
}
