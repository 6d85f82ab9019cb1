/*
 * Runs a pair-matching card game by building a shuffled deck with two cards per value, taking
 * flips through tryToTurnCard, and scoring a pair only when animationFinished reports that the
 * second flip's animation has ended. A TURN_STATE field decides which flips are accepted. A queue
 * of ANIMATION entries tracks flips whose animations are still running. Results go out through
 * GameStateController: doUpdateCardState after each accepted flip, then notifyWin, notifyMiss or
 * notifyLoss. A reset that must turn cards back waits for one more animationFinished call, then
 * reshuffles and calls notifyResetCards.
 */
package com.lanvoto.roforewards.viewmodel.game

import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.network.response.GameWonPointsResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import com.brasalor.LanvoTo4.BuildConfig
import io.reactivex.Single
import java.util.LinkedList
import java.util.Random

class GameViewModel(val gameStateController: GameStateController, val repository: UserDataRepository) : ViewModel() {

    /**
     * didGetMiss and gameDotShouldBeVisible dereference missesRemaining with !!, so this build
     * value has to be non-null for those calls to succeed.
     */
    val NUMBER_MISSES_ALLOWED: Int? = BuildConfig.numGameMissesAllowed
    val TIME_ALLOWED: Int = 180 * 1000
    /**
     * tryToTurnCard refuses a flip only when the queue holds more than this. With 2, a flip is
     * still accepted at two pending entries and refused at three.
     */
    val MAX_SIMULTANEOUS_ANIMATIONS: Int = 2

    /**
     * Drops by one on each miss and goes back to NUMBER_MISSES_ALLOWED in resetGame.
     */
    var missesRemaining: Int? = NUMBER_MISSES_ALLOWED

    /**
     * Built at construction and replaced only by doReshuffleCards, so the view must rebind after
     * notifyResetCards.
     */
    var cards: List<GameCardViewModel> = generateCards()

    private var turnState: TURN_STATE = TURN_STATE.BEGINNING_OF_TURN

    /**
     * Gets one entry per accepted flip and loses one per animationFinished call, oldest first.
     */
    private val pendingAnimations: LinkedList<ANIMATION> = LinkedList()

    /**
     * Holds the current turn's first card. secondCardAnimationFinished clears it, and
     * secondCardFlipped holds the second card the same way.
     */
    private var firstCardFlipped: GameCardViewModel? = null

    private var secondCardFlipped: GameCardViewModel? = null

    /**
     * Rejects cards already face up, which includes matched cards because they stay flipped. Also
     * rejects any flip while the state is neither BEGINNING_OF_TURN nor ONE_CARD_FLIPPED, and any
     * flip while too many animations are pending. Otherwise it marks the card face up and routes
     * it by state.
     */
    fun tryToTurnCard(card: GameCardViewModel) {

        if (card.isFlipped || !(turnState == TURN_STATE.BEGINNING_OF_TURN || turnState == TURN_STATE.ONE_CARD_FLIPPED) || pendingAnimations.size > MAX_SIMULTANEOUS_ANIMATIONS) {
            return
        }

        card.isFlipped = true

        if (turnState == TURN_STATE.BEGINNING_OF_TURN) {
            firstCardFlipped(card)
        } else if (turnState == TURN_STATE.ONE_CARD_FLIPPED) {
            secondCardFlipped(card)
        }
    }

    /**
     * The view must call this once for each finished flip animation. When the queue is empty and
     * the state is RESETTING_GAME, the call instead signals that the flip-back ended.
     */
    fun animationFinished() {
        if (pendingAnimations.size > 0) {
            // Flips finish in the order they started, so removeFirst takes the entry of the flip
            // that just ended; FIRST_CARD_FLIP entries are dropped without action because only
            // SECOND_CARD_FLIP ends a turn.
            val animation = pendingAnimations.removeFirst()
            when (animation) {
                ANIMATION.SECOND_CARD_FLIP -> {
                    if (turnState == TURN_STATE.SECOND_CARD_FLIPPING_WAITING_ON_ANIMATION) {
                        secondCardAnimationFinished()
                    }
                }
                ANIMATION.FIRST_CARD_FLIP -> {}
            }
        } else if (turnState == TURN_STATE.RESETTING_GAME) {
            doReshuffleCards()
        }
    }

    /**
     * With needToFlipCards false, the same deck order is kept and play resumes at once. With true,
     * no flips are accepted until animationFinished arrives with an empty queue and reshuffles.
     */
    fun resetGame(needToFlipCards: Boolean) {
        cards.forEach { card ->
            card.isMatched = false
            card.isFlipped = false
        }
        missesRemaining = NUMBER_MISSES_ALLOWED

        if (needToFlipCards) {
            turnState = TURN_STATE.RESETTING_GAME
        } else {
            turnState = TURN_STATE.BEGINNING_OF_TURN
        }

        gameStateController.doUpdateCardState()
    }

    /*
     * Private Methods
     */
    private fun doReshuffleCards() {
        cards = generateCards()
        turnState = TURN_STATE.BEGINNING_OF_TURN
        gameStateController.notifyResetCards()
    }

