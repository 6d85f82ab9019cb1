/*
 * Defines the points text and title a cut layout binds to.
 */
package com.lanvoto.roforewards.viewmodel.common

interface CutLayoutViewModel {
    val pointsString: String
    val title: String
}
