/*
 * Empty View subclass enhanced by AndroidAnnotations that draws and lays out nothing of its own;
 * it mainly exposes public hide-menu and show-menu action strings. It has only a Context
 * constructor, so it cannot be inflated from XML.
 */
package com.jeremyfeinstein.slidingmenu.lib.sideview;

import android.content.Context;
import android.view.View;

import org.androidannotations.annotations.EView;

@EView
public class SlideMenuRightView extends View {

    // Action to hide menu
    public static final String ACTION_HIDE_MENU = "action_hide_menu";
    // Action to show menu
    public static final String ACTION_SHOW_MENU = "action_show_menu";
    private static final String MENU1 = "mention_message";
    private static final String MENU2 = "mention";
    private static final String MENU3 = "no_interenet";
    private static final String MENU4 = "openSip";
    private static final String MENU5 = "closeSip";

    public SlideMenuRightView(Context context) {
        super(context);
    }

}
