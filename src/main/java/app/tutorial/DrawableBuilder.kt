/*
 * Collects drawing options for a view on top of BaseOptions: resource ids for icons and colors, a
 * tint with an opacity, and a gradient background. The icon getters and the start and secondary
 * color getters resolve their ids against the context through BackgroundFactory and ColorResolver
 * on each call, and return null while the id is unset. configure and gradientBackground return the
 * builder itself, so calls can be chained.
 */
package app.tutorial

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ui.BaseOptions
import common.BackgroundFactory
import common.ColorResolver

class DrawableBuilder @SuppressLint("ResourceType") constructor(context: Context) :
    BaseOptions<DrawableBuilder>(context) {
    private var background: Drawable? = null

    @DrawableRes
    private var iconRes: Int? = null

    @DrawableRes
    private var startIconRes: Int? = null

    @ColorRes
    private var startColorRes: Int? = null

    @ColorRes
    private var secondaryColorRes: Int? = null

    @ColorRes
    private var tertiaryColorRes: Int? = null

    @ColorRes
    private var endIconColorRes: Int? = null

    @ColorInt
    fun getTint(): Int? = _tint

    private var _tint: Int? = null

    fun getOpacity(): Int = _opacity

    /**
     * Stays 100 until configure sets it; no range is checked here.
     */
    private var _opacity: Int = 100

    fun getStartIcon(): Drawable? {
        // A new drawable is created on each call; nothing is cached.
        return startIconRes?.let { BackgroundFactory.create(context, startIconRes!!) }
    }

    fun getIcon(): Drawable? {
        return iconRes?.let { BackgroundFactory.create(context, iconRes!!) }
    }

    override fun getBackground(): Drawable? {
        return background
    }

    fun getStartColor(): Int? {
        return startColorRes?.let { ColorResolver.color(context, startColorRes!!) }
    }

    fun getSecondaryColor(): Int? {
        return secondaryColorRes?.let { ColorResolver.color(context, secondaryColorRes!!) }
    }

    // Returns the raw resource id, not a resolved color
    fun getTertiaryColor(): Int? {
        return tertiaryColorRes
    }

    // Returns the raw resource id, not a resolved color
    fun getEndColor(): Int? {
        return endIconColorRes
    }

    fun configure(@ColorInt newColor: Int, newOpacity: Int): DrawableBuilder {
        this._tint = newColor
        this._opacity = newOpacity
        return this
    }

    fun gradientBackground(@ColorRes vararg colors: Int): DrawableBuilder {
        // With no colors the builder is returned unchanged, keeping any background set earlier.
        if (colors.isEmpty()) return this
        val gradient: GradientDrawable = GradientDrawable()
        // A single color is doubled so the gradient has two stops
        val buildColors: IntArray =
            if (colors.size < 2) {
                intArrayOf(
                    colors[0],
                    colors[0]
                )
            } else {
                colors
            }

        val resolvedColors = mutableListOf<Int>()
        // Stops keep the argument order, so the first id becomes the start color of the top-right
        // to bottom-left gradient.
        for (colorRes in buildColors) {
            resolvedColors.add(ColorResolver.color(context, colorRes))
        }

        gradient.colors = resolvedColors.toIntArray()
        gradient.orientation = GradientDrawable.Orientation.TR_BL
        gradient.cornerRadius = 100.0f
        // Replaces any earlier background, which getBackground then returns.
        this.background = gradient
        return this
    }

}
