/*
 * Holds one memory-game card's face value plus its flipped and matched flags, which GameViewModel
 * changes as turns proceed.
 */
package com.lanvoto.roforewards.viewmodel.game

class GameCardViewModel(val value: VALUE) {
    var isFlipped: Boolean = false

    var isMatched: Boolean = false

    enum class VALUE {
        CHICKEN_LEG,
        FRIES,
        SLURPEE,
        COFFEE,
        SODA,
        ROFO,
        GAS,
        CHICKEN_FACE,
    }
}
