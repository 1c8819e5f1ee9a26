// Stand-in for androidx.databinding:viewbinding (not served here): the interface the generated
// binding classes in com.cytelix.challenge.databinding implement.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    fun getRoot(): View
}
