package com.example.GBIapp.helpers

import android.widget.HorizontalScrollView

/**
 * Slowly scrolls a HorizontalScrollView whose content is wider than itself, like a marquee: it
 * waits delayBeforeScroll, moves one pixel every speed milliseconds to the end, waits
 * delayBetweenLoops, jumps back to the start and goes again. It stops once the view is detached.
 */
object MarqueeHelper {

    fun applyHorizontalScroll(
        scrollView: HorizontalScrollView,
        speed: Long,
        delayBeforeScroll: Long,
        delayBetweenLoops: Long
    ) {
        val step = object : Runnable {
            override fun run() {
                if (!scrollView.isAttachedToWindow) return
                val content = scrollView.getChildAt(0) ?: return
                val maxScroll = content.width - scrollView.width
                when {
                    // Nothing to scroll: look again later, the text may still change.
                    maxScroll <= 0 -> scrollView.postDelayed(this, delayBetweenLoops)
                    scrollView.scrollX >= maxScroll -> scrollView.postDelayed({
                        scrollView.scrollTo(0, 0)
                        scrollView.postDelayed(this, delayBeforeScroll)
                    }, delayBetweenLoops)
                    else -> {
                        scrollView.scrollBy(1, 0)
                        scrollView.postDelayed(this, speed)
                    }
                }
            }
        }
        scrollView.postDelayed(step, delayBeforeScroll)
    }
}
