/*
 * Touch listener tied to a VideoControllerView; onTouch returns false for every event, so no touch
 * is consumed and the view's own touch handling still runs.
 */
package pririrex.saxxvideo.sxvideoplayer.neno_videoplayer;

import android.view.MotionEvent;
import android.view.View;

class ControllerTouchListener implements View.OnTouchListener {
final VideoControllerView controller;

    ControllerTouchListener(VideoControllerView videoControllerView) {
        controller=videoControllerView;
    }

    @SuppressWarnings("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction()!=MotionEvent.ACTION_UP){
            event.getAction();
        }
   return false;
    }
}
