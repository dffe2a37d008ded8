/*
 * Runnable that sets Indo_Start_Activity's backPressedOnce flag back to false when it runs.
 */
package pririrex.saxxvideo.sxvideoplayer;

class ResetFlagTask implements Runnable {
    final Indo_Start_Activity activity;

    ResetFlagTask(Indo_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
