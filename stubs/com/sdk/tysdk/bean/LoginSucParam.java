// Stand-in for the platform SDK.
package com.sdk.tysdk.bean;

public class LoginSucParam {
    public String user_token;
    public String mem_id;
}
