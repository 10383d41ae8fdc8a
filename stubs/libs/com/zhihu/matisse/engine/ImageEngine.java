/**
 * Stand-in for Matisse's ImageEngine (not served by the package registries here). The stand-in
 * picker is the system chooser and draws no thumbnails, so it asks the engine for nothing.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
