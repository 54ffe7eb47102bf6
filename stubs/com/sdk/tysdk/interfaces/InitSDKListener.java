// Stand-in for the platform SDK.
package com.sdk.tysdk.interfaces;

public interface InitSDKListener {
    void onSuccess();
}
