// Stand-in for the platform SDK.
package com.sdk.tysdk.bean;

public class ErrorMsg {
    public int code;
    public String msg;

    public ErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
