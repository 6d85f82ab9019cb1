/*
 * Hosts five tab screens under a bottom navigation bar and switches between them by hiding the
 * current fragment and showing or adding the chosen one, so every tab keeps its state once
 * created. Tab selection flows from the listener through a per-tab setter into setContent, which
 * then adjusts toolbar visibility, status bar colour and top margins for the fragment when it
 * implements BottomNavigationImplementer. The selected tab id is the shared state: it is saved
 * with the instance state and mapped back to a fragment tag in onCreate. Opening the deals tab
 * also asks for camera and storage permissions.
 */
package com.lanvoto.roforewards.ui.navigation

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvoto.roforewards.constants.FirebaseConstants
import com.lanvoto.roforewards.ui.common.BaseActivity
import com.lanvoto.roforewards.ui.common.BottomNavigationImplementer
import com.lanvoto.roforewards.ui.deals.DealsFragment
import com.lanvoto.roforewards.ui.game.GameFragment
import com.lanvoto.roforewards.ui.home.HomeFragment
import com.lanvoto.roforewards.ui.locations.LocationsFragment
import com.lanvoto.roforewards.ui.settings.SettingsFragment
import com.lanvoto.roforewards.util.BottomNavigationViewHelper
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.util.SystemUtil
import com.brasalor.LanvoTo4.R
import kotlinx.android.synthetic.main.navigation_layout.*

class NavigationActivity : BaseActivity() {

    //region VARIABLES *****************************************************************************

    val TAG_HOME_FRAGMENT = "HOME_FRAGMENT"
    // Each tag names its fragment inside the fragment manager, which is how a tab is found again
    // after the activity is recreated.
    val TAG_LOCATIONS_FRAGMENT = "LOCATIONS_FRAGMENT"
    val TAG_GAME_FRAGMENT = "GAME_FRAGMENT"
    val TAG_DEALS_FRAGMENT = "DEALS_FRAGMENT"
    val TAG_SETTINGS_FRAGMENT = "SETTINGS_FRAGMENT"
    val TAG_CURRENT_SELECTED_TAB_ID = "TAG_CURRENT_SELECTED_TAB_ID"

    // Request code matched in onRequestPermissionsResult; the camera permission must stay first in
    // ALL_PERMISSIONS, because only the first result is checked there.
    private val PERMISSION_CODE = 100
    private val CAMERA_PERMISSION = Manifest.permission.CAMERA
    private val EXTERNAL_WRITE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val EXTERNAL_READ_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
    private val ALL_PERMISSIONS = arrayOf(CAMERA_PERMISSION, EXTERNAL_WRITE_PERMISSION, EXTERNAL_READ_PERMISSION)

    // Status bar height in pixels, filled by calculateStatusBarHeight and used as a top margin for
    // screens that are not full screen.
    var currentStatusBarHeight = 0
    var currentSelectedTabId = R.id.nav_home
    var currentFragment: Fragment? = null

    // Each tab's fragment is created on first use and then reused, so switching back shows the
    // same instance; after recreation the restored one is found again by its tag.
    val homeFragment by lazy { supportFragmentManager.findFragmentByTag(TAG_HOME_FRAGMENT) as HomeFragment? ?: HomeFragment.newInstance() }
    val locationsFragment by lazy { supportFragmentManager.findFragmentByTag(TAG_LOCATIONS_FRAGMENT) as LocationsFragment? ?: LocationsFragment.newInstance() }
    val gameFragment by lazy { supportFragmentManager.findFragmentByTag(TAG_GAME_FRAGMENT) as GameFragment? ?: GameFragment.newInstance() }
    val dealsFragment by lazy { supportFragmentManager.findFragmentByTag(TAG_DEALS_FRAGMENT) as DealsFragment? ?: DealsFragment.newInstance() }
    val settingsFragment by lazy { supportFragmentManager.findFragmentByTag(TAG_SETTINGS_FRAGMENT) as SettingsFragment? ?: SettingsFragment.newInstance() }

    //endregion

    //region LIFECYCLE METHODS *********************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_layout)

        // navigation bar setup
        BottomNavigationViewHelper.disableShiftMode(navigationView)
        // Must be set before the first fragment is shown so later taps reach setContent.
        navigationView.setOnNavigationItemSelectedListener(navItemSelectedListener)

        // status bar setup
        calculateStatusBarHeight()

        // fragment setup
        if (savedInstanceState != null) {
            // After recreation the saved tab id is turned into a tag; ids not listed fall back to
            // the home tag.
            currentSelectedTabId = savedInstanceState.getInt(TAG_CURRENT_SELECTED_TAB_ID)
            val tag = when (currentSelectedTabId) {
                R.id.nav_deals -> TAG_DEALS_FRAGMENT
                R.id.nav_game -> TAG_GAME_FRAGMENT
                R.id.nav_home -> TAG_HOME_FRAGMENT
                R.id.nav_locations -> TAG_LOCATIONS_FRAGMENT
                R.id.nav_settings -> TAG_SETTINGS_FRAGMENT
                else -> TAG_HOME_FRAGMENT
            }

            val fragment = supportFragmentManager.findFragmentByTag(tag)
            setContent(fragment!!, tag)
        } else {
            setHomeFragment()
        }

