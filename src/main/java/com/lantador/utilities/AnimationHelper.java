/*
 * Static factories that each build a new 350 ms view animation. The slide pairs move a view one
 * parent width in from, or out to, the left or right. The "shield" variants add scaling to and
 * from 20% plus a fade. The fade pair changes only opacity, with the fade-in delayed by one
 * duration. Each call returns a fresh AnimationSet, so one animation is never shared between
 * views.
 */
package com.lantador.utilities;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    private static final int ANIMATION_DURATION = 350;

    public static Animation inFromRightShieldAnimation() {
        // Passing true shares the set's interpolator with every child animation, so the translate,
        // scale and alpha steps all accelerate together.
        AnimationSet animationSet = new AnimationSet(true);

        // With RELATIVE_TO_PARENT, 1.0 means one full parent width. The view starts just off the
        // right edge and ends at its own position, with no vertical movement.
        TranslateAnimation translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f);
        animationSet.addAnimation(translateAnimation);

        // Grows from 20% to full size, pivoting on the parent's right edge at mid-height. It seems
        // to expand out of the side it enters from.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        animationSet.addAnimation(alphaAnimation);

        // Setting the duration on the set applies it to all three children, so movement, scale and
        // fade finish together.
        animationSet.setDuration(ANIMATION_DURATION);
        // Starts slowly and speeds up toward the end of the 350 ms.
        animationSet.setInterpolator(new AccelerateInterpolator());
        return animationSet;
    }

    public static Animation outToLeftShieldAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f);
        animationSet.addAnimation(translateAnimation);

        // Shrinks to 20% around the parent's left edge, the side the view leaves toward. Each out
        // animation pivots on the edge it exits by.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setInterpolator(new AccelerateInterpolator());
        return animationSet;
    }

    public static Animation inFromLeftShieldAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f);
        animationSet.addAnimation(translateAnimation);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setInterpolator(new AccelerateInterpolator());
        return animationSet;
    }

    public static Animation outToRightShieldAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f);
        animationSet.addAnimation(translateAnimation);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.5f);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation( 1.0f, 0.0f);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setInterpolator(new AccelerateInterpolator());
        return animationSet;
    }

    /**
     * The plain slides move the view only, with no scale or fade, at the same duration and
     * acceleration as the shield variants.
     */
    public static Animation inFromRightAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_PARENT,  +1.0f,
                                                                        Animation.RELATIVE_TO_PARENT,  0.0f,
                                                                        Animation.RELATIVE_TO_PARENT,  0.0f,
                                                                        Animation.RELATIVE_TO_PARENT,   0.0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setInterpolator(new AccelerateInterpolator());
        return animationSet;
    }

    public static Animation outToLeftAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setInterpolator(new AccelerateInterpolator());
        return animationSet;
    }

    public static Animation inFromLeftAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setInterpolator(new AccelerateInterpolator());
        return animationSet;
    }

    public static Animation outToRightAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation( Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setInterpolator(new AccelerateInterpolator());
        return animationSet;
    }

    public static Animation fadeInAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Delaying the fade-in by one full duration means that, when started together with
        // fadeOutAnimation, the incoming view begins to appear only once the outgoing one has
        // faded out. The whole fade-in spans 700 ms.
        alphaAnimation.setStartOffset(ANIMATION_DURATION);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(ANIMATION_DURATION);
        return animationSet;
    }

    public static Animation fadeOutAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(ANIMATION_DURATION);
        return animationSet;
    }
}
