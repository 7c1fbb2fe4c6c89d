/*
 * One comment entry holding its time, text, author name, id and avatar.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class CommentInfo implements Serializable {
    public String time;
    public String content;
    public String name;
    public int id;
    public String avatar;
}
