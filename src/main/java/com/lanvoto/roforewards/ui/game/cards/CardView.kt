/*
 * A card view that inflates a layout holding a front and a back image and flips between them with
 * paired animators. Callers first pick the front image from a game card value, then call
 * flipToFront or flipToBack. Each flip sets isAnimating and isFlipped as soon as it starts. When
 * the tracked animator ends, the end listener clears isAnimating and notifies the CardFlipHandler.
 * In each flip, the outgoing and incoming animators run at the same time in one AnimatorSet.
 */
package com.lanvoto.roforewards.ui.game.cards

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

import com.lanvoto.roforewards.viewmodel.game.GameCardViewModel
import com.brasalor.LanvoTo4.R

class CardView : RelativeLayout {
    /**
     * Both image fields stay null until init finds them in the inflated layout, so every use goes
     * through a safe call.
     */
    var cardBack: ImageView? = null
    var cardFront: ImageView? = null

    /**
     * isFlipped changes when a flip starts rather than when it ends, so it names the face being
     * shown or turned to; isAnimating is true from the start of a flip until its listener fires.
     */
    var isFlipped = false
    var isAnimating = false

    /**
     * Every constructor runs init, so the child images exist however the view is created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }


    /**
     * Inflating with this view as root attaches the layout to it and returns the root itself,
     * which is why the cast to CardView holds and the returned value is this same instance.
     */
    fun init(): CardView {
        val cardView = inflate(context, R.layout.card_layout, this) as CardView
        cardFront = findViewById(R.id.card_front)
        cardBack = findViewById(R.id.card_back)
        // A very large camera distance flattens the perspective of the 3D rotation, so the images
        // are not stretched or clipped while they turn.
        cardFront?.cameraDistance = 100000.0f
        cardBack?.cameraDistance = 100000.0f
        return cardView
    }

    /**
     * The back rotates out while the front rotates in; completion is tied to the back's animator,
     * so didFinishFlip fires when that one ends.
     */
    fun flipToFront(flipHandler: CardFlipHandler) {
        this.isAnimating = true
        isFlipped = true
        val flipAnimation = AnimatorSet()
        val firstFlipOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip_left_out)
        firstFlipOutAnimator.setTarget(cardBack)

        val secondFlipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip_left_in)
        secondFlipInAnimator.setTarget(cardFront)

        firstFlipOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                isFlipped = true
                flipHandler.didFinishFlip()
            }
        })

        // play().with() starts both animators together rather than one after the other.
        flipAnimation.play(firstFlipOutAnimator).with(secondFlipInAnimator)
        flipAnimation.start()
    }

    /**
     * Mirror of flipToFront using the right-hand animators; here completion follows the front's
     * out animator, and the handler may be null.
     */
    fun flipToBack(flipHandler: CardFlipHandler?) {
        val flipAnimation = AnimatorSet()
        this.isAnimating = true
        isFlipped = false
        val firstFlipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip_right_in)
        firstFlipInAnimator.setTarget(cardBack)

        val secondFlipOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.card_flip_right_out)
        secondFlipOutAnimator.setTarget(cardFront)

        secondFlipOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                isFlipped = false
                flipHandler?.didFinishFlip()
            }
        })

        flipAnimation.play(firstFlipInAnimator).with(secondFlipOutAnimator)
        flipAnimation.start()
    }

    /**
     * Each value chooses one front drawable; for example, SODA selects img_gamecard_front_051. The
     * image is applied only to cardFront, so the back face is unaffected.
     */
    fun setFrontImageForValue(cardValue: GameCardViewModel.VALUE) {
        var drawableId: Int? = null
        when (cardValue) {
            GameCardViewModel.VALUE.CHICKEN_LEG -> drawableId = R.drawable.img_gamecard_front_01
            GameCardViewModel.VALUE.FRIES -> drawableId = R.drawable.img_gamecard_front_02
            GameCardViewModel.VALUE.SLURPEE -> drawableId = R.drawable.img_gamecard_front_03
            GameCardViewModel.VALUE.COFFEE -> drawableId = R.drawable.img_gamecard_front_04
            GameCardViewModel.VALUE.SODA -> drawableId = R.drawable.img_gamecard_front_051
            GameCardViewModel.VALUE.ROFO -> drawableId = R.drawable.img_gamecard_front_06
            GameCardViewModel.VALUE.GAS -> drawableId = R.drawable.img_gamecard_front_07
            GameCardViewModel.VALUE.CHICKEN_FACE -> drawableId = R.drawable.img_gamecard_front_081
        }
        cardFront?.setImageResource(drawableId!!)
    }

    /**
     * Lets the owner react once a flip animation has ended, such as comparing cards after both are
     * shown.
     */
    interface CardFlipHandler {
        fun didFinishFlip()
    }
}
