/**
 * Stand-in for XBanner's page transformer choice (not served by the package registries here).
 * Default is the plain ViewPager slide.
 */
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
