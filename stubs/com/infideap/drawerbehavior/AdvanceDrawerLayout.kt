// Stand-in for com.infideap.drawerbehavior.AdvanceDrawerLayout, which no registry serves: a
// DrawerLayout that scales, rounds and raises its content view while a drawer slides, by the
// values set for that drawer's gravity.
package com.infideap.drawerbehavior

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout

class AdvanceDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs) {

    private class Setting(var scale: Float = 1f, var radius: Float = 0f, var elevation: Float = 0f)

    private val settings = HashMap<Int, Setting>()

    /** The content's corner radius at the current slide offset. */
    private var contentRadius = 0f

    private val roundedOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) =
            outline.setRoundRect(0, 0, view.width, view.height, contentRadius)
    }

    init {
        addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                val setting = settings[side((drawerView.layoutParams as LayoutParams).gravity)] ?: return
                val content = children.first { (it.layoutParams as LayoutParams).gravity == Gravity.NO_GRAVITY }
                val scale = 1f - (1f - setting.scale) * slideOffset
                content.scaleX = scale
                content.scaleY = scale
                content.elevation = setting.elevation * slideOffset
                contentRadius = setting.radius * slideOffset
                content.outlineProvider = roundedOutline
                content.clipToOutline = true
                content.invalidateOutline()
            }
        })
    }

    fun setViewScale(gravity: Int, scale: Float) {
        setting(gravity).scale = scale
    }

    fun setRadius(gravity: Int, radius: Float) {
        setting(gravity).radius = radius
    }

    fun setViewElevation(gravity: Int, elevation: Float) {
        setting(gravity).elevation = elevation
    }

    /** The drawer of this gravity slides with the content effects, at their neutral values until set. */
    fun useCustomBehavior(gravity: Int) {
        setting(gravity)
    }

    private fun setting(gravity: Int) = settings.getOrPut(side(gravity)) { Setting() }

    private fun side(gravity: Int) =
        GravityCompat.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
}
