// Stand-in for the Kotlin Android Extensions' generated kotlinx.android.synthetic.main.locations_layout
// (the plugin no longer exists): the views of locations_layout that LocationsFragment uses, looked up
// by id in the fragment's view.
package kotlinx.android.synthetic.main.locations_layout

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brasalor.LanvoTo4.R

val Fragment.bottom_sheet: View
    get() = view!!.findViewById(R.id.bottom_sheet)

val Fragment.locateFab: View
    get() = view!!.findViewById(R.id.locateFab)

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById(R.id.recyclerView)
