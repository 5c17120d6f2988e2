/*
 * Holds one menu row: a command id, its label, its icon, and whether its phrase is set.
 */
package com.LORROTEC;

import android.graphics.Bitmap;

public class ListAdapterItem {
    public int id;
	public String name;
	public Bitmap image;
    public boolean filled;
    
    public ListAdapterItem(int commandId, String theName, Bitmap theImage, boolean set) {
    	id = commandId;
    	name = theName;
    	image = theImage;
    	filled = set;
    }
}
