/*
 * Uses reflection to turn off shifting on a BottomNavigationView, so every item keeps its fixed
 * layout.
 */
package com.lanvoto.roforewards.util

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavigationViewHelper {

    fun disableShiftMode(view: BottomNavigationView) {
        // This assumes the navigation view's first child is the menu view; any other child type
        // throws a ClassCastException.
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            // If the private field is missing, the NoSuchFieldException skips the item loop too,
            // and the view is left unchanged.
            val shiftingMode = menuView::class.java.getDeclaredField("mShiftingMode")
            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            shiftingMode.isAccessible = false

            for (i in 0 until menuView.childCount) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                // The item-level flag is cleared as well as the menu-level one.
                item.setShifting(false)
                // set once again checked value, so view will be updated

                item.setChecked(item.itemData.isChecked)
            }

        } catch (e: NoSuchFieldException) {}
          catch (e: IllegalAccessException) {}
    }

}
