/*
 * Drives company sign-up through its form, a licence photo taken with a faked camera, and the
 * submit that registers the company. fill opens the screen with every text field and all three
 * pickers set. takeLicencePhoto then plays the camera: it writes a small JPEG into the file the
 * app asked for and returns RESULT_OK. MediaProvider is registered under the media store's
 * authority so the app's call there gets an answer. The first test follows the success path to the
 * login screen and checks that the server knows the new contact; the second checks form validation
 * and the server's duplicate refusal.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.AccountChatSupport.clickRow;
import static com.brarerio.android.colleague.AccountChatSupport.dialogList;
import static com.brarerio.android.colleague.AccountChatSupport.nextScreen;
import static com.brarerio.android.colleague.AccountChatSupport.open;
import static com.brarerio.android.colleague.AccountChatSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.ColleagueApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Company sign-up: the form, a licence photo from the camera, upload (savetype 03), registration. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInstructionRegisterEnterPriseTest {

	@Test
	public void registersTheCompanyWhoseContactCanThenActivate() throws Exception {
		TestBackend.start();
		ActivityInstructionRegisterEnterPrise screen = fill("13900070031");
		takeLicencePhoto(screen);
		// Submitting after both helpers have run should register the company and move to the login
		// screen.
		screen.findViewById(R.id.activity_enterprise_btn_submit).performClick();

		nextScreen(ActivityInstructionLogin.class);
		assertEquals("注册成功，请用手机号13900070031激活账户", ShadowToast.getTextOfLatestToast());
		// activation step one finds the new contact and its company
		TestBackend.Answer found = new TestBackend.Answer();
		// Looking up the contact's phone returns the short name typed in fill, which shows that
		// the registration was stored.
		ColleagueApi.getInstance().findUserIdByPhone("13900070031", "00", found);
		assertEquals("七号", TestBackend.await(found).success);
	}

	@Test
	public void showsTheFirstFormErrorAndTheServersRefusal() throws Exception {
		TestBackend.start();
		TestBackend.registerUser("13900070032", "pass0032");
		ActivityInstructionRegisterEnterPrise screen = fill("13900070032");

		// Submitting before any photo, with every text field and picker filled, leaves the licence
		// photo as the failing check; the toast is its entry in the error array.
		screen.findViewById(R.id.activity_enterprise_btn_submit).performClick();
		String[] errors = screen.getResources().getStringArray(R.array.enterprise_valid_err_msg);
		assertEquals(errors[8], ShadowToast.getTextOfLatestToast()); // no licence photo

		takeLicencePhoto(screen);
		screen.findViewById(R.id.activity_enterprise_btn_submit).performClick();
		// With a photo the form passes, and the server rejects a phone that already has an
		// account.
		waitUntil("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		// takeLicencePhoto drained the camera start from the application queue, so any start seen
		// here would come from submitting.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** The device's media store: the camera's output file is scanned before the camera starts. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Answers any call with the file named by arg as a file Uri under EXTRA_STREAM, whatever
		 * the method.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static ActivityInstructionRegisterEnterPrise fill(String phone) {
		// The provider is registered before the screen is created, so the media store authority
		// resolves once the camera flow needs it.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		// Creates the external storage directory so files the app writes under it have somewhere
		// to go.
		new File(Environment.getExternalStorageDirectory().getPath()).mkdirs();
		ActivityInstructionRegisterEnterPrise screen = open(ActivityInstructionRegisterEnterPrise.class);
		type(screen, R.id.activity_enterprise_et_name, "七号科技有限公司");
		type(screen, R.id.activity_enterprise_et_abbr, "七号");
		type(screen, R.id.activity_enterprise_et_contact, "王五");
		type(screen, R.id.activity_enterprise_et_phone, phone);
		type(screen, R.id.activity_enterprise_et_mail, "wang@example.com");
		type(screen, R.id.activity_enterprise_et_identification, "91110000123456789X");
		// Each picker opens a dialog list, and row 1 is picked in each of the three dialogs.
		for (int id : new int[] { R.id.activity_enterprise_tv_type, R.id.activity_enterprise_tv_industry,
				R.id.activity_enterprise_tv_scale }) {
			screen.findViewById(id).performClick();
			clickRow(dialogList(), 1);
		}
		return screen;
	}

	/** Picture slot 1, "take a photo": the camera writes the file the app named, then returns. */
	static void takeLicencePhoto(Activity screen) throws Exception {
		// The photo slot opens a source dialog, and row 0 starts the camera.
		screen.findViewById(R.id.activity_enterprise_iv_pic1).performClick();
		clickRow(dialogList(), 0);
		// The camera is started for a result, so its intent comes from the activity's result
		// queue.
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The app names the output file in EXTRA_OUTPUT; the photo is written there before the
		// result is delivered, so the file exists when the app handles RESULT_OK.
		File file = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// A 40 by 30 blue bitmap, compressed at quality 90, is enough to make a real JPEG file.
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The result carries null data because the photo comes back through the file, not the
		// result intent.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
