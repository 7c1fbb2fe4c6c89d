/*
 * Result of creating a payment order: the result code, trade number and error code. It also
 * carries the app, merchant, prepay, nonce, signature and timestamp values returned with it.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class PayUnifiedOrder implements Serializable {
    public String result_code;
    public String out_trade_no;
    public int errcode;

    public String trade_type_wechat;
    public String appid;
    public String mch_id;
    public String prepay_id;
    public String nonce_str;
    public String sign;
    public String timestamp;
}
