package com.d.a.b;

import android.graphics.Bitmap;

/**
 * Stand-in for Universal Image Loader's DisplayImageOptions under its half-deobfuscated name:
 * the same options as d_2; its Builder is f_2 with the names its callers use.
 */
public class DisplayImageOptions extends d_2 {

	DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions real) {
		super(real);
	}

	public static class Builder extends f_2 {

		@Override
		public Builder a(int imageRes) {
			super.a(imageRes);
			return this;
		}

		@Override
		public Builder c(int imageRes) {
			super.c(imageRes);
			return this;
		}

		@Override
		public Builder b(boolean cacheInMemory) {
			super.b(cacheInMemory);
			return this;
		}

		@Override
		public Builder c(boolean cacheOnDisk) {
			super.c(cacheOnDisk);
			return this;
		}

		@Override
		public Builder d(boolean considerExif) {
			super.d(considerExif);
			return this;
		}

		@Override
		public Builder d(int delayMillis) {
			super.d(delayMillis);
			return this;
		}

		@Override
		public Builder a(Bitmap.Config config) {
			super.a(config);
			return this;
		}

		public Builder bitmapConfig(Bitmap.Config config) {
			return a(config);
		}

		/** the constants come from com.d.a.b.a.ImageScaleType */
		public Builder imageScaleType(
				com.nostra13.universalimageloader.core.assist.ImageScaleType type) {
			super.a(type);
			return this;
		}

		@Override
		public DisplayImageOptions a() {
			return new DisplayImageOptions(real.build());
		}

		public DisplayImageOptions build() {
			return a();
		}
	}
}
