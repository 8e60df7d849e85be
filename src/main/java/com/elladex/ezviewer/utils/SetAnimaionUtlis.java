/*
 * Attaches the "out" or "in" AnimationSet from the anim resources to a view.
 */
package com.elladex.ezviewer.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.lenovo.app.phone.mobilelenovo.R;

public class SetAnimaionUtlis {
    public static void setAnimation(Context mContexts, View view) {
        AnimationSet mAnimationSet = (AnimationSet) AnimationUtils.loadAnimation(mContexts, R.anim.animationout);
        // setAnimation only attaches the animation to the view. It does not start it here.
        view.setAnimation(mAnimationSet);

    }

    public static void setAnimationin(Context mContexts, View view) {
        AnimationSet mAnimationSet = (AnimationSet) AnimationUtils.loadAnimation(mContexts, R.anim.animationin);
        view.setAnimation(mAnimationSet);
    }
}
