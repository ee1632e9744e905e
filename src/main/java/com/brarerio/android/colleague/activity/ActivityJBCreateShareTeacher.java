/*
 * Lets a user compose a share made of text plus either a link read from the clipboard or up to
 * nine images, and publish it from the title bar. onCreate binds the views, then applies any
 * incoming ACTION_SEND or ACTION_SEND_MULTIPLE intent, then calls clearState, so view lookups must
 * come before intent handling. The int contentType selects the mode and steers onActivityResult,
 * hasContent, clearState and the discard message. The items vector backs the image grid, while the
 * valid flag, sharedUrl and titleEdit together decide whether a link counts as content when the
 * user tries to leave.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.TaggedResultCallback;
import com.brarerio.android.colleague.util.DialogUtils;

import java.util.ArrayList;
import java.util.Vector;

public class ActivityJBCreateShareTeacher extends BaseActivity2 {

    /**
     * Content flag that isLinkValid uses as a last fallback and isImageValid returns unchanged;
     * clearState resets it to false.
     */
    boolean valid;

    EditText contentEdit, titleEdit;

    WebView previewWebView;
    TextView urlLabel;
    Button primaryButton, secondaryButton;
    LinearLayout linkPanel;

    ImagePicker linkPicker, imagePicker;

    GridView imageGrid;
    ImageGridAdapter imageAdapter;
    ImageView attachImage;

    /**
     * Values 0, 1 and 2 match the text, link and image discard messages in getDiscardMessage; the
     * shared-image handlers set 3, which the code treats as non-zero but neither 1 nor 2.
     */
    int contentType;
    /**
     * Image grid entries, at most nine after addImagePaths; entries with hasImage false carry a
     * null path.
     */
    Vector<ImageItem> items;

    /**
     * Clipboard text last read by loadSharedLink; clearState sets it to "" rather than null.
     */
    String sharedUrl;
    
    /**
     * Set true by loadSharedLink whether or not the clipboard held a link.
     */
    boolean urlLoaded;
    
    private TaggedResultCallback shareCallback = new ShareActivityCallback(
            ActivityJBCreateShareTeacher.this);

    /**
     * Starts with an empty items vector; initViews adds the first placeholder entry after the
     * adapter exists.
     */
    public ActivityJBCreateShareTeacher() {
        urlLoaded = false;
        contentType = 0;
        items = new Vector<ImageItem>();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_jb_create_share);

        prepare();
        // Views must be bound before handleIncomingIntent, because the shared-text and
        // shared-image paths write into contentEdit and the image adapter.
        initViews();
        handleIncomingIntent();
    }

    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        // The back key is caught on release and consumed by returning true, so leaving goes
        // through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void prepare() {
    }

    private void handleIncomingIntent() {
        Intent receivedIntent = this.getIntent();
        String action = receivedIntent.getAction();
        String type = receivedIntent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSharedText(receivedIntent);
            } else if (type.startsWith("image/")) {
                handleSharedImage(receivedIntent);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSharedImages(receivedIntent);
            }
        }
        // Runs after every launch, including one with no shared data, resetting link and image
        // controls; with contentType 3 from shared images it takes the non-link branch and posts
        // ImageResetTask.
        clearState();
    }

    private void initViews() {
        TextView titleView = (TextView) this.findViewById(R.id.ac_title);
        titleView.setText("创建分享");
        titleView.setTextColor(this.getResources().getColor(R.color.white));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this
                .getResources().getDimensionPixelOffset(
                        R.dimen.actionbar_title_size));

        ImageButton backBtnView = (ImageButton) this
                .findViewById(R.id.ac_title_left_img);
        backBtnView.setOnClickListener(new TeacherShareBackClickListener(
                ActivityJBCreateShareTeacher.this));

        TextView submitView = (TextView) this
                .findViewById(R.id.ac_title_right_tv);
        submitView.setVisibility(View.VISIBLE);
        submitView
                .setText(R.string.tm_create_publish);
        submitView.setTextColor(this.getResources().getColor(R.color.white));
        submitView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.getResources().getDimensionPixelOffset(
                        R.dimen.actionbar_button_title));
        submitView.setOnClickListener(new PublishClickListener(
                ActivityJBCreateShareTeacher.this));

        contentEdit = (EditText) this.findViewById(R.id.input);
        urlLabel = (TextView) this.findViewById(R.id.url);
        previewWebView = (WebView) this.findViewById(R.id.text);

        primaryButton = (Button) this.findViewById(R.id.btn_primary);
        primaryButton.setOnClickListener(new PrimaryClickListener(
                ActivityJBCreateShareTeacher.this));

        secondaryButton = (Button) this.findViewById(R.id.btn_secondary);
        secondaryButton.setOnClickListener(new SecondaryClickListener(
                ActivityJBCreateShareTeacher.this));

        linkPanel = (LinearLayout) this.findViewById(R.id.link_panel);

        imageGrid = (GridView) this.findViewById(R.id.image_panel);
        imageAdapter = new ImageGridAdapter(ActivityJBCreateShareTeacher.this);
        imageGrid.setAdapter(imageAdapter);

        attachImage = (ImageView) this.findViewById(R.id.add_attach);
        attachImage.setOnClickListener(new AttachClickListener(
                ActivityJBCreateShareTeacher.this));

        titleEdit = (EditText) this.findViewById(R.id.url_title);

        // The two pickers differ only in their flag and numeric arguments; onActivityResult picks
        // which one receives results based on contentType.
        linkPicker = new ImagePicker(ActivityJBCreateShareTeacher.this, true, 184,
                136, 23, 17);
        imagePicker = new ImagePicker(ActivityJBCreateShareTeacher.this, false, 0, 0,
                1, 1);

        // Seeds the grid with one empty entry so addImagePaths has slot 0 to fill.
        addPlaceholder();

        // Schedules a run on handler after 998 ms through the helper in ActivityDetailBase.
        ActivityDetailBase.postDelayedRun(handler,
                ActivityJBCreateShareTeacher.this, 998L);
    }

    /**
     * Returns the empty string for any contentType outside 0 to 2, including 3.
     */
    String getDiscardMessage() {
        String message = "";

        if (contentType == 0) {
            message = "是否放弃插入文字？";
        } else if (contentType == 1) {
            message = "是否放弃插入链接？";
        } else if (contentType == 2) {
            message = "是否放弃插入图片？";
        }

        return message;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Text mode has no picker; mode 1 routes to linkPicker and every other non-zero mode, 2 or
        // 3, to imagePicker.
        if (contentType != 0) {
            if (contentType == 1) {
                linkPicker.handleActivityResult(requestCode, resultCode, data);
            } else {
                imagePicker.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Overwrites existing entries from startIndex onward, then appends new ones until the grid
     * holds nine. Example: with only the initial placeholder and two paths at index 0, index 0
     * overwrites the placeholder and index 1 is appended. Size 2 is below nine, so a fresh
     * placeholder is added, giving three entries.
     */
    void addImagePaths(int startIndex, Vector<String> files) {
        int checkIndex;
        ImageItem item;

        // A negative start index changes nothing and skips the adapter refresh.
        if (startIndex < 0)
            return;

        for (int i = 0; i < files.size(); i++) {
            checkIndex = startIndex + i;
            if (checkIndex < items.size()) {
                item = items.get(checkIndex);
                item.path = files.get(i);
                item.hasImage = true;
            } else if (checkIndex < 9) {
                item = new ImageItem(ActivityJBCreateShareTeacher.this);
                item.path = files.get(i);
                item.hasImage = true;
                items.add(item);
            } else {
                // Once index nine is reached, the remaining paths are dropped.
                break;
            }
        }

        // A trailing placeholder is appended whenever there is room, whether or not the last entry
        // already is one.
        if (items.size() < 9) {
            addPlaceholder();
        }

        imageAdapter.notifyDataSetChanged();
    }

    void handleSharedText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        String sharedTitle = intent.getStringExtra(Intent.EXTRA_TITLE);
        if (sharedText != null) {
            contentEdit.setText(sharedText);
        }
    }

    void handleSharedImage(Intent intent) {
        Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            contentType = 3;
            Vector<String> vectpr = new Vector<String>();
            // The URI's string form is stored as the path.
            vectpr.add(imageUri.toString());
            addImagePaths(0, vectpr);
        }
    }

    void handleSharedImages(Intent intent) {
        ArrayList<Parcelable> imageUris = intent
                .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (imageUris != null) {
            contentType = 3;
            Vector<String> vectpr = new Vector<String>();
            for (int i = 0; i < imageUris.size(); i++) {
                // Each element is cast to Uri, so a parcelable of another type would throw
                // ClassCastException here.
                vectpr.add(((Uri) imageUris.get(i)).toString());
            }
            addImagePaths(0, vectpr);
        }
    }

    /**
     * Returns true if the title box has text; otherwise true if sharedUrl starts with "http";
     * otherwise whatever valid holds. Example: an empty title and sharedUrl "" after clearState
     * fall through to valid, which clearState also set to false.
     */
    boolean isLinkValid() {
        boolean result = false;

        if (titleEdit != null
                && titleEdit.getText().toString().length() > 0) {
            result = true;
        }

        if (!result) {
            if(sharedUrl == null || !sharedUrl.startsWith("http")) {
                result = false;
            }else{
                result = true;
            }
        }
        
        if (!result) {
            result = valid;
        }

        return result;
    }

    boolean isImageValid() {
        return valid;
    }

    /**
     * Typed text counts as content in any mode. Only when it is empty are link mode (1) and image
     * mode (2) checked, so mode 3 with no text reports nothing to lose.
     */
    boolean hasContent() {
        boolean result = false;

        if (contentEdit != null && contentEdit.getText().toString().length() > 0) {
            result = true;
        }

        if (!result && contentType != 0) {
            if (contentType == 1) {
                result = isLinkValid();
            } else if (contentType == 2) {
                result = isImageValid();
            }
        }

        return result;
    }

    void confirmExit() {
        // Asks for confirmation only when something would be lost; the dialog's confirm and cancel
        // listeners decide what happens next.
        if (hasContent()) {
            DialogUtils.showConfirmDialog(ActivityJBCreateShareTeacher.this, "",
                    "是否放弃创建分享？", true, true, null, null,
                    new DiscardConfirmListener(
                            ActivityJBCreateShareTeacher.this),
                    new DiscardCancelListener(
                            ActivityJBCreateShareTeacher.this));
        } else {
            this.finish();
        }
    }

    /**
     * Returns the clipboard text, or "" when the clipboard is empty, has no text item, or any
     * exception is thrown while reading it.
     */
    @SuppressLint("NewApi")
    public static String readClipboardText(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;

        try {
            // API 11 replaced the text-only clipboard with android.content.ClipboardManager
            if (sdkVersion < 11) {
                android.text.ClipboardManager cm = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm.hasText()) {
                    return cm.getText().toString();
                }
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads only the first clip item; a non-text item makes getText return null, and
                // the resulting exception falls to the catch.
                if (clipboard.hasPrimaryClip()
                        && (clipboard.getPrimaryClip().getItemCount() > 0)) {
                    return clipboard.getPrimaryClip().getItemAt(0).getText()
                            .toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    void loadSharedLink() {
        sharedUrl = readClipboardText(this);
        // Uses the same "http" prefix test as isLinkValid, which also admits "https" addresses.
        if (sharedUrl == null || !sharedUrl.startsWith("http")) {
            this.urlLabel.setText("剪贴板中没有合法的链接地址");
        } else {
            this.urlLabel.setText(sharedUrl);
            // Fits the page to the view width with zoom disabled, skips the cache, and enables
            // JavaScript and DOM storage before loading.
            WebSettings webSettings = previewWebView.getSettings();
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            previewWebView.getSettings().setJavaScriptEnabled(true);
            previewWebView.getSettings().setDomStorageEnabled(true);
            previewWebView.loadUrl(sharedUrl);
        }
        urlLoaded = true;
    }

    /**
     * Returns both mode buttons to the unchecked look and clears link state: valid becomes false,
     * the link panel is hidden, "" is loaded into the preview, and the title is emptied.
     */
    void clearState() {
        primaryButton.setBackgroundResource(R.drawable.unchecked);
        primaryButton.setTextColor(this.getResources().getColor(R.color.black));

        secondaryButton.setBackgroundResource(R.drawable.unchecked);
        secondaryButton.setTextColor(this.getResources().getColor(R.color.black));

        valid = false;
        linkPanel.setVisibility(View.GONE);
        sharedUrl = "";
        previewWebView.loadUrl(sharedUrl);
        titleEdit.setText("");

        attachImage.setImageResource(R.drawable.add_attach);
        imageGrid.setVisibility(View.GONE);
        // Follow-up work is posted to handler so it runs after this call returns and the keyboard
        // hide request is made; text mode (0) skips it.
        if (contentType != 0) {
            if (contentType == 1) {
                ActivityDetailBase.hideKeyboard(ActivityJBCreateShareTeacher.this);
                handler.post(new LinkResetTask(
                        ActivityJBCreateShareTeacher.this));
            } else {
                ActivityDetailBase.hideKeyboard(ActivityJBCreateShareTeacher.this);
                handler.post(new ImageResetTask(
                        ActivityJBCreateShareTeacher.this));
            }
        }
    }

    /**
     * Appends an entry with no image and a null path.
     */
    void addPlaceholder() {
        ImageItem item = new ImageItem(ActivityJBCreateShareTeacher.this);
        item.path = null;
        item.hasImage = false;
        items.add(item);
    }

    /**
     * Shrinks the grid to a single placeholder and redraws it.
     */
    void resetImages() {
        items.clear();
        addPlaceholder();
        imageAdapter.notifyDataSetChanged();
    }

}
