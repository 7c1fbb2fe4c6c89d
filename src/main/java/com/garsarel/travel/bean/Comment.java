/*
 * One page of comments from the server, with the total, an id and an end-of-list flag.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Comment implements Serializable {
    public int errcode;
    public ArrayList<CommentInfo> data;
    public int total;
    public int id;
    public boolean is_end;

    /**
     * Returns a Comment whose data list is empty rather than null.
     */
    public static Comment getComment(){
        Comment comment = new Comment();
        comment.data=new ArrayList<CommentInfo>();
        return comment;
    }
}
