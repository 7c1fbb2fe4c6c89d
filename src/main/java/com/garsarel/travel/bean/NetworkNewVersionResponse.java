/*
 * Version check response: current and minimum versions, new and supported flags, download URL and
 * change log.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class NetworkNewVersionResponse implements Serializable {
    public int errcode;
    public String current;
    public String min_version;
    public boolean has_new;
    public boolean is_supported;
    public String url;
    public String change_log;
    public String errmsg;
}
