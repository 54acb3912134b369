/*
 * Callback that reports a vertical scroll offset as scrollY.
 */
package com.fendario.fendario.feature.main.home;

/**
 * 位置变化回调
 */
interface PositionChangedListener {
    void currentPosition(int scrollY);
}
