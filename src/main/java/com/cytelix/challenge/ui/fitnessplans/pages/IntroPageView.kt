/*
 * An intro page that inflates its layout and loads nine images on creation. When startAnimation
 * runs, it enlarges and fades out the title and subtitle while shrinking the background from four
 * times its size. Until that background animation ends, the page keeps scroll control. When it
 * ends, the page releases control and asks its scroll listener to scroll. On entry after the
 * inherited animationTriggered flag is set, it restores the text and zooms the background, at most
 * once per instance.
 */
package com.cytelix.challenge.ui.fitnessplans.pages

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.PageIntroBinding
import com.cytelix.challenge.ui.fitnessplans.BasePageView

class IntroPageView(
    context: Context,
    attrs: AttributeSet
) : BasePageView(context, attrs) {

    /**
     * Assigned in onCreate; every image and animation method reads it, so none of them may run
     * before onCreate.
     */
    private lateinit var binding: PageIntroBinding

    /**
     * Set to ANIMATION_TRIGGERED by the first setupAnimationTriggeredViewState run and never reset
     * here.
     */
    private var viewState: ViewState = ViewState.DEFAULT
    /**
     * Starts true; only the end of the background animation sets it false, and nothing here sets
     * it back.
     */
    private var hasScrollControl: Boolean = true

    private enum class ViewState {
        DEFAULT,
        ANIMATION_TRIGGERED,
    }

    /**
     * False until the background animation has finished, true from then on.
     */
    override fun isScrollAvailable(): Boolean = !hasScrollControl

    override fun onCreate() {
        super.onCreate()
        // Inflates and attaches the layout before loadImages, which reads binding.
        binding = PageIntroBinding.inflate(LayoutInflater.from(context), this, true)
        loadImages()
    }

    override fun onEnter() {
        super.onEnter()
        // Only when the inherited animationTriggered flag is set does entering apply the
        // post-animation view state.
        if (animationTriggered) {
            setupAnimationTriggeredViewState()
        }
    }

    override fun startAnimation() {
        startTextAnimation()
        startBackgroundAnimation()
    }

    private fun startTextAnimation() {
        startTextAnimation(binding.tvTitle)
        startTextAnimation(binding.tvSubtitle)
    }

    private fun startTextAnimation(view: View, onStart: (() -> Unit)? = null) {
        ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f).also { zoomOutAnimatorX ->
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f).also { zoomOutAnimatorY ->
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).also { alphaAnimator ->
                    AnimatorSet().apply {
                        playTogether(
                            zoomOutAnimatorX,
                            zoomOutAnimatorY,
                            alphaAnimator
                        )
                    }.apply {
                        // Each text waits 100 ms, then over 3000 ms grows from 1x to 1.5x and
                        // fades from opaque to invisible, finishing at 3100 ms.
                        startDelay = 100L
                        duration = 3000L
                    }.also { animator ->
                        animator.start()
                        animator.doOnStart {
                            onStart?.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun startBackgroundAnimation() {
        // The image group is shown before the background starts shrinking.
        binding.groupImages.visibility = View.VISIBLE
        binding.clBackground.let { background ->
            startBackgroundScaleAnimation(background) {
                // Runs when the scale animation ends: isScrollAvailable turns true, then the
                // listener, if any, is asked to scroll.
                hasScrollControl = false
                scrollListener?.onRequestScroll()
            }
        }
    }

    private fun startBackgroundScaleAnimation(view: View, onEnd: (() -> Unit)? = null) {
        ObjectAnimator.ofFloat(view, "scaleX", 4f, 1f).also { scaleX ->
            ObjectAnimator.ofFloat(view, "scaleY", 4f, 1f).also { scaleY ->
                AnimatorSet().apply {
                    playTogether(scaleX, scaleY)
                }.apply {
                    this.interpolator = AccelerateDecelerateInterpolator()
                    startDelay = 100L
                    // Scales from 4x to 1x over 4000 ms after a 100 ms delay, so it ends at 4100
                    // ms, about 1000 ms after the text has faded.
                    duration = 4000L
                }.also { animatorSet ->
                    animatorSet.doOnEnd {
                        onEnd?.invoke()
                    }
                    animatorSet.start()
                }
            }
        }
    }

    override fun loadImages() {
        super.loadImages()
        // Nine drawables, one per image view; clearImages releases the same nine views.
        loadImage(R.drawable.intro_main_screen, binding.ivMainScreen)
        loadImage(R.drawable.page_runspace_screen_2, binding.ivScreen1)
        loadImage(R.drawable.page_runspace_screen_1, binding.ivScreen2)
        loadImage(R.drawable.intro_screen_3, binding.ivScreen3)
        loadImage(R.drawable.intro_screen_4, binding.ivScreen4)
        loadImage(R.drawable.intro_screen_5, binding.ivScreen5)
        loadImage(R.drawable.intro_screen_6, binding.ivScreen6)
        loadImage(R.drawable.intro_screen_7, binding.ivScreen7)
        loadImage(R.drawable.intro_screen_8, binding.ivScreen8)
    }

    override fun clearImages() {
        super.clearImages()
        clearImage(binding.ivMainScreen)
        clearImage(binding.ivScreen1)
        clearImage(binding.ivScreen2)
        clearImage(binding.ivScreen3)
        clearImage(binding.ivScreen4)
        clearImage(binding.ivScreen5)
        clearImage(binding.ivScreen6)
        clearImage(binding.ivScreen7)
        clearImage(binding.ivScreen8)
    }

    private fun setupAnimationTriggeredViewState() {
        // Guard: once viewState is ANIMATION_TRIGGERED, later calls return immediately.
        with(viewState) {
            if (this == ViewState.ANIMATION_TRIGGERED) {
                return
            }
        }

        binding.clBackground.let { background ->
            startZoomInAnimation(background, 1f, 1f, 4f)
        }

        // Restores the title and subtitle to normal size and full opacity, undoing the zoom and
        // fade from startTextAnimation.
        binding.tvTitle.let { title ->
            title.scaleX = 1f
            title.scaleY = 1f
            title.alpha = 1f
        }
        binding.tvSubtitle.let { subtitle ->
            subtitle.scaleX = 1f
            subtitle.scaleY = 1f
            subtitle.alpha = 1f
        }
        viewState = ViewState.ANIMATION_TRIGGERED
    }
}
