/*
 * An ImageView that sends its touches through a GestureDetector driven by ViewGestureListener,
 * which reaches back to the owning ChemicalActivity through the activity field.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

final class GestureImageView extends ImageView {
    final ChemicalActivity activity;
    private GestureDetector gestureDetector;
    public GestureImageView(ChemicalActivity activity,Context context) {
        super(context);
        this.activity=activity;
        gestureDetector = new GestureDetector(context,new ViewGestureListener(this));
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
      /* Defer event handling to the gesture detector */
      boolean ret = gestureDetector.onTouchEvent(event);
      // Only events the detector leaves unconsumed fall through to ImageView's own handling, such
      // as a tap-up for which onSingleTapUp returns false.
      if (!ret) {
        ret = super.onTouchEvent(event);
      }
      return ret;
    }
}
