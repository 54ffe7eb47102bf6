// Stand-in for the platform SDK.
package com.sdk.tysdk.interfaces;

public interface NetCallBack {
    <T> void onInitSuccess(T result);

    <T> void onInitFail(T msg);
}
