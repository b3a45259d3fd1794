/*
 * Names of loading indicator classes. The name() of a constant is the style string that
 * LoadCreator resolves to a class.
 */
package com.daltetix.chadaoforandroid.dialog;

/**
 * 加载样式
 */
public enum LoadStyle {
    BallPulseIndicator, BallGridPulseIndicator,
    BallClipRotateIndicator,
    BallClipRotatePulseIndicator,
    SquareSpinIndicator,
    BallClipRotateMultipleIndicator,
    BallPulseRiseIndicator,
    BallRotateIndicator;
}