        setSupportActionBar(toolbar)
        // Without this flag the window would not paint statusBarColor, and the colours set by the
        // toolbar methods would have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putInt(TAG_CURRENT_SELECTED_TAB_ID, currentSelectedTabId)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the same saved id that onCreate already read, defaulting to the home tab when
        // no bundle is given.
        currentSelectedTabId = savedInstanceState?.getInt(TAG_CURRENT_SELECTED_TAB_ID) ?: R.id.nav_home
    }

    //endregion

    //region LISTENERS *****************************************************************************

    private val navItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->

        if (currentSelectedTabId != item.itemId) {
            // The id is stored before the switch, so a later save records the new tab even if the
            // switch falls to the empty branch.
            currentSelectedTabId = item.itemId
            when (item.itemId) {
                R.id.nav_home -> {
                    setHomeFragment()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_locations -> {
                    setLocationsFragment()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_game -> {
                    setGameFragment()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_deals -> {
                    // Only the deals tab sends an event and checks permissions, each time it
                    // becomes the selected tab.
                    FirebaseUtil.sendEvent(this, FirebaseConstants.VIEWED_DEALS)
                    setDealsFragment()
                    checkPermissions()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_settings -> {
                    setSettingsFragment()
                    return@OnNavigationItemSelectedListener true
                }
                else -> {
                }
            }
        }
        // Reached when the tapped tab is already selected, so reselecting does no work and does
        // not rebuild the fragment.
        false
    }

    //endregion

    //region APPLY NEW LOOK METHODS ****************************************************************

    fun calculateStatusBarHeight() {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The platform dimen is looked up by name; getIdentifier returns 0 when it is absent, and
        // the height then stays 0, so no margin is added.
        currentStatusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun setStatusBarMargin(view: View, value: Int) {
        val layoutParams = view.layoutParams
        // Only margin-based layout params are changed; other kinds leave the view as it was.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = value
        }
    }

    private fun setToolbarInvisible() {
        window.statusBarColor = SystemUtil.getColorInt(this, R.color.black_transparent)
        // The layout flags let content draw under a see-through status bar, which full-screen
        // fragments need.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun setToolbarVisible() {
        // The light-status-bar flag exists only from API 23; with it the icons turn dark so a
        // white bar stays readable, while older devices get a black bar and keep their existing
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or flags
            window.statusBarColor = Color.WHITE
        } else {
            window.statusBarColor = Color.BLACK
        }
    }

    //endregion

    //region PERMISSIONS ***************************************************************************

    private fun checkPermissions() {
        // Requests all three permissions together when any one is missing; nothing happens if all
        // are already granted.
        if (!hasCameraPermission() || !hasWritePermission() || !hasReadPermission()) {
            ActivityCompat.requestPermissions(this, ALL_PERMISSIONS, PERMISSION_CODE)
        }
    }

    private fun hasCameraPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION)
        return result == PackageManager.PERMISSION_GRANTED
    }
    private fun hasWritePermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(this, EXTERNAL_WRITE_PERMISSION)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun hasReadPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(this, EXTERNAL_READ_PERMISSION)
        return result == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_CODE) {
            // grantResults[0] belongs to CAMERA, so the toast reflects the camera result only; an
            // empty array, such as from a cancelled request, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Camera Permission Granted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    //endregion

    //region FRAGMENTS SETTINGS ********************************************************************

    private fun setContent(fragment: Fragment, tag: String) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // Hiding instead of replacing keeps the previous fragment's views and state alive for when
        // its tab is chosen again.
        currentFragment?.let { fragmentTransaction.hide(it) }
        if (fragment.isAdded)
            fragmentTransaction.show(fragment)
        else
            fragmentTransaction.add(R.id.mainContent, fragment, tag)

        // Applies the standard open animation to the hide/show change.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

        // Recorded before commit so the next call hides this fragment; commit runs asynchronously,
        // while the toolbar setup below runs at once.
        currentFragment = fragment

        fragmentTransaction.commit()

        if (fragment is BottomNavigationImplementer)
            setupActivityForFragment(fragment)
    }

    private fun setupActivityForFragment(fragment: BottomNavigationImplementer) {
        val title = fragment.getTitle(this)
        // A null title means the fragment wants no toolbar.
        if (title == null) {
            toolbar.visibility = View.GONE
        } else {
            toolbar.visibility = View.VISIBLE
            toolbar.title = title
        }
        // Full-screen fragments get zero margins on both views so they sit under the status bar.
        if (fragment.isFullScreen()) {
            setToolbarInvisible()
            setStatusBarMargin(toolbar, 0)
            setStatusBarMargin(contentLayout, 0)
        } else {
            setToolbarVisible()

            // Whichever view is topmost gets the status bar gap: for example, with a 72-pixel bar
            // and no title the content gets 72, and with a title the toolbar gets 72 and the
            // content 0.
            if (title == null) {
                setStatusBarMargin(contentLayout, currentStatusBarHeight)
            } else {
                setStatusBarMargin(toolbar, currentStatusBarHeight)
                setStatusBarMargin(contentLayout, 0)
            }
        }
    }

    private fun setHomeFragment() {
        setContent(homeFragment, TAG_HOME_FRAGMENT)
    }

    private fun setLocationsFragment() {
        setContent(locationsFragment, TAG_LOCATIONS_FRAGMENT)
    }

    private fun setGameFragment() {
        setContent(gameFragment, TAG_GAME_FRAGMENT)
    }

    private fun setDealsFragment() {
        setContent(dealsFragment, TAG_DEALS_FRAGMENT)
    }

    private fun setSettingsFragment() {
        setContent(settingsFragment, TAG_SETTINGS_FRAGMENT)
    }

    //endregion
}
