/*
 * Coupon record with a status code and a deadline string that it turns into a millisecond time and
 * a date-only label. It also splits its content text into the first character and the rest.
 */
package com.garsarel.travel.bean;

import com.garsarel.travel.utils.TimeUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Coupon implements Serializable {

    /**
     * Status values 1 to 3 for the status field.
     */
    public static final int COUPON_STATUS_UNUSED = 1;
    public static final int COUPON_STATUS_USED = 2;
    public static final int COUPON_STATUS_OVERDUE = 3;

    public int     id;
    public String  name;
    public String  content;
    public String  deadline;
    public int     num;
    public int     status;

    /**
     * Eight hours in milliseconds: 1000 × 60 × 60 × 8 = 28,800,000.
     */
    private final static long TIME_CHANGE = 1000*60*60*8;

    /**
     * Shared by every instance and parses in the device's default time zone.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Drops everything after the first '.', swaps 'T' for a space, parses the result and adds
     * eight hours. Returns 0 when the deadline is null or does not parse.
     */
    public long getDeadline(){
        long deadlineLong = 0;
        try {
            if(this.deadline != null){
                String[] deadline_arr = this.deadline.split("\\.");
                String deadlineStr = deadline_arr[0].replace("T", " ");

                deadlineLong = sdf.parse(deadlineStr).getTime() + TIME_CHANGE;
            }
        }catch (ParseException e) {
        
        }
        return deadlineLong;
    }

    /**
     * Formats getDeadline as yyyy-MM-dd, or returns "" if formatting throws.
     */
    public String getDeadlineString(){
        try {
            String deadlineStr = TimeUtils.normalizeDateString(getDeadline(), "yyyy-MM-dd");
            return deadlineStr;
        }catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * First character of the content, e.g. "ab" gives "a"; empty or null content gives "".
     */
    public String getContent1(){
        String contentStr = "";
        if(this.content != null && this.content.length() > 0){
            contentStr = this.content.substring(0,1);
        }
        return contentStr;
    }

    /**
     * Everything after the first character, e.g. "ab" gives "b"; content shorter than two
     * characters gives "".
     */
    public String getContent2(){
        String contentStr = "";
        if(this.content != null && this.content.length() > 1){
            contentStr = this.content.substring(1,this.content.length());
        }
        return contentStr;
    }
}
