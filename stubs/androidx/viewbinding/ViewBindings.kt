// Stand-in for androidx.databinding:viewbinding (not served here): the id look-up the generated
// binding classes use.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

object ViewBindings {
    /**
     * Like View.findViewById, but searches only below [rootView] (its children and their
     * descendants), never matching the root itself.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }
}
