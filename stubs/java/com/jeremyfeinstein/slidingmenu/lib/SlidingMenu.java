package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Stand-in for the SlidingMenu library's SlidingMenu view: the app only declares fields of this
 * type and never creates or calls one.
 */
public class SlidingMenu {
}
