/*
 * Opens the tapped keyword through RandomKeyWordsActivity.openChemical; the clicked view must be a
 * TextView, since it is cast before use.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;
import android.widget.TextView;

final class KeyWordClickListener implements View.OnClickListener
{  
   final RandomKeyWordsActivity activity; 
   
   KeyWordClickListener(final RandomKeyWordsActivity activity){
      this.activity   = activity;
   }

   @Override public final void onClick(final View v)
   {  
      final TextView keyword = (TextView) v; RandomKeyWordsActivity.openChemical(activity, keyword);
   } 
}
