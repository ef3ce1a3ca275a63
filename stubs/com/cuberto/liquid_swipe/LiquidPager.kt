// Stand-in for com.cuberto.liquid_swipe.LiquidPager, which no registry serves: a plain ViewPager.
// The liquid swipe between pages is rendering and is not rebuilt.
package com.cuberto.liquid_swipe

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class LiquidPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
