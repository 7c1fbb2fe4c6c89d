/*
 * Serializable visa point record with order number, bounding box, owning spot, type, status and
 * linked facilities. Instances sort by num.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class Visas implements Serializable,Comparable<Visas>{

    /**
     * RouteFragment sends a tap on a VISAS_TYPE_EXTRA visa to the cycling page and a tap on any
     * other type to the task page.
     */
    public static final int VISAS_STATUS_UNCOMPLETED = 1;//未完成
    public static final int VISAS_STATUS_COMPLETED = 2;//完成
    public static final int VISAS_STATUS_EXCHANGE = 3;//可兑换
    public static final int VISAS_TYPE_NORMAL = 1;//普通
    public static final int VISAS_TYPE_EXTRA = 2;

    public int id;
    public String name;
    public int num;         //次序
    public List<List<Double>> bbox;  //一个二维数组:[[lon1,lat1],[lon2,lat2]]
    public int spot_id;     //景点id
    public int visa_type;   //签证类型
    public int status;      //签证状态
    public List<TravelAreaPublicFacilities> infrastructures; //签证点


    @Override
    public String toString() {
        return "Visas{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", num=" + num +
                ", spot_id=" + spot_id +
                ", visa_type=" + visa_type +
                ", status=" + status +
                '}';
    }

    /**
     * Sorts ascending by num. Example: num 2 against num 5 returns -3, so 2 comes first. Equal
     * nums return 0.
     */
    @Override
    public int compareTo(Visas visas) {
        return this.num-visas.num;
    }
}
