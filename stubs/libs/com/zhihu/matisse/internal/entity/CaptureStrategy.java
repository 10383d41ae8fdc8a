/**
 * Stand-in for Matisse's CaptureStrategy (not served by the package registries here): where camera
 * captures would be stored. The stand-in picker takes no captures, so nothing is kept.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
