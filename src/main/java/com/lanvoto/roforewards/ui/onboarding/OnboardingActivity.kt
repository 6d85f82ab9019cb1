/*
 * Shows the onboarding screens as swipeable pages: the layout's ViewPager gets a pager adapter
 * built on the support fragment manager, and the tab layout is then linked to that pager.
 */
package com.lanvoto.roforewards.ui.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brasalor.LanvoTo4.R

class OnboardingActivity : AppCompatActivity() {
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: OnboardingPagerAdapter
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.onboarding_layout)

        viewPager = findViewById(R.id.onboardingViewPager)

        pagerAdapter = OnboardingPagerAdapter(supportFragmentManager)

        viewPager.adapter = pagerAdapter

        tabLayout = findViewById(R.id.onboarding_tab_layout)

        // This runs after the adapter is set so the tabs are built from its pages; the true flag
        // makes them rebuild when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true)
    }

}
