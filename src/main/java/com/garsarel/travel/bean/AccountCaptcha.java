/*
 * Response carrying only an error code for a captcha request.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class AccountCaptcha implements Serializable {
    public int errcode;
}
