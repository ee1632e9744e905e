/*
 * An EditText whose every constructor stores the context and attaches an EmojiTextWatcher bound to
 * this view, so the watcher sees each text change from construction onward.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 支持emoji表情的edittext
 * 
 */
public class EmojiEditText extends EditText{
	private Context context;  
    public EmojiEditText(Context context) {  
    	super(context);
        this.context = context;  
        initTextWatcher();  
    }  
    public EmojiEditText(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        this.context = context;  
        initTextWatcher();  
    }  
    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        this.context = context;  
        initTextWatcher();  
    }  
      
    /** 
     * 初始化 监听器 
     */  
    private void initTextWatcher() {  
    	// Runs once per constructor, so each instance carries exactly one such watcher unless more
    	// are added later.
    	addTextChangedListener(new EmojiTextWatcher(this));
    }  
}
