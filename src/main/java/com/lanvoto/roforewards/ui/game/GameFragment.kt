/*
 * Runs a sixteen-card game screen with a countdown, wiring card views to a GameViewModel and
 * reacting to the callbacks that model makes through GameStateController. A tap starts the timer
 * the first time and asks the view model to turn a card. The model then calls back, and
 * doFlipCards animates each view whose face differs from its model card, reporting every finished
 * flip with animationFinished. A Handler ticks every 500 ms, adding to elapsedTime until the
 * allowed time is used up, which ends in the lose dialog. A win stops the clock, waits, then asks
 * the repository over RxJava whether points were earned and picks a dialog from the answer; the
 * end dialogs lead back to resetGame, which redeals and zeroes the timer.
 */
package com.lanvoto.roforewards.ui.game

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.GameWonPointsResponse
import com.lanvoto.roforewards.ui.common.BottomNavigationImplementer
import com.lanvoto.roforewards.ui.common.CustomDialog
import com.lanvoto.roforewards.ui.common.GameMessageDialog
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelFragment
import com.lanvoto.roforewards.ui.game.cards.CardView
import com.lanvoto.roforewards.ui.login.LoginActivity
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.util.PrefUtil
import com.lanvoto.roforewards.viewmodel.game.GameCardViewModel
import com.lanvoto.roforewards.viewmodel.game.GameViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.GameLayoutBinding

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

/**
 * Acts as its own view model's state controller: resetViewModel hands this fragment to
 * GameViewModel, so the game's callbacks arrive in the methods near the end of the class.
 */
class GameFragment : ViewModelFragment<GameViewModel>(), BottomNavigationImplementer, GameViewModel.GameStateController {

    // region : companion object

    companion object {
        fun newInstance(): GameFragment {
            return GameFragment()
        }
    }

    // endregion

    // region : Properties

    var binding       : GameLayoutBinding?  = null
    /**
     * Index-aligned with viewModel.cards: view i shows card i, which doFlipCards relies on when
     * pairing them.
     */
    var cardViews     : List<CardView>?     = null
    /**
     * Milliseconds of play counted so far; it grows by TIMER_TICK_DURATION per tick, not by
     * measured wall time.
     */
    var elapsedTime   : Long                = 0

    /**
     * startTimer creates it and stopTimer sets it back to null, so it doubles as the running flag
     * that onPause and onResume rely on.
     */
    private var timerHandler  : Handler?  = null
    /**
     * Kept after stopTimer; the runnable reposts itself only through timerHandler, so a cleared
     * handler ends the loop.
     */
    private var timerRunnable : Runnable? = null
    /**
     * Set on the first card tap so only that tap starts the clock; resetGame and onViewCreated
     * clear it.
     */
    var timerStarted  : Boolean   = false

    // endregion

    // region : Constants

    val TIMER_TICK_DURATION : Long   = 500
    /**
     * The win dialog's network request waits this many milliseconds after notifyWin.
     */
    val GAME_END_DELAY      : Long   = 1500
    /**
     * Preference key marking that the intro dialog has been shown once.
     */
    val PREF_HAS_SHOWN_INTRO_DIALOG = "PREF_HAS_SHOWN_INTRO_DIALOG"

    // endregion

    // region : ViewModelFragment

    override fun createViewModel(): GameViewModel {
        return resetViewModel()
    }

    /**
     * Builds a game model backed by a repository over the REST service and a cache; it needs an
     * attached activity, since activity!! throws otherwise, and passes this fragment as the
     * callback target.
     */
    fun resetViewModel(): GameViewModel {
        val apiService    = RofoRetrofitService.getRestService()
        val context       = activity!!
        val cache         = UserDataCache(context)
        val repo          = UserDataRepository(apiService, cache)
        val stateCallback = this

        return GameViewModel(stateCallback, repo)
    }

    // endregion

    // region : Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.game_layout, container, false)
        val v = binding?.root

        // Binds whatever model exists at inflation; onViewCreated then replaces viewModel, and the
        // layout reads the new one once updateUI or notifyMiss sets the variable again.
        binding?.viewModel = viewModel

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is rebuilt here, replacing the one from createViewModel, so a recreated
        // view starts from a fresh game with a fresh timer.
        viewModel = resetViewModel()
        viewModel.resetGame(false)
        // Stopping the timer and zeroing elapsedTime clear any clock left from an earlier view.
        stopTimer()
        elapsedTime  = 0
        timerStarted = false

