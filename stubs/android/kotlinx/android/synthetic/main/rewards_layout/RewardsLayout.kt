// Stand-in for the Kotlin Android Extensions' generated kotlinx.android.synthetic.main.rewards_layout
// (the plugin no longer exists): the view of rewards_layout that RewardsActivity uses, looked up by
// id in the activity.
package kotlinx.android.synthetic.main.rewards_layout

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brasalor.LanvoTo4.R

val Activity.rewardsRecyclerView: RecyclerView
    get() = findViewById(R.id.rewardsRecyclerView)
