/*
 * Shows a splash image stretched to a size fixed at construction: the constructor decodes and
 * scales the bitmap once, and onDraw paints it at the view's top-left corner.
 */
package com.LORROTEC;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public class SplashScreenCustom extends View {
    private Bitmap splash;
    
    public SplashScreenCustom(Context context, int width, int height){
    	super(context);
    	initSplashImage(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	if (splash != null)
    		canvas.drawBitmap(splash, 0, 0, null);
    }
    
    private void initSplashImage(int width, int height) {
	    BitmapFactory.Options opts = new BitmapFactory.Options();
	    opts.inDither = true;
	    opts.inPreferredConfig = Bitmap.Config.RGB_565;
	    Bitmap rawSplash = BitmapFactory.decodeResource(getResources(), R.drawable.splash, opts);
	    // Scaling to exactly width by height ignores the image's aspect ratio; filtering smooths
	    // the resampled pixels.
	    splash = Bitmap.createScaledBitmap(rawSplash, width, height, true);
    }
    
    
    
    
}
