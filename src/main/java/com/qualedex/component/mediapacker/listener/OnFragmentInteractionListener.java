/*
 * Callback with one no-argument method that signals a click.
 */
package com.qualedex.component.mediapacker.listener;

public interface OnFragmentInteractionListener {
    void onClick();
}
