/*
 * Single callback receiving a rotation angle in degrees and its pivot coordinates.
 */
package com.garsafen.chat.view

/**
 * Told by [RotateGestureDetector] how far the two-finger line turned, and around which point.
 */
interface OnRotateListener {
    fun onRotate(degrees: Float, pivotX: Float, pivotY: Float)
}
