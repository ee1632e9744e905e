/*
 * Tests the "my data" screens, reusing waitFor from ActivityEditBaseInfoTest. editSection opens
 * the resume section editor with a hint, a section flag and type "00", types into the description
 * and clicks the title-bar save. myData builds the data screen, whose fragment 0 shows the
 * sections and fragment 1 the experience lists. Each test saves through an editor, waits for it to
 * finish and for the toast, then opens my data and waits for the fragment's loaded data before
 * reading rows. The last test resets the server to check that a failed save keeps the editor open.
 */
package com.brarerio.android.colleague.activity;

import static com.brarerio.android.colleague.activity.ActivityEditBaseInfoTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** My data (resume sections and experiences) and the screens that edit them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMineDataTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/** ActivityResumeEdit as a section's "add" placeholder opens it; types text and saves. */
	static ActivityResumeEdit editSection(String hint, String flag, String typed) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityResumeEdit.class);
		intent.putExtra("hint", hint);
		intent.putExtra("flag", flag);
		intent.putExtra("type", "00");
		ActivityResumeEdit activity = Robolectric.buildActivity(ActivityResumeEdit.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.et_resume_edit_discrip)).setText(typed);
		activity.findViewById(R.id.tv_travel_main_title_2).performClick();
		return activity;
	}

	static ActivityMineData myData() {
		return Robolectric.buildActivity(ActivityMineData.class).setup().get();
	}

	@Test
	public void sectionTextSavedIsShownOnMyData() throws Exception {
		TestBackend.signIn("13900040101", "secret1");
		final ActivityResumeEdit edit = editSection("添加性格特点", "01", "踏实肯干");
		// The editor finishes only after a successful submit.
		waitFor(edit::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		final ActivityMineData data = myData();
		final ResumeSectionFragment sections = (ResumeSectionFragment) data.fragments.get(0);
		// resumeData stays null until the server's answer arrives, so rows are read only after
		// that.
		waitFor(() -> sections.resumeData != null);
		TextView shown = (TextView) sections.characterLayout.getChildAt(0).findViewById(R.id.tv_degree);
		assertEquals("踏实肯干", shown.getText().toString());
		assertEquals("张三", sections.nameView.getText().toString());
	}

	@Test
	public void workExperienceAddedIsListedOnMyData() throws Exception {
		TestBackend.signIn("13900040102", "secret2");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddResume.class);
		intent.putExtra("type", "01");
		intent.putExtra("jingli", "工作经历");
		final ActivityAddResume add = Robolectric.buildActivity(ActivityAddResume.class, intent).setup().get();
		// The experience form is the add screen's first fragment.
		ExperienceEditFragment form = (ExperienceEditFragment) add.getSupportFragmentManager().getFragments().get(0);
		// The dates are set directly as text in year.month form, the same way the date picker sets
		// them.
		form.startTimeView.setText("2015.03"); // what the date picker sets
		form.endTimeView.setText("2016.06");
		form.companyEdit.setText("同事科技");
		form.jobEdit.setText("工程师");
		form.describeEdit.setText("做安卓应用");
		form.saveButton.performClick();
		waitFor(add::isFinishing);
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

		final ActivityMineData data = myData();
		final ResumeListFragment lists = (ResumeListFragment) data.fragments.get(1);
		waitFor(() -> lists.resume != null);
		ViewGroup work = (ViewGroup) lists.getView().findViewById(R.id.jingli_work_container);
		assertEquals(1, work.getChildCount());
		TextView title = (TextView) work.getChildAt(0).findViewById(R.id.jingli_item_title);
		// The row title joins the company and the job with a slash.
		assertEquals("同事科技/工程师", title.getText().toString());
		// The work experience add placeholder is hidden once an entry exists.
		assertEquals(View.GONE, lists.getView().findViewById(R.id.add_work_experience).getVisibility());
	}

	@Test
	public void educationEntryAddedIsShownOnMyData() throws Exception {
		TestBackend.signIn("13900040104", "secret4");
		final ActivityResumeEdit edit = editSection("添加教育背景", "05", "");
		// Saving with an empty description and no dates is refused at once with a toast asking for
		// a time, and the editor stays open to be filled in.
		assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
		edit.startTimeText.setText("2010.09"); // what the date picker sets
		edit.endTimeText.setText("2014.06");
		edit.schoolEdit.setText("北京大学");
		edit.majorEdit.setText("计算机");
		edit.degreeText.performClick();
		// The degree comes from a dialog, where the bachelor option is clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.level_bachelor).performClick();
		// The second save click, made with every field set, submits.
		edit.findViewById(R.id.tv_travel_main_title_2).performClick();
		waitFor(edit::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		final ActivityMineData data = myData();
		final ResumeSectionFragment sections = (ResumeSectionFragment) data.fragments.get(0);
		waitFor(() -> sections.resumeData != null);
		TextView row = (TextView) sections.educationLayout.getChildAt(0).findViewById(R.id.tv_detail_educat);
		// The education row joins school, degree and major with slashes.
		assertEquals("北京大学/本科/计算机", row.getText().toString());
	}

	@Test
	public void savingWithoutAValidSessionKeepsTheEditor() throws Exception {
		TestBackend.signIn("13900040103", "secret3");
		// The reset drops the session on the server, so the client's saved login is no longer
		// accepted.
		BackendServer.reset(); // the session is gone on the server
		final ActivityResumeEdit edit = editSection("添加能力特长", "02", "会写代码");
		// The test waits for the failure toast instead of the editor finishing, because a failed
		// submit leaves the editor open.
		waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(edit.isFinishing());
	}
}
