/*
 * Tests a user's space screen against the test backend. space() opens another user's space when
 * given an id, or one's own when given null. It waits until the name is filled, and every check
 * relies on that. The tests cover the card, praise limited to once a day across reopening, visit
 * counting, the follow button's three relationship pictures and the confirmed unfollow, and
 * uploading a cover and a first avatar. They also cover the photo strip leading to the picture
 * viewer and the wall editor. pickPicture answers the gallery request and then the crop request,
 * in that order.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.SpaceFixture.text;
import static com.brarerio.android.colleague.activity.SpaceFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** A user's space: his card, praise, cover and avatar, follow, visits, photo wall. */
@RunWith(RobolectricTestRunner.class)
public class ActivityColleagueSpaceTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/** The space of userid (null: one's own), once its card is filled. */
	static ActivityColleagueSpace space(String userid) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityColleagueSpace.class);
		if (userid != null) {
			intent.putExtra("userid", userid);
		}
		final ActivityColleagueSpace activity = Robolectric.buildActivity(ActivityColleagueSpace.class, intent).setup().get();
		// The card loads asynchronously, and a non-empty name is taken as the sign that it is
		// filled.
		waitFor(() -> !text(activity, R.id.tv_name).isEmpty());
		return activity;
	}

	@Test
	public void aColleaguesSpaceShowsHisCard() throws Exception {
		ColleagueUser owner = SpaceFixture.owner("13900030001");
		SpaceFixture.colleague("13900030001", "13900030002", "李四");
		ActivityColleagueSpace activity = space(owner.getUserid());
		assertEquals("张三", text(activity, R.id.tv_name));
		assertEquals("部门：同事科技有限公司", text(activity, R.id.tv_falt));
		assertEquals("电话：13900030001", text(activity, R.id.tv_phone));
		// A space starts with no praise.
		assertEquals("0", text(activity, R.id.likenum));
	}

	@Test
	public void aSpaceIsPraisedOnceADay() throws Exception {
		ColleagueUser owner = SpaceFixture.owner("13900030003");
		SpaceFixture.colleague("13900030003", "13900030004", "李四");
		final ActivityColleagueSpace activity = space(owner.getUserid());
		activity.findViewById(R.id.ll_numpraise).performClick();
		waitFor(() -> "1".equals(text(activity, R.id.likenum)));
		assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.ll_numpraise).performClick();
		// The second click is checked without waiting, so the refusal comes straight from the
		// click.
		assertEquals("今天你已经点过赞啦", ShadowToast.getTextOfLatestToast());

		// opened again: the server counts the praise and remembers today's
		ActivityColleagueSpace again = space(owner.getUserid());
		// On reopening, the count of 1 comes from the server, and the next click is refused as
		// well.
		waitFor(() -> "1".equals(text(again, R.id.likenum)));
		again.findViewById(R.id.ll_numpraise).performClick();
		assertEquals("今天你已经点过赞啦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void visitsOfAnotherUserAreCounted() throws Exception {
		ColleagueUser owner = SpaceFixture.owner("13900030005");
		SpaceFixture.colleague("13900030005", "13900030006", "李四");
		space(owner.getUserid());
		final ActivityColleagueSpace second = space(owner.getUserid());
		// Each opening of another user's space counts one visit, so the second opening shows 2.
		waitFor(() -> "2".equals(text(second, R.id.namez)));
	}

	@Test
	public void followingBackMakesFriendsAndUnfollowIsConfirmed() throws Exception {
		ColleagueUser owner = SpaceFixture.owner("13900030007");
		ColleagueUser colleague = SpaceFixture.colleague("13900030007", "13900030008", "李四");
		ActivityColleagueSpace theirs = space(owner.getUserid());
		final ImageView follow = theirs.findViewById(R.id.rel);
		// The follow button's state is read from the drawable resource its image was created from.
		assertEquals(R.drawable.ic_follow, shadowOf(follow.getDrawable()).getCreatedFromResId());
		follow.performClick();
		waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.h_relationship_01);

		// Switching to the owner and opening the colleague's space: following back turns the
		// picture into relationship_02.
		SpaceFixture.logIn("13900030007");
		ActivityColleagueSpace back = space(colleague.getUserid());
		final ImageView followBack = back.findViewById(R.id.rel);
		followBack.performClick();
		waitFor(() -> shadowOf(followBack.getDrawable()).getCreatedFromResId() == R.drawable.h_relationship_02);

		// Clicking a followed user again asks for confirmation. Only after "确定" does the picture
		// return to relationship_00 and the model's status become "00".
		followBack.performClick();
		SpaceFixture.clickInDialog("确定");
		waitFor(() -> shadowOf(followBack.getDrawable()).getCreatedFromResId() == R.drawable.h_relationship_00);
		assertEquals("00", back.spaceUser.getRelationshipstatus());
	}

	@Test
	public void ownCoverIsUploadedAndKept() throws Exception {
		SpaceFixture.owner("13900030009");
		ActivityColleagueSpace mine = space(null);
		// This view starts the cover picking, and it is hidden once the upload is done.
		mine.findViewById(R.id.tv_recover).performClick();
		pickPicture(mine);
		waitFor(() -> mine.findViewById(R.id.tv_recover).getVisibility() == View.GONE);

		final String cover = space(null).spaceUser.getZonepicurl();
		// The uploaded cover is served under the backend's files path with the prefix 00_. Reading
		// one byte proves the file can be fetched.
		assertTrue(cover, cover.startsWith(BackendServer.baseUrl() + "files/00_"));
		assertTrue(new URL(cover).openStream().read() >= 0);
	}

	@Test
	public void firstSpaceAsksForAnAvatarThenGoesOnToTheMainScreen() throws Exception {
		SpaceFixture.owner("13900030010");
		ActivityColleagueSpace mine = space(null);
		ListView choices = null;
		// The first own space shows a choice dialog. The loop keeps the first ListView found in
		// any shown dialog.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			choices = choices != null ? choices : SpaceFixture.find(dialog.getWindow().getDecorView(), ListView.class);
		}
		assertEquals("从相册选择", choices.getAdapter().getItem(1));
		// Item 1 is the album choice, which leads to the gallery request that pickPicture answers.
		choices.performItemClick(null, 1, 1);
		pickPicture(mine);
		waitFor(mine::isFinishing);
		Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the latest
		assertEquals(ActivityMain.class.getName(), last.getComponent().getClassName());

		// The avatar must be set both in the current user holder and in the server's record, which
		// a reopened space reads.
		String avatar = CurrentUserHolder.getInstance().getCurrentUser().getNapicurl();
		assertTrue(avatar, avatar.startsWith(BackendServer.baseUrl() + "files/00_"));
		assertEquals(avatar, space(null).spaceUser.getNapicurl());
	}

	@Test
	public void theWallStripShowsTheSavedPhotosAndItsEditorDeletesOne() throws Exception {
		SpaceFixture.owner("13900030011");
		SpaceFixture.addPhotos("海边", "山顶");
		ActivityColleagueSpace mine = space(null);
		final GridView strip = (GridView) mine.findViewById(R.id.gv_search_photo);
		// The strip's adapter is set asynchronously, so the wait checks it for null before
		// counting.
		waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getCount() == 2);
		strip.getAdapter().getView(0, null, strip).findViewById(R.id.imgv_search_photo).performClick();
		// Tapping a photo starts the picture viewer.
		assertEquals(ActivityShowPic.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

		mine.findViewById(R.id.imageView5).performClick(); // one's own space: the wall editor
		final ActivityPhotoWall wall = Robolectric.buildActivity(ActivityPhotoWall.class,
				SpaceFixture.handedOver(shadowOf(mine).getNextStartedActivity())).setup().get();
		final GridView grid = wall.findViewById(R.id.gv_photo_show_grid);
		// The wall grid is waited on until all its cells are laid out.
		waitFor(() -> grid.getChildCount() == wall.photoData.size());
		assertEquals(3, wall.photoData.size()); // the add slot and the two photos
		// Cell 0 is the add slot, so cell 1 holds the first photo. Deleting it leaves one photo on
		// the server.
		grid.getChildAt(1).findViewById(R.id.img_delete).performClick();
		waitFor(() -> SpaceFixture.photoWall().size() == 1);
	}

	/** Answers the gallery and the crop screen the space starts, with a small picture. */
	static void pickPicture(Activity activity) throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
		// The gallery must be asked for first, with ACTION_PICK. Only its result makes the screen
		// ask for the crop.
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		shadow.receiveResult(gallery.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The crop result carries no data, so an 8 by 8 PNG is written to the path of
		// DialogUtil.cropUri before the result is delivered.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(DialogUtil.cropUri.getPath()));
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
	}
}
