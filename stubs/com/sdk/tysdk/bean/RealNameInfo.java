// Stand-in for the platform SDK.
package com.sdk.tysdk.bean;

public class RealNameInfo {
}