    private fun firstCardFlipped(card: GameCardViewModel) {
        firstCardFlipped = card
        gameStateController.doUpdateCardState()

        turnState = TURN_STATE.ONE_CARD_FLIPPED

        // The EXTERNAL caller needs to start the FIRST CARD FLIP ANIMATION

        pendingAnimations.add(ANIMATION.FIRST_CARD_FLIP)
    }

    private fun secondCardFlipped(card: GameCardViewModel) {
        secondCardFlipped = card
        gameStateController.doUpdateCardState()

        // This state blocks every further flip in tryToTurnCard until the second animation
        // finishes.
        turnState = TURN_STATE.SECOND_CARD_FLIPPING_WAITING_ON_ANIMATION

        // The EXTERNAL caller needs to start the SECOND CARD FLIP ANIMATION

        pendingAnimations.add(ANIMATION.SECOND_CARD_FLIP)
    }

    private fun secondCardAnimationFinished() {
        if (flippedCardsMatch()) {
            didGetMatch()
        } else {
            didGetMiss()
        }

        // Both references are cleared only after scoring, because didGetMatch and didGetMiss read
        // them.
        secondCardFlipped = null
        firstCardFlipped = null
    }

    private fun didGetMatch() {
        firstCardFlipped?.isMatched = true
        secondCardFlipped?.isMatched = true

        if (didWinGame()) {
            gameStateController.notifyWin()
            turnState = TURN_STATE.GAME_ENDED_WAITING_ON_ACKNOWLEDGE
        } else {
            turnState = TURN_STATE.BEGINNING_OF_TURN
        }
    }

    private fun didGetMiss() {
        // With 3 misses allowed, the first two misses call notifyMiss and the third brings the
        // count to 0 and calls notifyLoss.
        missesRemaining = missesRemaining!! - 1

        // Mismatched cards go face down again so they can be picked on later turns.
        firstCardFlipped?.isFlipped = false
        secondCardFlipped?.isFlipped = false

        if (missesRemaining!! > 0) {
            gameStateController.notifyMiss()
            turnState = TURN_STATE.BEGINNING_OF_TURN
        } else {
            gameStateController.notifyLoss()
            turnState = TURN_STATE.GAME_ENDED_WAITING_ON_ACKNOWLEDGE
        }
    }

    private fun flippedCardsMatch(): Boolean {
        // Compares face values, not identity. A card already face up cannot be picked again, so
        // the two references are different cards.
        return (firstCardFlipped != null && secondCardFlipped != null && firstCardFlipped!!.value == secondCardFlipped!!.value)
    }

    /**
     * The game is won only when every card is matched, which is all 16 cards with the 8 values.
     */
    fun didWinGame(): Boolean {
        cards.forEach { card ->
            if (!card.isMatched) return false
        }

        return true
    }

    /*
     *  MARK:   Helper Methods
     */
    private fun generateCards(): List<GameCardViewModel> {

        val returnList = mutableListOf<GameCardViewModel>()

        // Each VALUE gets exactly two cards, so every card has one partner.
        GameCardViewModel.VALUE.values().forEach { value ->
            returnList.add(GameCardViewModel(value))
            returnList.add(GameCardViewModel(value))
        }

        val randomGenerator = Random()

        // Swaps each index with a random index anywhere in the list. This moves positions only, so
        // both cards of every pair are kept.
        for (i in 0 until returnList.size) {
            val randomIntAway = randomGenerator.nextInt(returnList.size)
            val temp = returnList[i]
            returnList[i] = returnList[randomIntAway]
            returnList[randomIntAway] = temp
        }

        return returnList
    }

    fun gameDotShouldBeVisible(dotNumber: Int): Boolean {
        // Dot n shows while more than n misses remain. With 2 misses left, dots 0 and 1 show and
        // dot 2 hides.
        return missesRemaining!! > dotNumber
    }

    /*
     * API Calls
     */

    fun getGameWonSingle(): Single<GameWonPointsResponse> {
        // Only returns the repository Single; nothing subscribes to it here.
        return repository.updateGamePoints()
    }

    /********************************************************************
     * Support Classes
     *******************************************************************/

    enum class TURN_STATE {
        BEGINNING_OF_TURN,
        ONE_CARD_FLIPPED,
        SECOND_CARD_FLIPPING_WAITING_ON_ANIMATION,   // Keeps from a 3rd flip while we wait for the 2nd flip animation
        GOT_MISS_WAITING_ON_ANIMATION,
        GAME_ENDED_WAITING_ON_ACKNOWLEDGE, // Game should ensure that they acknowledge the game is over
        /**
         * No flips are accepted in this state; only doReshuffleCards leaves it.
         */
        RESETTING_GAME,
    }

    enum class ANIMATION {
        FIRST_CARD_FLIP,
        SECOND_CARD_FLIP,
    }

    interface GameStateController {
        fun doUpdateCardState() // This is sent after either a FIRST flip, OR a SECOND flip
        fun notifyWin()
        fun notifyMiss()
        fun notifyLoss()
        fun notifyResetCards()
    }
}
