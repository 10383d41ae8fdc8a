/*
 * Subclasses AppGlideModule without overriding anything, so every hook stays default.
 */
package com.cyrotec.TravelTicketing.modules.glide;

public class Module extends com.bumptech.glide.module.AppGlideModule {
}
