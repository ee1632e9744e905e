/*
 * Bundles a PhotoWall object with an image path string as two public mutable fields.
 */
package com.brarerio.android.colleague.model;

public class PhotoWallAll {
	public PhotoWall photoWall;
	public String imagePath;
}
