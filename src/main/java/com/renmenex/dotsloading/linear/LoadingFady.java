/*
 * Loading indicator that fades its child dots one after another. Settings come from XML attributes
 * or setters, and each setter stores its value and reruns c, which hands the stored fields to the
 * base class. The first layout starts animateDots. Its passes alternate between dimming every dot
 * to 0.2 alpha and raising it back to 1, and the last animator of each pass starts the next one.
 */
package com.renmenex.dotsloading.linear;

import aj.a_2;
import aj.b_2;
import aj.c_2;
import aj.e_2;
import aj.f_2;
import aj.g_2;
import aj.h_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class LoadingFady extends a_2 {

    private int dotsCount = 3;
    /**
     * Set on first layout so that the animation loop starts only once.
     */
    boolean started = false;
    private int dotSize = 20;
    private int duration = 350;
    private int color = e_2.a;
    private b_2 validator;
    /**
     * One animator per dot from the latest pass; a new array replaces it whenever a new pass
     * begins.
     */
    private ObjectAnimator[] animators;

    private f_2 sizeConverter;

    public LoadingFady(Context context, AttributeSet attrs) {
        super(context, attrs);
        c(context, attrs, dotSize, dotsCount, color);
    }

    @Override
    protected void c(Context context, AttributeSet attrs, int bigDotSize, int bigDotCount, int datacolor) {
        sizeConverter = new g_2();
        validator = new c_2();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, zi.a_2.F);
            setColor(typedArray.getColor(zi.a_2.G, e_2.a));
            setDuration(typedArray.getInt(zi.a_2.I, 350));
            setDotsCount(typedArray.getInt(zi.a_2.H, 3));
            setSize(typedArray.getDimensionPixelSize(zi.a_2.J, 20));
        }
        super.c(context, attrs, dotSize, dotsCount, color);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animators != null) {
            for (int i = 0; i < animators.length; i++) {
                // Listeners come off before end(), since end() fires onAnimationEnd and the last
                // dot's listener would otherwise start a new pass.
                if (animators[i].isStarted()) {
                    animators[i].removeAllListeners();
                    animators[i].end();
                    animators[i].cancel();
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!started) {
            started = true;
            animateDots(true);
        }
    }

    private void animateDots(final boolean animate) {
        animators = new ObjectAnimator[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("alpha", 0.2f);
            PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofFloat("alpha", 1f);
            if (!animate) {
                pvhY = pvhY2;
            }
            animators[i] = ObjectAnimator.ofPropertyValuesHolder(getChildAt(i), pvhY);
            animators[i].setRepeatCount(0);
            animators[i].setRepeatMode(ValueAnimator.REVERSE);
            animators[i].setDuration(duration);
            // Dot i waits duration*i ms, so with 350 ms and 3 dots the delays are 0, 350 and 700
            // and the pass finishes at 1050 ms.
            animators[i].setStartDelay(duration * i);
            animators[i].start();
        }
        // The last dot starts latest and every dot has the same duration, so its end marks the end
        // of the whole pass.
        animators[dotsCount - 1].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateDots(!animate);
            }
        });
    }

    public void setDotsCount(int val) {
        if (validator.b(val)) {
            dotsCount = val;
            c(getContext(), null, 20, 3, e_2.a);
        }
    }

    public void setSize(int val) {
        dotSize = val;
        c(getContext(), null, 20, 3, e_2.a);
    }

    private void setSize(h_2 size) {
        dotSize = sizeConverter.a(size);
        c(getContext(), null, 20, 3, e_2.a);
    }

    public void setColor(int dataColor) {
        color = dataColor;
        c(getContext(), null, 20, 3, e_2.a);
    }

    public void setDuration(int val) {
        if (validator.a(val)) {
            duration = val;
            c(getContext(), null, 20, 3, e_2.a);
        }
    }
}
