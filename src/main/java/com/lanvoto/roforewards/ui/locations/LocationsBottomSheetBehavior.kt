/*
 * Bottom sheet behavior for the locations list (named by app:layout_behavior on bottom_sheet).
 * While scrolling is locked, as when the list shows the one location of a tapped pin, the sheet
 * ignores drags and nested scrolls and stays where it is.
 */
package com.lanvoto.roforewards.ui.locations

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class LocationsBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet) : BottomSheetBehavior<V>(context, attrs) {

    private var scrollingLocked = false

    fun setScrollingLocked(locked: Boolean) {
        scrollingLocked = locked
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (scrollingLocked) false else super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (scrollingLocked) false else super.onTouchEvent(parent, child, event)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return if (scrollingLocked) false else super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }
}
