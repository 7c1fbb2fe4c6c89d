/*
 * Serializable holder whose only field is an errcode.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class TravelFeedback implements Serializable {
    public int errcode;
}
