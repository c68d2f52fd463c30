/*
 * Handles taps in the keyword galleries: the first item only gets a random background color, and
 * any other item is opened through RandomKeyWordsActivity.openChemical.
 */
package com.aldatro.sxm.chemical.chemical;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Random;

/* package */ final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{   
   final RandomKeyWordsActivity activity;

   GalleryItemClickListener(final RandomKeyWordsActivity activity){
      this.activity   = activity;
   } 
   
   @Override @SuppressWarnings("rawtypes")
   public final void onItemClick(final AdapterView gallery, final View listItem, final int listItemIndex, final long id)
   {    
      final TextView label = (TextView) listItem;
      
      // nextInt(0XFF) returns 0 to 254, so each channel tops out at 254. The cast above assumes
      // every gallery item is a TextView.
      if(listItemIndex == 0) label.setBackgroundColor(Color.rgb(new Random().nextInt(0XFF), new Random().nextInt(0XFF), new Random().nextInt(0XFF))); 
      else RandomKeyWordsActivity.openChemical(activity, label);
   }
}