        initCards(view)
        // With elapsedTime at zero this shows the full allowed time before the first tap.
        updateTimerUI()
        checkIntroDialogs()
    }

    /**
     * The timer stops when the screen is hidden so time does not run out while the game is not
     * visible, and counts on from there when it shows again.
     */
    override fun onPause() {
        super.onPause()
        timerHandler?.removeCallbacks(timerRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Only a running game has a handler; a stopped or ended one stays stopped.
        timerHandler?.postDelayed(timerRunnable, TIMER_TICK_DURATION)
    }

    // endregion

    // region : Dialog Logic

    private fun checkIntroDialogs() {
        // Guests, for whom UserSingleton is not valid, see the login prompt first; its non-login
        // buttons lead on to the intro dialog.
        if(!UserSingleton.isValid) {
            showLoginPrompt()
        } else {
            checkAndShowGameIntroDialog()
        }
    }

    private fun checkAndShowGameIntroDialog() {
        val pref     = PrefUtil
        val context = activity!!

        // The flag is written before the isAdded check, so the intro counts as seen even if the
        // fragment has detached and nothing is shown.
        if(!pref.getBool(context, PREF_HAS_SHOWN_INTRO_DIALOG)) {
            pref.setBool(context, PREF_HAS_SHOWN_INTRO_DIALOG, true)

            if(isAdded) {
                CustomDialog(context, R.layout.dialog_game_intro).show()
            }
        }
    }

    private fun showLoginPrompt() {
        if(isAdded) {
            val context  = activity!!
            val listener = object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    when (which) {
                        AppConstants.LOGIN_BUTTON -> {
                            val myIntent = Intent(activity, LoginActivity::class.java)
                            // NEW_TASK with CLEAR_TASK starts login in a fresh task and clears the
                            // current one, so Back cannot return to this game.
                            myIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(myIntent)
                        }

                        else -> { checkAndShowGameIntroDialog() }
                    }
                }
            }

            CustomDialog(context, R.layout.dialog_game_guest, listener).show()
        }
    }

    // endregion

    // region : Card Logic

    private fun initCards(view: View) {
        // The ids card_0 to card_15 must stay in this order and viewModel.cards must hold at least
        // sixteen entries, as view i is paired with model card i.
        val cards = ArrayList<CardView>()

        cards.add(view.findViewById<CardView>(R.id.card_0))
        cards.add(view.findViewById<CardView>(R.id.card_1))
        cards.add(view.findViewById<CardView>(R.id.card_2))
        cards.add(view.findViewById<CardView>(R.id.card_3))
        cards.add(view.findViewById<CardView>(R.id.card_4))
        cards.add(view.findViewById<CardView>(R.id.card_5))
        cards.add(view.findViewById<CardView>(R.id.card_6))
        cards.add(view.findViewById<CardView>(R.id.card_7))
        cards.add(view.findViewById<CardView>(R.id.card_8))
        cards.add(view.findViewById<CardView>(R.id.card_9))
        cards.add(view.findViewById<CardView>(R.id.card_10))
        cards.add(view.findViewById<CardView>(R.id.card_11))
        cards.add(view.findViewById<CardView>(R.id.card_12))
        cards.add(view.findViewById<CardView>(R.id.card_13))
        cards.add(view.findViewById<CardView>(R.id.card_14))
        cards.add(view.findViewById<CardView>(R.id.card_15))

        (0 until cards.size).forEach { i ->
            val cardView  = cards[i]
            val card      = viewModel.cards[i]

            // The listener captures this model card; notifyResetCards calls initCards again so a
            // new deal gets fresh images and listeners.
            cardView.setFrontImageForValue(card.value)
            cardView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(clickedView: View) {
                    // The clock starts on the first tap of a game, and that tap is still passed on
                    // to tryToTurnCard like every other.
                    if(!timerStarted) { startTimer(); timerStarted = true }
                    viewModel.tryToTurnCard(card)
                }
            })
        }

        cardViews = cards
    }

    private fun doFlipCards() {
        // Walks view and model card pairs by index; views already matching their card are left
        // alone, so each call animates only the changes.
        cardViews?.let { cards ->
            (0 until cards.size).forEach { i ->
                checkAndFlipCard(viewModel.cards[i], cards[i])
            }
        }
    }

    /**
     * Moves the view toward the model's state: a face-up view over a face-down card flips to its
     * back, the reverse flips to its front, and equal states do nothing. Each finished flip
     * reports animationFinished to the model and rebinds the layout.
     */
    private fun checkAndFlipCard(viewModelCard: GameCardViewModel, cardView: CardView) {
        val modelFlipped = viewModelCard.isFlipped
        val viewFlipped  = cardView.isFlipped

        if(viewFlipped && !modelFlipped) {
            cardView.flipToBack(object: CardView.CardFlipHandler {
                override fun didFinishFlip() {
                    viewModel.animationFinished()
                    updateUI()
                }
            })
        } else if(!viewFlipped && modelFlipped){
            cardView.flipToFront(object: CardView.CardFlipHandler{
                override fun didFinishFlip() {
                    viewModel.animationFinished()
                    updateUI()
                }
            })
        }
    }

    // endregion

    // region : UI Updating

    fun updateUI() {
        // Assigning the variable again, even with the same model, makes the generated binding
        // re-read the view model's values into the layout.
        binding?.viewModel = viewModel
    }

    /**
     * Any button press restarts the game; nothing is shown once the fragment has detached.
     */
    fun showLoseDialog() {
        if(isAdded) {
            val context  = activity!!
            val listener = object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    resetGame()
                }
            }

            GameMessageDialog(
                    context,
                    R.string.game_lose_dialog_title,
                    R.string.game_lose_dialog_text,
                    listener).show()
        }
    }

    // endregion

    // region : Win/Loss Logic

    fun resetGame() {
        // A null cardViews also counts as no card animating, since null != false is true, so the
        // deal happens then too.
        viewModel.resetGame(true)
        // With no card turning back (e.g. a timeout with none face up) no flip ends to deal anew,
        // so the deal happens here; otherwise the game would stay resetting and ignore taps.
        if (cardViews?.none { it.isAnimating } != false) viewModel.animationFinished()
        stopTimer()
        elapsedTime  = 0
        // Clearing timerStarted lets the next card tap start a new clock from zero.
        timerStarted = false
        updateTimerUI()
    }

    fun addPointsAndShowWinDialog() {
        // The request runs on a new thread and its result comes back on the main thread, where the
        // dialogs are shown; the disposable is kept in disposables.
        val gameWonSingle = viewModel.getGameWonSingle().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

        gameWonSingle.subscribe(object : SingleObserver<GameWonPointsResponse> {
            override fun onSubscribe(d: Disposable) { disposables.add(d) }

            override fun onSuccess(gameWonPointsResponse: GameWonPointsResponse) {

                // errorCode is checked first, so a failed response never shows a win dialog; a
                // guest is sorted out before didWinPoints is read.
                when {
                    gameWonPointsResponse.errorCode != null -> { DialogUtil.showNetworkError(activity); resetGame() }

                    gameWonPointsResponse.isGuestUser -> showWonGuestDialog()

                    gameWonPointsResponse.didWinPoints -> showWonPointsDialog()

                    else -> showWonButNoPointsDialog()
                }
            }

            // A failure shows the network error and then resets, so a new game is dealt.
            override fun onError(e: Throwable) {
                DialogUtil.showNetworkError(activity)
                resetGame()
            }
        })
    }

    /**
     * Shown when the response says points were won; any button press restarts the game.
     */
    fun showWonPointsDialog() {
        if(isAdded) {
            val context  = activity!!
            val listener = object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    resetGame()
                }
            }

            GameMessageDialog(
                    context,
                    R.string.game_win_dialog_title,
                    R.string.game_win__points_dialog_text,
                    listener).show()
        }
    }

    fun showWonButNoPointsDialog() {
        if(isAdded) {
            val context  = activity!!
            val listener = object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    resetGame()
                }
            }

            GameMessageDialog(
                    context,
                    R.string.game_win_dialog_title,
                    R.string.game_win_no_points_dialog_text,
                    listener).show()
        }
    }

    /**
     * On a guest win the login button leaves for LoginActivity in a cleared task without
     * resetting; any other button restarts the game.
     */
    fun showWonGuestDialog() {
        if(isAdded) {
            val context  = activity!!
            val listener = object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    when (which) {
                        AppConstants.LOGIN_BUTTON -> {
                            val myIntent = Intent(activity, LoginActivity::class.java)
                            myIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(myIntent)
                        }

                        else -> {resetGame()}
                    }
                }
            }

            GameMessageDialog(
                    context, R.string.game_win_dialog_title,
                    R.string.game_guest_win_body, listener).show()
        }
    }

    // endregion

    // region : Timer Logic

    private fun timerTick() {
        // Adds the fixed tick length, not measured time: after 120 ticks elapsedTime is 60000.
        elapsedTime += TIMER_TICK_DURATION
        updateTimerUI()
    }

    /**
     * On reaching zero the clock stops, the lose dialog appears and the display is held at 0:00.
     * Example: 65500 ms left gives minutes 1 and seconds 5, shown as 1:05; 999 ms left shows 0:00,
     * but the game runs on until the next tick.
     */
    private fun updateTimerUI() {
        var remaining    = viewModel.TIME_ALLOWED - elapsedTime

        if(remaining <= 0) {
            stopTimer()
            showLoseDialog()
            remaining = 0
        }

        val minutes      = (remaining / 60000).toInt()
        val secondsTotal = (remaining % 60000) / 1000
        val seconds      = secondsTotal.toInt()

        // Once the view is destroyed there is nothing to show the time in.
        val timerText = view?.findViewById<TextView>(R.id.timerText)
        timerText?.setText("$minutes:${seconds.toString().padStart(2, '0')}")
    }

    private fun startTimer() {
        // elapsedTime is zeroed on every call, but a new handler is only built when none is
        // running.
        elapsedTime = 0

        if(timerHandler == null) {
            timerHandler  = Handler()
            timerRunnable = object:Runnable {
                override fun run() {
                    timerTick()
                    timerHandler?.postDelayed(timerRunnable, TIMER_TICK_DURATION)
                }
            }

            // post, not postDelayed, runs the first tick at once, so elapsedTime is 500 right
            // after the first tap.
            timerHandler?.post(timerRunnable)
        }
    }

    private fun stopTimer() {

        if((timerHandler != null) && (timerRunnable != null)) {
            timerHandler?.removeCallbacks(timerRunnable)
        }

        // Nulling the handler also ends a tick in progress, because run reposts only through
        // timerHandler, and lets the next startTimer build a new one.
        timerHandler = null

    }

    // endregion

    // region : GameStateController

    override fun doUpdateCardState() {
        doFlipCards()
    }

    override fun notifyWin() {
        // The clock stops at once so it cannot time out and show the lose dialog during the
        // GAME_END_DELAY wait.
        stopTimer()
        Handler().postDelayed(object:Runnable{
            override fun run() {
                addPointsAndShowWinDialog()
            }
        }, GAME_END_DELAY)
    }

    override fun notifyLoss() {
        // Stopping first keeps the ticking clock from raising a second lose dialog when it reaches
        // zero.
        stopTimer()
        showLoseDialog()
    }

    override fun notifyMiss() {
        // Waits 1000 ms so the turned cards stay visible, then lets doFlipCards bring every view
        // in line with the model and rebinds the layout.
        Handler().postDelayed(object:Runnable{
            override fun run() {
                doFlipCards()
                binding?.viewModel = viewModel
            }
        }, 1000)
    }

    override fun notifyResetCards() {
        // Does nothing once the view is destroyed; otherwise initCards rebinds all sixteen views
        // to the new model cards.
        val view = view

        if(view != null) {
            initCards(view)
        }
    }

    // endregion

    override fun getTitle(context: Context): String? {
        // No title for this screen.
        return null
    }

    object CustomBindingUtil {
        @JvmStatic
        @BindingAdapter("dotState")
        fun setGameDotState(imageView: ImageView, shouldBeActive: Boolean) {
            imageView.setImageResource(
                if(shouldBeActive)  { R.drawable.img_gamedot_active }
                else                { R.drawable.img_gamedot_norm }
            )
        }
    }
}
