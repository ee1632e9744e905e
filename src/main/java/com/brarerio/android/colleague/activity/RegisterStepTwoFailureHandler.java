/*
 * Callback for step-two registration requests. Its only reaction is a long toast showing the
 * failure result's text; success is ignored.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;

class RegisterStepTwoFailureHandler implements DataCallback {
    final ActivityInstructionRegisterStepTwo activity;

    RegisterStepTwoFailureHandler(ActivityInstructionRegisterStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Object result) {
        // result must be non-null, because toString is called on it.
        Toast.makeText(this.activity, result.toString(), Toast.LENGTH_LONG).show();
    }
}
