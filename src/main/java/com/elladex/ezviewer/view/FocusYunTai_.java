/*
 * Subclass of FocusYunTai that binds its annotated fields and click handlers. Each constructor
 * registers the instance as a listener on its own OnViewChangedNotifier. onFinishInflate then
 * inflates focus_yuntai into the view once and fires that notifier. That runs onViewChanged, which
 * looks up children by id, attaches the plus and minus click listeners and calls initViews. The
 * build factories create an instance and call onFinishInflate themselves, so views made in code
 * reach the same bound state.
 */
package com.elladex.ezviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FocusYunTai_ extends FocusYunTai
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate runs both from build and from
     * the framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * A notifier owned by this instance: init_ registers this view on it, and onFinishInflate
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FocusYunTai_(Context context) {
        super(context);
        init_();
    }

    public FocusYunTai_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FocusYunTai_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static FocusYunTai build(Context context, AttributeSet attrs) {
        FocusYunTai_ instance = new FocusYunTai_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.focus_yuntai, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Super is called on every pass, even when the layout was already inflated.
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped in only for the registration and then restored. This puts
        // the listener on this instance's notifier and leaves whatever notifier was current in
        // place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FocusYunTai build(Context context, AttributeSet attrs, int defStyle) {
        FocusYunTai_ instance = new FocusYunTai_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static FocusYunTai build(Context context) {
        FocusYunTai_ instance = new FocusYunTai_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups may return null when an id is absent from the layout, and each field is assigned
        // whatever was found.
        rightup = hasViews.findViewById(R.id.imageView4);
        leftdown = hasViews.findViewById(R.id.imageView5);
        focusLayout = ((ViewGroup) hasViews.findViewById(R.id.focusLayout));
        left = hasViews.findViewById(R.id.imageViewleft);
        right = hasViews.findViewById(R.id.imageViewright);
        up = hasViews.findViewById(R.id.imageViewup);
        down = hasViews.findViewById(R.id.imageViewdown);
        rightdown = hasViews.findViewById(R.id.imageView6);
        leftup = hasViews.findViewById(R.id.imageView3);
        {
            View view = hasViews.findViewById(R.id.deletefocus);
            // A missing button simply gets no listener.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickMinusBtn();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.addfocus);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickAddBtn();
                    }
                });
            }
        }
        // Runs the @AfterViews method only after all fields and listeners are in place.
        initViews();
    }

}
