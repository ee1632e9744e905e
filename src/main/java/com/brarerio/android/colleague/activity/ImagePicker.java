package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Picks a picture from the gallery for the teacher share screens. With crop set, the picture is
 * cut to the aspect aspectX:aspectY and scaled to outputX x outputY. The file goes to the owner:
 * the share form's cover (ActivityTeacherShareMain), or the link thumbnail / an image slot of
 * ActivityJBCreateShareTeacher.
 */
public class ImagePicker {

	/**
	 * onActivityResult ignores any other request code, so the owning activity must not use this
	 * one for another request.
	 */
	static final int REQUEST_PICK = 0x0b;

	final Activity activity;
	final boolean crop;
	final int outputX, outputY, aspectX, aspectY;
	/** Image slot the next picture fills (ActivityJBCreateShareTeacher's grid). */
	int slot;
	/** The last picture picked. */
	File file;

	public ImagePicker(Activity activity, boolean crop, int outputX, int outputY, int aspectX,
			int aspectY) {
		this.activity = activity;
		this.crop = crop;
		this.outputX = outputX;
		this.outputY = outputY;
		this.aspectX = aspectX;
		this.aspectY = aspectY;
	}

	/** Opens the gallery; the picture will fill the given slot. */
	public void pick(int slot) {
		// Kept across the gallery round trip; deliver passes it to addImagePaths.
		this.slot = slot;
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_PICK);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and results without a Uri are dropped silently, and nothing is
		// delivered.
		if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null
				|| data.getData() == null) {
			return;
		}
		File file = save(data.getData());
		if (file != null) {
			deliver(file);
		}
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		onActivityResult(requestCode, resultCode, data);
	}

	/** Copies the picture into the app's cache, cropped when asked; null when it can't be read. */
	private File save(Uri uri) {
		try {
			InputStream in = activity.getContentResolver().openInputStream(uri);
			// decodeStream gives null for data it cannot read as a picture; then no file is
			// written.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap == null) {
				return null;
			}
			// A zero or negative aspect skips the cut, which also keeps cut from dividing by zero.
			if (crop && aspectX > 0 && aspectY > 0) {
				bitmap = cut(bitmap);
			}
			// A millisecond time in the name gives each pick its own file, so an earlier pick's
			// file is not overwritten.
			File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
			OutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The centre part of the picture with the wanted aspect, scaled to the output size. */
	private Bitmap cut(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Cross-multiplied to compare aspects without fractions. For 4000x3000 at 1:1, the width
		// becomes 3000 and the x offset is 500. For 1000x1000 at 16:9, the height becomes
		// 1000*9/16 = 562 after integer division.
		if (width * aspectY > height * aspectX) {
			width = height * aspectX / aspectY;
		} else {
			height = width * aspectY / aspectX;
		}
		Bitmap part = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
				(bitmap.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
		// A zero or negative output size leaves the cut at its own size.
		if (outputX > 0 && outputY > 0) {
			part = Bitmap.createScaledBitmap(part, outputX, outputY, true);
		}
		return part;
	}

	private void deliver(File file) {
		this.file = file;
		// The owner's type decides where the file goes; other activities only get this.file.
		if (activity instanceof ActivityTeacherShareMain) {
			ActivityTeacherShareMain main = (ActivityTeacherShareMain) activity;
			main.imageFile = file;
			main.coverImage.setImageBitmap(main.loadBitmap(file.getPath()));
		} else if (activity instanceof ActivityJBCreateShareTeacher) {
			ActivityJBCreateShareTeacher share = (ActivityJBCreateShareTeacher) activity;
			// Compared by identity: the link picker fills the thumbnail, and any other picker
			// fills a grid slot.
			if (this == share.linkPicker) {
				share.attachImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			} else {
				Vector<String> files = new Vector<String>();
				files.add(file.getPath());
				share.addImagePaths(slot, files);
			}
			share.valid = true;
		}
	}
}
