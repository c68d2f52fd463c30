/*
 * Starts the app from its launcher entry under Robolectric and follows each screen it starts. It
 * then prints the visible texts of the last screen and draws that screen's decor view into a PNG.
 * The phone data folder is linked before launch so the app finds its prefs on the path it uses.
 */
package com.aldatro.sxm.chemical;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import com.aldatro.sxm.chemical.chemical.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): runs the app from its launcher entry under Robolectric, as a phone's launcher would,
 * lets the splash hand over, prints the texts of the first screen and saves it as target/first-screen.png.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		AppTestCase.usePhoneDataFolder();
		Activity screen = AppTestCase.launch();
		System.out.println("Screen: " + screen.getClass().getName());
		View root = screen.getWindow().getDecorView();
		printTexts(root);
		// The bitmap takes the decor view's laid-out size. A width or height of zero would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/first-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + png.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// A view that is invisible or gone is skipped together with its whole subtree, so hidden
		// texts never print.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Any TextView subclass, buttons included, prints only when its text is non-empty.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
