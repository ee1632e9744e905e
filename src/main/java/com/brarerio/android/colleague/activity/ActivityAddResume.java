/*
 * Hosts an experience-editing fragment for adding a resume and lets the fragment side take over
 * the back key. onCreate inflates the layout and adds the fragment at once. A VoidCallback
 * registered through setBackHandler then decides what back does.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.VoidCallback;
import com.brarerio.android.colleague.util.ResumeUploader;

public class ActivityAddResume extends BaseActivity {
    
    public VoidCallback backHandler;
    
    public void addResumeFragment() {
        // Each call builds a fresh fragment, controller and uploader and adds them to
        // add_resume_layout, so a second call adds a second fragment to the same container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ExperienceEditFragment view = new ExperienceEditFragment();
        ExperienceEditController presenter = new ExperienceEditController();
        ResumeUploader listener = new ResumeUploader(this);
        
        // wire fragment, controller and uploader to each other
        presenter.setListener(listener);
        view.setPresenter(presenter);
        presenter.setView(view);
        listener.setCallback(presenter);
        
        transaction.add(R.id.add_resume_layout, view).commit();
        
    }
    
    public void setBackHandler(VoidCallback callback) {
        backHandler = callback;
    }
    
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so with no handler set the back key does nothing
        // and the activity stays open.
        if (backHandler != null) {
            backHandler.onComplete();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        
        setContentView(R.layout.activity_add_resume);
        
        addResumeFragment();
    }
}
