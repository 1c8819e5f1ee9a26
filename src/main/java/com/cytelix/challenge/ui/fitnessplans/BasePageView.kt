/*
 * Base for the paywall pages: it holds no-op defaults for the lifecycle, image and scroll hooks,
 * plus the guard that lets an animation run only once. It also offers helpers to set or clear a
 * drawable and to run a zoom-in animation. Subclasses inflate their layout in onCreate and
 * override startAnimation rather than playAnimation, so the guard always applies.
 */
package com.cytelix.challenge.ui.fitnessplans

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.cytelix.challenge.ui.fitnessplans.interactors.Animatable
import com.cytelix.challenge.ui.fitnessplans.interactors.ImageLoader
import com.cytelix.challenge.ui.fitnessplans.interactors.PageLifecycle
import com.cytelix.challenge.ui.fitnessplans.interactors.ScrollListener
import com.cytelix.challenge.ui.fitnessplans.interactors.Scrollable

/**
 * A page of the paywall. The host calls onCreate once, onEnter/onLeave as the page comes into and
 * out of view, and playAnimation when it is entered; a page's animation runs once.
 */
abstract class BasePageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    PageLifecycle, ImageLoader, Scrollable, Animatable {

    /** The host, asked to scroll on by the page. */
    var scrollListener: ScrollListener? = null

    /**
     * Set only by playAnimation and never reset, so leaving a page and entering it again does not
     * replay its animation.
     */
    protected var animationTriggered = false
        private set

    override fun onCreate() {}

    override fun onEnter() {}

    override fun onLeave() {}

    override fun loadImages() {}

    override fun clearImages() {}

    override fun isScrollAvailable(): Boolean = true

    override fun playAnimation() {
        if (!animationTriggered) {
            animationTriggered = true
            startAnimation()
        }
    }

    protected open fun startAnimation() {}

    protected fun loadImage(@DrawableRes image: Int, view: ImageView) {
        view.setImageResource(image)
    }

    protected fun clearImage(view: ImageView) {
        // A null drawable leaves the view empty until loadImage is called for it again.
        view.setImageDrawable(null)
    }

    /**
     * Brings the view to the given alpha and scales it from fromScale to toScale.
     */
    protected fun startZoomInAnimation(view: View, alpha: Float, fromScale: Float, toScale: Float) {
        // Alpha starts from the view's current value; for example, a view at alpha 0 given (1f,
        // 0.8f, 1f) fades in over one second while growing from 80% to full size.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "alpha", view.alpha, alpha),
                ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale),
                ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale)
            )
            duration = 1000L
        }.start()
    }
}
