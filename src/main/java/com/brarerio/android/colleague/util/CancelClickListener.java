/*
 * Reports a cancel to its callback with a null result, then cancels the dialog held in
 * DialogUtil.currentDialog.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
    private final ResultCallback callback;

    CancelClickListener(ResultCallback callback){
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        // A null callback is allowed; only the dialog handling then runs.
        if(callback!=null){
            callback.onResult(null);
        }

        if(DialogUtil.currentDialog!=null){
            try{
                DialogUtil.currentDialog.cancel();
                // Clearing the shared field is skipped if cancel throws.
                DialogUtil.currentDialog=null;
            }catch(Exception e){
            }
        }
    }

}
