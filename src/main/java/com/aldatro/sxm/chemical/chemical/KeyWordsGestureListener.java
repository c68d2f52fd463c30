/*
 * Interprets gestures on the random keyword screen. A long press opens a dialog of three keyword
 * galleries, and a scroll refills the keyword flow and shows it in a mode that depends on
 * direction. A single tap closes the activity, and the other callbacks only log.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.AlertDialog;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.adapter.FormulaKeywordAdapter;
import com.aldatro.sxm.chemical.chemical.adapter.ElementLabelAdapter;
import com.aldatro.sxm.chemical.chemical.adapter.MetalSeriesAdapter;
import com.aldatro.sxm.chemical.chemical.utils.ArrayUtils;
import com.aldatro.sxm.chemical.global.LogUtil;

final class KeyWordsGestureListener implements GestureDetector.OnGestureListener
{    
   final RandomKeyWordsActivity activity;

   KeyWordsGestureListener(final RandomKeyWordsActivity activity){
      this.activity   = activity;
   }

 @Override
 public final boolean onDown(MotionEvent e){
	 LogUtil.log("chemicallog", "RandomKeyWordsActivity-->onDown");
	   return false; 
	 }

   @Override
   public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
   { LogUtil.log("chemicallog", "RandomKeyWordsActivity-->onFling");
      return true; }

   @Override
   public final void onLongPress(MotionEvent e) {
	   LogUtil.log("chemicallog", "RandomKeyWordsActivity-->onLongPress");
      final LayoutInflater li = activity.getLayoutInflater();

      // The galleries are looked up inside this freshly inflated layout, so every long press
      // builds a new set that exists only within its dialog.
      final LinearLayout formulaspool   = (LinearLayout) li.inflate(R.layout.elformulagallery, null);

      final Gallery   elSymbolsGallery    = (Gallery) formulaspool.findViewById(R.id.elgallery);
      final Gallery   elementarySubstanceGallery   = (Gallery) formulaspool.findViewById(R.id.elementary_substancegallery);
      final Gallery   formulasGallery     = (Gallery) formulaspool.findViewById(R.id.compound_gallery);

      // Each static pool is rebuilt from the matching adapter's array plus a fixed heading string
      // and is replaced on every long press. GalleryItemClickListener treats gallery position 0
      // differently from the rest.
      RandomKeyWordsActivity.keywordPoolA = ArrayUtils.prependString(ElementLabelAdapter.elementLabels, "\u5316\u5b66\u5143\u7d20");
      elSymbolsGallery.setAdapter(new ElementLabelAdapter(activity));

      RandomKeyWordsActivity.keywordPoolB = ArrayUtils.prependString(MetalSeriesAdapter.metals, "\u5316\u5b66\u5355\u8d28");
      elementarySubstanceGallery.setAdapter(new MetalSeriesAdapter(activity));

      RandomKeyWordsActivity.keywordPoolC = ArrayUtils.prependString(FormulaKeywordAdapter.formulas, "\u5316  \u5408  \u7269");
      formulasGallery.setAdapter(new FormulaKeywordAdapter(activity));

      // show() comes first so the dialog's window exists; the gravity, size and content set
      // afterwards then apply to the shown dialog.
      final AlertDialog formulas = new AlertDialog.Builder(activity).create();
      formulas.show();
      formulas.getWindow().setGravity(Gravity.NO_GRAVITY);
      formulas.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
      formulas.setContentView(formulaspool);
      formulas.setCanceledOnTouchOutside(true); 
      
      // Each gallery gets its own listener instance, and all three route taps the same way.
      elSymbolsGallery.setOnItemClickListener(new GalleryItemClickListener(activity));
      elementarySubstanceGallery.setOnItemClickListener(new GalleryItemClickListener(activity));
      formulasGallery.setOnItemClickListener(new GalleryItemClickListener(activity));     
   }

   @Override
   public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { 
	   LogUtil.log("chemicallog", "RandomKeyWordsActivity-->onScroll");
      // Every scroll event clears and refills the flow from RandomKeyWordsActivity.formulas, so a
      // single drag rebuilds it many times.
      activity.keywordsFlow.clearKeywords();
      RandomKeyWordsActivity.fillFlowRandomly(activity.keywordsFlow, RandomKeyWordsActivity.formulas);
      // Direction comes from start y minus current y. From 400 to 300 gives 100, above .5, so mode
      // 1; from 300 to 400 gives -100, so mode 2. A difference of exactly .5, or a step with
      // |distanceY| of .5 or less, shows neither.
      if(e1.getY()-e2.getY()>.5 && Math.abs(distanceY)>.5) activity.keywordsFlow.showKeywords(1);
      if(e1.getY()-e2.getY()<.5 && Math.abs(distanceY)>.5) activity.keywordsFlow.showKeywords(2);
      return true;   
   } public final void onShowPress(MotionEvent e) {
	   LogUtil.log("chemicallog", "RandomKeyWordsActivity-->onShowPress");
	   }

   @Override
   public final boolean onSingleTapUp(MotionEvent e) {
	   LogUtil.log("chemicallog", "RandomKeyWordsActivity-->onSingleTapUp");
	  // Any single tap ends the activity.
	  activity.finish();
      return false;
   }
}
