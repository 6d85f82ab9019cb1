// Stand-in for the Kotlin Android Extensions' generated kotlinx.android.synthetic.main.navigation_layout
// (the plugin no longer exists): the views of navigation_layout that NavigationActivity uses, looked
// up by id in the activity.
package kotlinx.android.synthetic.main.navigation_layout

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.brasalor.LanvoTo4.R
import com.google.android.material.bottomnavigation.BottomNavigationView

val Activity.navigationView: BottomNavigationView
    get() = findViewById(R.id.navigationView)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.contentLayout: View
    get() = findViewById(R.id.contentLayout)
