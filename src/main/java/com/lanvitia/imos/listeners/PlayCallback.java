package com.lanvitia.imos.listeners;

/**
 * Callback set on ShuZiGestureListener; it declares no methods.
 */
public interface PlayCallback
{
}
