// Stand-in for the platform SDK.
package com.sdk.tysdk.bean;

public class PaymentCallbackInfo {
    public String msg;
    public double money;
}
