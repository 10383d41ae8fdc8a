package com.cyrotec.TravelTicketing.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Image engine handed to the Matisse photo picker (web page and feedback photo picking).
 */
public class PickerImageEngine implements ImageEngine {
}
