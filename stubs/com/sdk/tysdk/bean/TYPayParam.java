// Stand-in for the platform SDK.
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class TYPayParam implements Serializable {
    public String roleid;
    public double money;
    public String serverid;
    public String productname;
    public String productdesc;
    public String attach;
    public String remark;
    public String order_no;
    public String real_amount;
    public float rate;
}
