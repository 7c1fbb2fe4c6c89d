/*
 * Payment order query result: trade number, order time, error code and a status that takes one of
 * the five STATUS values.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class PayOrderQuery implements Serializable {
    /**
     * Values for the status field, from 0 for a new order to 4 for bad data.
     */
    public static final int STATUS_NEW = 0;
    public static final int STATUS_SEND = 1;
    public static final int STATUS_CANCEL = 2;
    public static final int STATUS_FINISH = 3;
    public static final int STATUS_ERR = 4;
    public String out_trade_no;
    public int status; //0->未发送；1->已发送；2->支付取消；3->支付完成；4->数据异常；
    public long order_time_timestamp;
    public int errcode;
}
