/*
 * Stand-in for the swiper library (com.colorgreen.swiper), which no registry here serves: written
 * from its callers only (see stubs/swiper/README.md).
 */
package com.colorgreen.swiper;

/** Hears where a SwipeAction's position is: at a drag's start, while it moves, and where it stops. */
public interface SwipeActionListener {
    void onDragStart(float position, float friction);

    void onDrag(float position, float friction);

    void onDragEnd(float position, float friction);
}
