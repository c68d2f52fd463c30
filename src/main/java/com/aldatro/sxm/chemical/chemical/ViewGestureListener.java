/*
 * Gesture callbacks for GestureImageView. Most only log, and onDown, onFling and onScroll report
 * the event as handled. A single tap builds an android.resource URI from
 * ChemicalActivity.selectedImageId and decodes that image through the content resolver. It then
 * sets the image as the root layout's background and closes the image switch dialog. The
 * intermediate objects are kept in fields of the owning activity.
 */
package com.aldatro.sxm.chemical.chemical;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.aldatro.sxm.chemical.global.LogUtil;

import java.io.IOException;
import java.io.InputStream;

/*
 * 手势监听器。
 */
final class ViewGestureListener implements
GestureDetector.OnGestureListener {
  final GestureImageView imageView;
  ViewGestureListener(GestureImageView imageView) {
    this.imageView = imageView;
  }
    /*
     * 覆盖此方法使得以返回 true 来处理onFling事件
     */
    @Override
    public final boolean onDown(MotionEvent e) {
      // GestureImageView returns this value for the down event, and true keeps the rest of the
      // gesture coming to this view.
      LogUtil.log("chemicallog", "CheimcalActivity-->ViewGestureListener-->onDown(MotionEvent)");
        return true;
    }
    /*
     * 手指在屏幕上甩一下，屏幕就会滚动，这个手势会被捕捉到
     */
    @Override
    public final boolean onFling(MotionEvent e1,
    MotionEvent e2, float velocityX, float velocityY) {
      LogUtil.log("chemicallog", "ChemicalActivity-->ViewGestureListener-->onFling(MotionEvent)");
      return true;
    }
    /*
     * 长按动作的时候，会触发此动作而生成
     */
    @Override
    public final void onLongPress(MotionEvent e) {
      LogUtil.log("chemicallog", "ChemicalActivity-->ViewGestureListener-->onLongPress(MotionEvent)");
    }
  /*
     * 手指在触屏上滑动的时候，会出发此动作
     */
    @Override
    public final boolean onScroll(MotionEvent e1,
        MotionEvent e2, float distanceX, float distanceY) {
    // Logs the vertical travel since touch-down: e1 at y=300 and e2 at y=120 gives 180, which is
    // positive for an upward swipe.
    LogUtil.log("chemicallog", "ChemicalActivity-->ViewGestureListener-->onScroll(e1,e2,x,y): "+ e1.getY()+" - "+ e2.getY()+"="+ (e1.getY()-e2.getY()));
      return true;
    }
    /*
     * 手指按在触屏上，它的时间范围在按下起效，在长按之前。
     */
    @Override
    public final void onShowPress(MotionEvent e) {
      LogUtil.log("chemicallog", "CheimcalActivity-->ViewGestureListener-->onShowPress(MotionEvent)");
    }
    /*
     * 手指离开触屏那一刻，就会触发
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
      LogUtil.log("chemicallog", "CheimcalActivity-->ViewGestureListener-->onSingleTapup(MotionEvent)");
      ChemicalActivity.backgroundUriString = "android.resource://"
        + imageView.getResources().getResourcePackageName(ChemicalActivity.selectedImageId) + "/"
        + imageView.getResources().getResourceTypeName(ChemicalActivity.selectedImageId) + "/"
        + imageView.getResources().getResourceEntryName(ChemicalActivity.selectedImageId);
      // 得到ContentResolver。
      this.imageView.activity.contentResolver = this.imageView.activity.getContentResolver();
      this.imageView.activity.backgroundUri = Uri.parse(ChemicalActivity.backgroundUriString);
      // 构造解码器。
      this.imageView.activity.decodeOptions = new BitmapFactory.Options();
      imageView.activity.decodeOptions.inSampleSize = 1; // 默认的图片显示比例是1:1。
      // 解码图片。
      try (InputStream in = imageView.activity.contentResolver.
            openInputStream(imageView.activity.backgroundUri))
      {
        // try-with-resources closes the stream; on IOException, currentBitmap keeps its previous
        // value, and that bitmap is what gets applied.
        this.imageView.activity.currentBitmap = BitmapFactory.decodeStream(
            in, null,
            imageView.activity.decodeOptions);
      }
      catch (IOException e1)
      {
        e1.printStackTrace();
      }
      // 设置为背景。
      imageView.activity.backgroundDrawable = new BitmapDrawable(imageView.activity.currentBitmap);
      imageView.activity.rootLayout.setBackgroundDrawable(this.imageView.activity.backgroundDrawable);
      // 关闭对话框。
      this.imageView.activity.imgSwitchDialog.dismiss();
      // false marks the tap as not consumed, so GestureImageView passes the up event on to
      // ImageView's own handling.
      return false;
    }
}
