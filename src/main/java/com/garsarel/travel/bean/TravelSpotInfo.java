/*
 * Serializable holder for one listed spot, with its video, description, counters and a category
 * code.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class TravelSpotInfo implements Serializable {
    /**
     * The scenic spot list requests category 1, and RouteFragment compares content_type against
     * it. A right-click on a point with content_type 4 opens the storytelling page.
     */
    public static final int CATEGORY_SCENIC_SPOT = 1;
    public static final int CATEGORY_STORYTELLING = 4;

    /**
     * 资源分类
     */
    public int category;
    public int id;
    public String name;
    public String video;                //视频地址
    public String description;          //描述
    public boolean video_is_free;       //视频是否免费
    public String thumbnail;
    public int count;
    public int like_count;      //点赞次数
    public int comment_count;   //评论次数
    public boolean like_status; //点赞状态
    public int material_id;     //素材id
    public String size;         //视频大小
}
