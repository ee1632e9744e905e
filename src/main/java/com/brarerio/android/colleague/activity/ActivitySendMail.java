/*
 * Screen for sending a resume by email. It fills the recipient address and message body from the
 * launching intent's extras, shows the current user's email and a greeting signed with name and
 * phone, and wires the back button, the title-bar send text, the attachment and the greeting, want
 * and email rows to listeners bound to this activity. onCreate must set the layout before
 * readIntent and initViews, because both look up views in it. Edited values come back through
 * onActivityResult with request code 1, where the returned field name picks which row's text is
 * replaced.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发简历到邮箱
 *
 */
public class ActivitySendMail extends BaseActivity2 {
    /**
     * Last value and field name taken from a result bundle; onActivityResult overwrites both on
     * each accepted result and then dispatches on the name.
     */
    String inputValue;
    String inputFieldName;

    EditText emailInput;
    EditText contentInput;
    TextView attachmentText;
    TextView attachmentSize;
    ImageView attachmentIcon;
    ImageView previewIcon;
    TextView greetingText;
    TextView emailText;
    TextView wantText;

    boolean isEditable = true;

    /**
     * Start empty, but readIntent replaces them with whatever getString returns for "content" and
     * "hremail" whenever a bundle exists, so a missing key leaves null here rather than "".
     */
    String content = "";
    String hrEmail = "";

    boolean resumeAttached = false;
    /**
     * One-shot flag: while true, the next "email" result is also copied into the recipient field,
     * and the flag is then cleared.
     */
    boolean fillHrEmail = false;

    /**
     * Callback object created with a reference to this activity.
     */
    ResultCallback resultListener = new ResumeResultListener(this);

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("发送简历到邮箱");

        ImageButton backButton = (ImageButton) findViewById(R.id.ib_back);
        backButton.setOnClickListener(new SendMailBackListener(this));

        attachmentText = (TextView) findViewById(R.id.tv_send_mail_attach);
        attachmentSize = (TextView) findViewById(R.id.tv_size);
        attachmentIcon = (ImageView) findViewById(R.id.iv_pdf_icon);
        previewIcon = (ImageView) findViewById(R.id.iv_preview);

        greetingText = (TextView) findViewById(R.id.tv_send_mail_greeting);
        wantText = (TextView) findViewById(R.id.tv_send_mail_expection);
        emailText = (TextView) findViewById(R.id.tv_send_mail_email);

        LinearLayout attachmentRow = (LinearLayout) findViewById(R.id.ll_send_mail_attachment);
        RelativeLayout greetingRow = (RelativeLayout) findViewById(R.id.rl_send_mail_greeting);
        RelativeLayout emailRow = (RelativeLayout) findViewById(R.id.rl_send_mail_email);
        RelativeLayout wantRow = (RelativeLayout) findViewById(R.id.rl_send_mail_expection);
        // The user may be null; in that case emailText and greetingText keep whatever the layout
        // defines.
        User user = UserManager.getInstance().getUser();
        TextView sendText = (TextView) findViewById(R.id.tv_right);

        sendText.setText("发送");
        if (user != null) {
        emailText.setText(user.email);
        // Greeting is a fixed line, a blank line, then name with the phone number in parentheses.
        greetingText.setText("期盼您的回音～\n\n" + user.name + "("+user.phone+ ")");
        }

        sendText.setVisibility(View.VISIBLE);
        sendText.setTextColor(getResources().getColor(R.color.primary_text_color));
        // getDimensionPixelOffset already converts the dimension to whole pixels, so the size is
        // passed with COMPLEX_UNIT_PX to stop it from being scaled a second time.
        sendText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelOffset(R.dimen.text_large_size));
        sendText.setOnClickListener(new SendMailSubmitListener(this));

        greetingRow.setOnClickListener(new SendMailMarkClickListener(this));
        wantRow.setOnClickListener(new SendMailWantClickListener(this));
        emailRow.setOnClickListener(new SendMailEmailClickListener(this));

        // A single listener instance serves both the attachment text and its icon, so both react
        // the same way.
        SendMailAttachmentClickListener sendMailAttachmentClickListener = new SendMailAttachmentClickListener(this);
        attachmentText.setOnClickListener(sendMailAttachmentClickListener);
        attachmentIcon.setOnClickListener(sendMailAttachmentClickListener);

    }

    /**
     * Reads the prefilled body and recipient, then puts them into the two edit fields; it looks up
     * those fields itself, so it needs the content view to be set already.
     */
    public void readIntent(){
        Intent localIntent = this.getIntent();
        if(localIntent != null){
            Bundle  localBundle = localIntent.getExtras();
            if(localBundle != null){
                content = localBundle.getString("content");
                hrEmail = localBundle.getString("hremail");
            }
        }
        emailInput = (EditText) findViewById(R.id.et_receivemailnum);
        contentInput = (EditText) findViewById(R.id.et_mailtxt);

        emailInput.setText(hrEmail);
        contentInput.setText(content);
    }

    public  boolean isValidEmail(String email){
        String regx = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern patternSpace = Pattern.compile(regx);
        Matcher m = patternSpace.matcher(email);
        return m.matches();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result can arrive while the activity is closing; returning early avoids writing into
        // views that are being torn down.
        if(isFinishing()){
            return;
        }
        // Only request code 1 with RESULT_OK is handled; cancelled results and other codes change
        // nothing.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            if(data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    inputValue = bundle.getString("default_input");
                    inputFieldName = bundle.getString("input_field_name");

                    // Names are compared without regard to case, so "Email" and "email" select the
                    // same row.
                    if(inputFieldName.equalsIgnoreCase("mark")){
                        greetingText.setText(inputValue);
                    }

                    if(inputFieldName.equalsIgnoreCase("want")){
                        wantText.setText(inputValue);
                    }

                    if(inputFieldName.equalsIgnoreCase("email")){
                        // The email row's label is always updated, but the recipient field only
                        // when the one-shot flag was set.
                        if(fillHrEmail){
                            emailInput.setText(inputValue);
                            fillHrEmail = false;
                        }
                        emailText.setText(inputValue);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_mail);

        // readIntent runs before initViews.
        readIntent();
        initViews();
    }
}
